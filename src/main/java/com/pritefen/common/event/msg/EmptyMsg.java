/*
 * Carries only a from string, set by its constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class EmptyMsg extends EventHub.UI.Msg {

	public EmptyMsg(String from) {
		this.from=from;
	}
	public String from;

}
