/*
 * Describes the owner of an invite code, with avatar, nickname and user id, and the coupons
 * attached to it as a list of CouponsBean. Each class in this file implements Serializable.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespInviteCodeEntity extends BaseResp implements Serializable {
    public class InviteCodeEntity implements Serializable{
        public String avatar;
        public String nickname;
        public String userId;

        public List<CouponsBean> coupons;
    }

    public InviteCodeEntity data;

    /**
     * CouponsBean keeps most coupon attributes as strings, but isDelete, isRepeated and userType
     * are ints. It is static, so it can be built without an outer instance.
     */
    public static class CouponsBean implements Serializable {
        public String money;
        public String remark;
        public String category;
        public String isAutoGenerate;
        public String title;
        public String amount;
        public String endTime;
        public String tagId;
        public String validType;
        public String useLimit;
        public int isDelete;
        public String validDay;
        public String receiveNum;
        public String salerId;
        public String quantity;
        public String collectRule;
        public int isRepeated;
        public int userType;
        public String useScope;
        public String dateline;
    }
}
