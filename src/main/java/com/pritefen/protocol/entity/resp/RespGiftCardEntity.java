/*
 * Models a page of coupons. The data field holds a GiftCard with totalPages and an items list of
 * GiftCardEntity. Each item gives a face value and a threshold, a validity window both as strings
 * and as millisecond longs, and integer scope, rule and type codes.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespGiftCardEntity extends BaseResp {
    public class GiftCardEntity {
        public String title;          // 优惠券标题
        public String amount;         // 需满多少金额
        public String money;          // 优惠券面额
        public String startTime;      // 有效时间开始
        public String endTime;        // 有效时间结束
        public long couponStartTime;  // 有效时间开始 毫秒时间戳
        public long  couponEndTime;   // 有效时间结束 毫秒时间戳
        public String couponId; // 券Id
        public String balance;      // 抵扣券 余额
        public String usercouponId;   // 用户使用优惠券编号
        public int validType;         // 有效时间的类型
        public int userType;          // 用户类型
        public int useLimit;          // 优惠券可用店铺
        public int collectRule;       // 满赠鲜花
        public int useScope;          // 可用范围
        public String status;         // 使用状态
        public String remark;
        public String salerId;
        public String tagId;

        /**
         * isSelect starts false on every new GiftCardEntity and carries a per-item selection flag
         * next to the response fields.
         */
        public boolean isSelect = false;


    }

    public class GiftCard {
        public int totalPages;
        public List<GiftCardEntity> items;
    }

    public GiftCard data;
}
