/*
 * Bundles a discount result: count and money amount strings, the discount list, a manual flag, a
 * type code with its message, and the discount amount. It extends EventHub.Msg rather than
 * EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;

import java.util.List;

public class DiscountUtilsMsg extends EventHub.Msg {
    public String countValue;
    public String moneyAmount;
    public List<RespDiscountInfoEntity.DiscountInfoEntity> list;
    public boolean isManually;
    public int typeDiscount;
    public String typeMsg;
    public String discountAmount;

    /**
     * Arguments map one to one onto fields in declaration order. The list is stored by reference,
     * so later changes to it show through this message.
     */
    public DiscountUtilsMsg(String countValue,String moneyAmount,List<RespDiscountInfoEntity.DiscountInfoEntity> list,boolean isManually,int typeDiscount,String typeMsg,String discountAmount) {
        this.countValue = countValue;
        this.moneyAmount = moneyAmount;
        this.list = list;
        this.isManually = isManually;
        this.typeDiscount = typeDiscount;
        this.typeMsg = typeMsg;
        this.discountAmount = discountAmount;
    }
}
