/*
 * Builds a checkout result by hand from raw JSON. builder reads code, msg and the data totals with
 * org.json, runs setMoney on the totals and pulls the address through GsonUtils. It then turns
 * checkList into a list of orders and a flat list of display rows. checkList may arrive as an
 * object keyed by tag name or as an array, and builderOrder handles the array form.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.GsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 添加购物车
 */
public class ReseShoppingCheckSubmitEntity extends BaseResp implements Serializable {
    public ShoppingCartOrderEntity data;

    /**
     * Same in-place rewrite as ReseShoppingCheckEntity.setMoney, over seven totals including
     * total_new_amount, total_svip_amount and total_discount; pass and crossborder are untouched.
     * Calling it twice divides twice.
     */
    public static void setMoney(ShoppingCartOrderEntity entity) {
        if (entity == null) {
            return;
        }
        entity.total_price = BigDecimalUtils.divs(entity.total_price, "100", 2);
        entity.total_amount = BigDecimalUtils.divs(entity.total_amount, "100", 2);
        entity.total_new_amount = BigDecimalUtils.divs(entity.total_new_amount, "100", 2);
        entity.total_expressfee = BigDecimalUtils.divs(entity.total_expressfee, "100", 2);
        entity.total_svip_amount = BigDecimalUtils.divs(entity.total_svip_amount, "100", 2);
        entity.free_shipping_amount = BigDecimalUtils.divs(entity.free_shipping_amount, "100", 2);
        entity.total_discount = BigDecimalUtils.divs(entity.total_discount, "100", 2);
    }

    /**
     * Never returns null: data is attached before parsing, so on a failure the caller gets the
     * entity with the fields filled so far, and the exception goes to Logger.exception.
     */
    public static ReseShoppingCheckSubmitEntity builder(String json) {
        ReseShoppingCheckSubmitEntity entity = new ReseShoppingCheckSubmitEntity();
        ShoppingCartOrderEntity oeder = new ShoppingCartOrderEntity();
        entity.data = oeder;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
            JSONObject objData = obj.optJSONObject("data");
            // code and msg are read before anything in data, so they survive when data is missing
            // and the objData calls throw a NullPointerException caught below.
            entity.code = obj.optInt("code");
            entity.msg = obj.optString("msg");
            // optString yields an empty string and optInt zero for absent keys, so missing totals
            // reach setMoney as empty strings.
            oeder.pass = objData.optString("pass");
            oeder.total_price = objData.optString("total_price");
            oeder.total_new_amount = objData.optString("total_new_amount");
            oeder.total_svip_amount = objData.optString("total_svip_amount");
            oeder.total_amount = objData.optString("total_amount");
            oeder.total_expressfee = objData.optString("total_expressfee");
            oeder.free_shipping_amount = objData.optString("free_shipping_amount");
            oeder.total_discount = objData.optString("total_discount");
            oeder.crossborder = objData.optInt("crossborder");//通关手续费
            // Runs before checkList is parsed, so the array fallback below copies the already
            // rewritten total_price into each tag_total.
            setMoney(oeder);
            // Reparses the data object as a string just to map cart_address into the address type.
            AddressEntity addressEntity = GsonUtils.fromJson(AddressEntity.class, obj.optString("data"));
            oeder.cart_address = addressEntity.cart_address;
            try{
                // Object form: checkList is a map from tag name to order; if it is an array, this
                // mapping throws and the catch below takes over.
                OrderMapEntity orderMapEntity = GsonUtils.fromJson(OrderMapEntity.class, obj.optString("data"));
                if(orderMapEntity.checkList != null){
                    List<ShoppingCartOrderEntity.Order> orders = new ArrayList<>();
                    // HashMap iteration order is unspecified, so orders do not keep the JSON key
                    // order.
                    for (Map.Entry<String,ShoppingCartOrderEntity.Order> ord : orderMapEntity.checkList.entrySet()) {
                        ShoppingCartOrderEntity.Order variable = ord.getValue();
                        // The map key becomes the order's tag_name, which the next loop passes to
                        // builderShowEntity.
                        variable.tag_name = ord.getKey();
                        orders.add(ord.getValue());
                    }
                    oeder.checkList = orders;
                    List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> shoppingCarMerchEntities = new ArrayList<>();
                    for (ShoppingCartOrderEntity.Order order : oeder.checkList) {
                        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity>orderMerchEntity
                                = ShoppingCartOrderEntity.builderShowEntity(1,order.tag_name,order.merchandise_list,true,null);
                        // Each order keeps its own rows while merchEntity collects all of them in
                        // order sequence.
                        order.shoppingcarmerchentity = orderMerchEntity;
                        shoppingCarMerchEntities.addAll(orderMerchEntity);
                    }
                    oeder.merchEntity = shoppingCarMerchEntities;
                    oeder.orderMapEntity = orderMapEntity;
                }
            }catch (Exception e){// checkList 不是对象时按数组解析
                // Array form: the loop overwrites the tag_name read by builderOrder with "0" and
                // sets tag_total to the rewritten total_price. merchEntity is set only when at
                // least one order exists. Exceptions thrown here skip this handler and reach the
                // outer catch.
                JSONArray array =  objData.optJSONArray("checkList");
                if(array != null){
                    oeder.checkList = builderOrder(array,objData);
                    List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntities = new ArrayList<>();
                    if (oeder.checkList != null) {
                        for (ShoppingCartOrderEntity.Order items : oeder.checkList) {
                                merchEntities.addAll(items.shoppingcarmerchentity);
                                oeder.merchEntity = merchEntities;
                            items.tag_name = "0";
                            items.tag_total = oeder.total_price;
                            }
                        }
                }

            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return entity;
    }

    /**
     * Reads each element's tag_name and sum fields as strings, then reparses the element through
     * GsonUtils to get merchandise_list and builds its rows with an empty tag name. A null array
     * gives an empty list; if an element fails, the orders built so far are returned.
     */
    public static List<ShoppingCartOrderEntity.Order> builderOrder(JSONArray array,JSONObject objData) {
        List<ShoppingCartOrderEntity.Order> orders = new ArrayList<>();
        if (array == null) {
            return orders;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                ShoppingCartOrderEntity.Order order = new ShoppingCartOrderEntity.Order();
                order.tag_name = object.optString("tag_name");
                order.sum_price = object.optString("sum_price");
                order.sum_amount = object.optString("sum_amount");
                order.sum_expressfee = object.optString("sum_expressfee");
                order.sum_buyprice = object.optString("sum_buyprice");
                List<ReseShoppingShowEntity.ShowEntity> merchandise_list = new ArrayList<>();
                merchandise_list = GsonUtils.fromJson(MerchandiseEntity.class,array.getString(i)).merchandise_list;
                List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> orderMerchEntity =  ShoppingCartOrderEntity.builderShowEntity(1,"",merchandise_list,true,null);
                order.shoppingcarmerchentity = orderMerchEntity;
                orders.add(order);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
        return orders;
    }
    /**
     * AddressEntity, OrderMapEntity and MerchandiseEntity are shapes for GsonUtils; each holds the
     * one field that builder or builderOrder needs from a data or element object.
     */
    public class AddressEntity implements Serializable{
        public RespAddressListEntity.AddressEntity cart_address;
    }
    public class OrderMapEntity implements Serializable{
        public HashMap<String,ShoppingCartOrderEntity.Order> checkList;
    }
    public class MerchandiseEntity implements Serializable{
        List<ReseShoppingShowEntity.ShowEntity> merchandise_list;  // 商品列表
    }
}
