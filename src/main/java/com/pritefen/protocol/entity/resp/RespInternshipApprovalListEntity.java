/*
 * Pages internship applications. IntershipApproval gives totalPages and totalCount, and each
 * RecordList item carries a user, an order quantity, an integer applyStatus, an apply time and an
 * apply id.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespInternshipApprovalListEntity extends BaseResp {
    public class RecordList {
        public String userId;
        public String avatar;
        public String nickname;
        public int orderQuantity;
        public int applyStatus;
        public String applyTime;
        public String leaderApplyId;
    }

    public class IntershipApproval {
        public int totalPages;
        public int totalCount;
        public List<RecordList> data;
    }

    public IntershipApproval data;
}
