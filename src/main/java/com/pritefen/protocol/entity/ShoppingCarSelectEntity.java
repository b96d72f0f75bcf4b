/*
 * Message sent through EventHub that describes the cart selection: string totals, counts of
 * checked, valid and invalid items, flags, and the selected entries. It is also Serializable.
 */
package com.pritefen.protocol.entity;

import com.pritefen.common.event.EventHub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarSelectEntity extends EventHub.Msg implements Serializable {

    public String total;
    public String newTotal;
    public String discountTotal;
    public String vipTotal;
    public String promotionTotal;
    public boolean operateNum;
    public boolean operate;
    public int checkedNum;
    public int invalidNum;
    public int validNum;
    public String expressfeeTotal;
    /**
     * Starts as an empty list, unlike groupingEntities, which stays null until it is assigned.
     */
    public List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchtypeids = new ArrayList<>();
    public String merchtypeid;
    public String promotionid;
    public List<GroupingEntity> groupingEntities;
    public boolean isSelect;
    public ShoppingCartOrderEntity checkOrderEntity;
}
