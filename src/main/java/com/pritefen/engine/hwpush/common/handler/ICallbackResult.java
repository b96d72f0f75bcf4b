/*
 * Generic callback delivering an integer return code together with a typed object.
 */
package com.pritefen.engine.hwpush.common.handler;

public interface ICallbackResult<R> {
    public abstract void onResult(int rtnCode, R obj);
}
