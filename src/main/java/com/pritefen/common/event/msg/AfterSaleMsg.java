/*
 * Carries one flag that reports whether an after-sale application succeeded.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class AfterSaleMsg extends EventHub.UI.Msg {
	public boolean applySuccess;

	public AfterSaleMsg(boolean applySuccess) {
		super();
		this.applySuccess = applySuccess;
	}

}
