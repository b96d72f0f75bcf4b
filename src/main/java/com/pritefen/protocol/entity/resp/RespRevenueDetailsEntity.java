/*
 * Carries one revenue or withdrawal record as the data of a BaseResp response. Amounts, times and
 * the withdraw status arrive as strings, while changeType and wdChannel are int codes.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespRevenueDetailsEntity extends BaseResp {
    public static class DataBean {

        public String balance;
        public int changeType;
        public int wdChannel;
        public String amount;
        public String idName;
        public String title;
        public String dateline;
        public String cardNo;
        public String actionAvatar;
        public String wdMsg;
        public String actionTime;
        public String actionUserId;
        public String withdrawDateline;
        public String withdrawId;
        public String withdrawStatus;
        /**
         * logDetails holds AccountLogDetailsBean entries, a type from this package, so that type
         * defines the shape of each row.
         */
        public List<AccountLogDetailsBean> logDetails;

    }

    public DataBean data;
}
