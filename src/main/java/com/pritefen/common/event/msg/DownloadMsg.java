/*
 * Carries a downloaded file path and, optionally, a qrcode int.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class DownloadMsg extends EventHub.UI.Msg {
	public String filePath;
	public int qrcode;
	/**
	 * Leaves qrcode at its default value of 0.
	 */
	public DownloadMsg(String filePath) {
		super();
		this.filePath = filePath;
	}
	public DownloadMsg(String filePath, int qrcode) {
		super();
		this.filePath = filePath;
		this.qrcode = qrcode;
	}
	
}
