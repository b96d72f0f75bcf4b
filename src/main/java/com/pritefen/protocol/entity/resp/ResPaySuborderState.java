/*
 * Plain holder, not a BaseResp, of a compensation amount, its type and a coupon id.
 */
package com.pritefen.protocol.entity.resp;

/**
 *    根据是否有商品进行单独的栈收 ，并且根据之前的栈顶的邮费，进行分摊
 */
public class ResPaySuborderState {

    /** 补偿的金额 */
    public String compensateFee;

    public int compensateType;
    public String couponId;
}
