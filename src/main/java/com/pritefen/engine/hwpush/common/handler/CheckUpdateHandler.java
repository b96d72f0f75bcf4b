/*
 * Callback type for update checks, receiving an integer result code.
 */
package com.pritefen.engine.hwpush.common.handler;

public interface CheckUpdateHandler extends ICallbackCode {    
}
