/*
 * Adds no methods to ICallbackCode; a distinct callback type for token deletion.
 */
package com.pritefen.engine.hwpush.push.handler;

import com.pritefen.engine.hwpush.common.handler.ICallbackCode;

public interface DeleteTokenHandler extends ICallbackCode {    
}
