/*
 * Lists select records with one SelectRecord per user, giving profile, date, intern status and
 * counts.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSelectRecordEntity extends BaseResp {

    public class SelectRecord{
        public String nickname;//用户昵称
        public String level;//用户等级0：普通用户1:升级S用户2:普通业务员
        public String date;//上次上报日期
        public String avatar;//用户头像
        public String internStatus;//关系，邀请状态0：邀请中1:已成为实习生
        public String salerInternId;//实习生id
        public String internNumber;//邀请或实习生后的用户初始发展的用户数量
        /**
         * Like every field here, userId is a string, and level and internStatus are string codes,
         * not ints.
         */
        public String userId;
    }

    public List<SelectRecord> data;
    
}
