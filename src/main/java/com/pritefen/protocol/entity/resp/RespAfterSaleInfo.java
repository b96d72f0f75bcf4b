package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 订单售后详情</p>
 *
 */
public class RespAfterSaleInfo implements Serializable {
    /**
     * damageCount :
     * imageList : []
     * paySuborderCompenstate :
     * refundChannel : 6
     * refundFee : 38.500
     * refundStatus : 3
     * rejectedReason :
     */

    // 0：取消（用户撤销售后申请）
    // 1：申请中（用户申请中）
    // 2：审核通过（平台审核通过）
    // 3：不同意（平台审核不通过）
    // 4：退款成功
    // 5：需要卖家接受
    // 6：卖家接受
    // 7：卖家驳回
    public int serviceStatus;//售后状态

    public  String serviceReason;//售后申请原因（1：包装破损；3：商品错/漏发；4：质量问题；5：商品腐烂变质；6：商品无法吃食用；7：商品有变异；12：其他）
    public  String damageCount;
    public String serviceReasonInfo;
    public List<String> imageList;
    public ResPaySuborderState paySuborderCompenstate;
    public String phone;
    public String reasonDesc;
    public String refundChannel;
    /**
     * refundFee is text with three decimals, e.g. "38.500"; parse it as a decimal, not an int.
     */
    public String refundFee;
    /**
     * refundStatus is a string, unlike the int serviceStatus, so compare with "3", not 3.
     */
    public String refundStatus;//退款状态{0:未退款，3：已退款}
    public String rejectedReason;//申请失败解释
}
