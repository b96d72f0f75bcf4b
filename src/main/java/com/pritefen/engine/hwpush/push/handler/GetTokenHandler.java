/*
 * Adds no methods to ICallbackCode; a distinct callback type for token requests.
 */
package com.pritefen.engine.hwpush.push.handler;

import com.pritefen.engine.hwpush.common.handler.ICallbackCode;

public interface GetTokenHandler extends ICallbackCode {    
}
