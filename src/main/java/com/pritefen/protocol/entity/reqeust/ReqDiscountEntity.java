package com.pritefen.protocol.entity.reqeust;

/**
 * Paged coupon query with expire and isOrder from the caller.
 */
public class ReqDiscountEntity extends BaseRequestEntity {
    public int category;//1-全场通用品类（标准会员优惠券）2-指定品类（VIP优惠券）
    public int expire;
    public int p;
    public int size;
    public int isOrder;//1，结算获取优惠券列表

    public ReqDiscountEntity(int expire, int p,int isOrder) {
        this.expire = expire;
        this.p = p;
        // expire 1 gives a page size of 100, and any other value gives 20. For example, (0, 3, 1)
        // gives size 20.
        if (expire == 1) {
            this.size = 100;
        } else {
            this.size = 20;
        }
        // category is always 1, whatever the arguments.
        this.category = 1;
        this.isOrder = isOrder;
    }
}
