/*
 * Callback with a single method, onConnect, taking one integer result.
 */
package com.pritefen.engine.hwpush.common.handler;

public interface ConnectHandler {    
    public abstract void onConnect(int rst);
}
