/*
 * Carries a single int code.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class IdentityMsg extends EventHub.UI.Msg {
	public int code;

	public IdentityMsg(int code) {
		super();
		this.code = code;

	}

}
