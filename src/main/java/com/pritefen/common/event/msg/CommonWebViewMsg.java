/*
 * Carries one string payload in commonData.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class CommonWebViewMsg extends EventHub.UI.Msg {
	public String commonData;

	public CommonWebViewMsg(String commonData) {
		super();
		this.commonData = commonData;
	}
}
