/*
 * Parameters for WeChat's OAuth code exchange: app id, app secret and the authorization code from
 * the login step.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 授权模式
 */
public class ReqWechatAuthEntity extends BaseRequestEntity {
    /**
     * APPID
     */
    public String appid;
    /**
     * APPSECRET
     */
    public String secret;
    /**
     * CODE
     */
    public String code;
    /**
     * grant_type "authorization_code"
     */
    public String grant_type;

    public ReqWechatAuthEntity(String appid, String secret, String code) {
        this.appid = appid;
        this.secret = secret;
        this.code = code;
        // Fixed by the constructor, because the code-for-token exchange always uses this grant
        // type.
        this.grant_type = "authorization_code";
    }

}
