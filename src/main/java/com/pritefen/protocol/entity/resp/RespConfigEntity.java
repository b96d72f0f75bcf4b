/*
 * Response whose data is one url string, wrapped in this file's own URL class, not java.net.URL.
 */
package com.pritefen.protocol.entity.resp;

public class RespConfigEntity extends BaseResp {

	public URL data;

	public class URL {
		public String url;
	}
}
