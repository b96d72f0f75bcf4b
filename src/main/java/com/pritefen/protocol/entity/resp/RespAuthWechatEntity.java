/*
 * Response whose token, expiry and profile fields sit at top level instead of under data;
 * expires_in holds seconds as text.
 */
package com.pritefen.protocol.entity.resp;

public class RespAuthWechatEntity extends BaseResp {
	public String access_token;
	public String avatar;
	public String errcode;
	public String errmsg;

	/** access_token接口调用凭证超时时间，单位（秒） **/
	public String expires_in;
	public String nickname;
	public String openid;

	/** 手机绑定 **/
	public String phone;
	public String refresh_token;
	public String scope;
	public String unionid;


}
