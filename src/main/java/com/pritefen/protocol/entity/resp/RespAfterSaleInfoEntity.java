package com.pritefen.protocol.entity.resp;

/**
 * <p>Description: 订单售后详情</p>
 *
 */
public class RespAfterSaleInfoEntity extends BaseResp  {
    // 0：取消（用户撤销售后申请）
    // 1：申请中（用户申请中）
    // 2：审核通过（平台审核通过）
    // 3：不同意（平台审核不通过）
    // 4：退款成功
    // 5：需要卖家接受
    // 6：卖家接受
    // 7：卖家驳回
    public RespAfterSaleInfo data;
}
