/*
 * Holds rebate summary values as strings under data. recommend_start_end_time is a String array,
 * so check its length before indexing it.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 我的返点（我的提成）
 */
public class RespMyTemamountEntity extends BaseResp {

    public TemamountEntity data;

    public class TemamountEntity {

        public String ruleurl ;
        public String orderTotal ;
        public String amount;
        public String userTotal;
        public String userCloseTotal;
        public String parentUserMobile;
        public String parentUserNickname;
        public String recommend_rank_ratio;
        public String[] recommend_start_end_time;
    }
}
