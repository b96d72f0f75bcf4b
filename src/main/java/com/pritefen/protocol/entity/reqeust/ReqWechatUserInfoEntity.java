/*
 * Parameters for fetching a WeChat user's profile after authorization: the access token and the
 * openid obtained from the earlier code exchange, set once by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 获取授权信息模式（ 用于授权模式获取的code）
 */
public class ReqWechatUserInfoEntity extends BaseRequestEntity {
    /**
     * 通过上述GetCode的code参数进行请求
     * 授权模式获取到的access_token
     */
    public String access_token;
    /**
     * 授权为openid授权
     * 通过之前授权模式获取到的openid
     */
    public String openid;

    public ReqWechatUserInfoEntity(String access_token, String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }
}
