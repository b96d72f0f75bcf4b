package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Carries a conference status code with an optional hot value and presentation id.
 */
public class ConferenceMsg extends EventHub.UI.Msg {
	public static final int ITEM_REFRESH = 1;
	public static final int ITEM_HOT = 2;
	public static final int ITEM_DELAY = 3;

	public int status;
	public String hot;
	public String presentationid;

	public ConferenceMsg(int status, String hot, String presentationid) {
		super();
		this.status = status;
		this.hot = hot;
		this.presentationid = presentationid;
	}

	/**
	 * Suits status-only messages such as ITEM_REFRESH. It leaves hot and presentationid null.
	 */
	public ConferenceMsg(int status) {
		super();
		this.status = status;
	}

}
