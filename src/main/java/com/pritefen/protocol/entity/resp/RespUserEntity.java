/*
 * Login response model whose data carries the session tokens, the user identifiers and the
 * invitation and seller flags described on those fields.
 */
package com.pritefen.protocol.entity.resp;

public class RespUserEntity extends BaseResp {

    public Login data;

    public class Login{
        public String oppass;
        public String refreshToken;
        public String usergroupid;
        public String mobile;
        public String token;
        public int userid;
        public int userType;
        public int isInvited; //是否被邀请 0是没被邀请 1是被邀请
        public int salerAndSeller;      //0:普通用户，1：卖家和销售
    }

}
