/*
 * WeChat user-profile response model, with profile fields placed directly on the response rather
 * than under data, plus a refresh token and seller flag.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 获取微信用户详细信息
 */
public class RespUserInfoWechatEntity extends BaseResp {
    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public String language;
    public String refreshToken;

    public int salerAndSeller; //	0或null:普通用户，1：卖家和销售，需要验证身份
}
