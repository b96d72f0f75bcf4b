/*
 * Carries a single status flag.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class EditgrouponMsg extends EventHub.UI.Msg {
	public boolean status;
	
	public EditgrouponMsg(boolean status) {
		super();
		this.status = status;
	}
	/**
	 * Sets status to true when no argument is given.
	 */
	public EditgrouponMsg() {
		super();
		this.status = true;
	}
}
