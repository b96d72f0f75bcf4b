/*
 * Holds a user's account profile: login tokens, identity and contact fields, WeChat ids, balances
 * and role flags. Several int fields carry coded states.
 */
package com.pritefen.protocol.entity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户信息
 */
public class UserEntity implements Serializable{
    public String token;
    public String avatar;
    public String recomcode;
    public String nickname;
    public int isInvited;//是否填写过邀请码 1-已填写
    public int gender;
    public String refreshToken;
    public String mobile;
    public String amount;
    public int userType;//用户类型，1:普通用户,2:vip-标签
    public String leaderName;//管理团队别名
    public String username;
    public String usergroupid;
    public int payEncryptSet;//是否设置过支付密码 0-未设置密码 1-已设置密码
    public String weixinid;
    public String openid;
    public String unionid;
    public String oppass;
    /**
     * userid is an int, while usergroupid is a String.
     */
    public int userid;
    public String pinyin;
    /**
     * The three money totals use BigDecimal, while amount is a plain String.
     */
    public BigDecimal traineramount;//未提现收益
    public BigDecimal trainerwithdrawamount;//累计收益
    public BigDecimal withdrawamount;//累计提现金额
    public int svip;//0-非会员，1-普通会员，2-超级会员
    //salerAndSeller 0的时候既不是买手也不是推广员   1的时候是推广员 2的时候是买手  3的时候是 推广员也是买手
    public int salerAndSeller;
}
