/*
 * Holds internship team info: a total number, an amount and a status as strings, plus a list of
 * InternUser entries. Each entry gives ids, nickname, avatar and date.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 实习团队 用户信息
 */
public class RespInternShipUserInfoEntity extends BaseResp {
    public class InternUser {
        public String salerInternUserId;
        public String nickname;
        public String userId;
        public String avatar;
        public String date;
    }

    public class InternShipUserInfo {
        public String totalNumber;
        public String totalAmount;
        public String internStatus;
        public List<InternUser> internUserList;
    }

    public InternShipUserInfo data;
}
