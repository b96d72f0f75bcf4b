/*
 * Lists invited fans. The data field is a plain list of FanInfo entries, each with a nickname, an
 * avatar, a bind date, a level, a user id, an amount and rebate text. InvitedRecordEntity groups
 * the same FanInfo type with an owner avatar, a nickname and a total.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/** 邀请的粉丝列表*/

public class RespInvitedRecordEntity extends BaseResp {

    public class FanInfo {
        public String nickname;
        public String avatar;
        /**	 绑定日期	 string */
        public String date;

        public String level;

        /**邀请码邀请的用户*/
        public String userId;
        public String amount;
        public String rebateText;
    }

    public class InvitedRecordEntity {
        public String avatar;
        public String nickname;
        public String total;
        public List<FanInfo> fansList;
    }
    /*{
        "status":0(返回值)	number,
        "data": [
    {
        "amount": "8.00",
            "date": "2016-09-21 17:12:47",
            "userId": "手机号,或者微信openid",
            "nickname": "昵称",
            "avatar": "微信头像或者 app头像"
    }
    ]
    }*/


    public List<FanInfo> data;
}
