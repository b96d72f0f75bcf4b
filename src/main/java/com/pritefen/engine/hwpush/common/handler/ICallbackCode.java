/*
 * Base callback taking only an integer return code; other handlers extend it.
 */
package com.pritefen.engine.hwpush.common.handler;

public interface ICallbackCode {
    public abstract void onResult(int rtnCode);
}
