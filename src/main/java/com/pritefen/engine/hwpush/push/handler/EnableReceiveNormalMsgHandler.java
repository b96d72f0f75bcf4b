/*
 * Adds no methods to ICallbackCode; a separate callback type for this setting.
 */
package com.pritefen.engine.hwpush.push.handler;

import com.pritefen.engine.hwpush.common.handler.ICallbackCode;

public interface EnableReceiveNormalMsgHandler extends ICallbackCode {    
}
