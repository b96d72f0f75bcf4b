/*
 * Builds request entities for the shopping-cart calls. Most builders construct the entity from
 * their arguments, then serialize it with GsonUtils and store the result in its json field. The
 * count, show, check and subscribe builders return the entity without setting json. Because json
 * is filled from the fields present at that moment, later changes to the entity are not reflected
 * in it.
 */
package com.pritefen.utils;

import com.pritefen.protocol.entity.reqeust.ReqCarPromoteEntity;
import com.pritefen.protocol.entity.reqeust.ReqFirstordersendEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductSubscribeEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartCheckEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartCountEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartRemoveEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartSelectEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartSetaddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartShowEntity;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartUpdateEntity;

import java.util.List;

public class ShoppingCarUtils {

    /**
     * 购物车 商品的数量
     * @return
     */
    public static ReqShoppingCartCountEntity buiderShoppingCarCountEntity() {
        return new ReqShoppingCartCountEntity();
    }

    public static ReqShoppingCartPushEntity buiderShoppingCarPushEntity(List<ReqShoppingCartPushEntity.ShoppingCarPush> entity) {
        ReqShoppingCartPushEntity pushEntity = new ReqShoppingCartPushEntity();
        // Here json holds the serialized item list, not the entity itself.
        pushEntity.json = (GsonUtils.toJson(entity));
        return pushEntity;
    }

    /**
     * 购物车促销信息
     * @param type
     * @return
     */
    public static ReqCarPromoteEntity buiderShoppingCarPromoteEntity(int type) {
        ReqCarPromoteEntity promoteEntity = new ReqCarPromoteEntity(type);
        // Serializing happens before json is assigned, so the string holds only the entity's other
        // fields.
        promoteEntity.json = GsonUtils.toJson(promoteEntity);
        return promoteEntity;
    }

    /**
     * 购物车里面商品的信息
     * @param type
     * @return
     */
    public static ReqShoppingCartShowEntity buiderShoppingCarShowEntity(int type) {
        return new ReqShoppingCartShowEntity(type);
    }

    /**
     * 点击 列表页面 放进购物车
     * @param itemId
     * @param promotionId
     * @return
     */
    public static ReqShoppingCartSelectEntity buiderShoppingCarSKUSelect(String itemId,
            String promotionId) {
        ReqShoppingCartSelectEntity entity = new ReqShoppingCartSelectEntity(itemId, promotionId);
        entity.json = GsonUtils.toJson(entity);
        return entity;
    }

    /**
     * 批量 删除购物的item
     * @param itemId
     * @return
     */
    public static ReqShoppingCartRemoveEntity buiderShoppingCarRemove(List<String> itemId) {
        // Joins the ids with commas and no trailing comma, for example ["a","b","c"] gives
        // "a,b,c". An empty list gives "", and a null list throws NullPointerException.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < itemId.size(); i++) {
            if (i != itemId.size() - 1) {
                builder.append(itemId.get(i));
                builder.append(",");
            } else {
                builder.append(itemId.get(i));
            }
        }
        ReqShoppingCartRemoveEntity entity = new ReqShoppingCartRemoveEntity(builder.toString());
        entity.json = GsonUtils.toJson(entity);
        return entity;
    }

    /**
     * 更新购物车
     * @param itemId
     * @param quantity
     * @return
     */
    public static ReqShoppingCartUpdateEntity buiderShoppingCarUpdate(String itemId, int quantity) {
        // itemId and quantity are passed through as given; json then holds both fields.
        ReqShoppingCartUpdateEntity entity = new ReqShoppingCartUpdateEntity(itemId, quantity);
        entity.json = GsonUtils.toJson(entity);
        return entity;
    }

    /**
     * 设置地址 到购物车
     * @param addrId
     * @return
     */
    public static ReqShoppingCartSetaddressEntity buiderShoppingCarAddress(String addrId) {
        // Same pattern as the other builders: construct from the address id, then store its own
        // JSON.
        ReqShoppingCartSetaddressEntity entity = new ReqShoppingCartSetaddressEntity(addrId);
        entity.json = GsonUtils.toJson(entity);
        return entity;
    }

    /**
     * 购物车 获取消息
     * @return
     */
    public static ReqShoppingCartCheckEntity buiderShoppingCarCheck() {
        return new ReqShoppingCartCheckEntity();
    }

    /**
     * 保存到购物车的预约详细过程
     * @param productId
     * @param skuId
     * @return
     */
    public static ReqProductSubscribeEntity buiderSubscribe(String productId,String skuId) {
        return new ReqProductSubscribeEntity(productId,skuId);
    }

    /**
     * Mutates and returns the object passed in, so its fields must be set before the call for json
     * to include them.
     */
    public static ReqFirstordersendEntity buiderGetFrisrt(ReqFirstordersendEntity reqFirstordersendEntity) {
        reqFirstordersendEntity.json = GsonUtils.toJson(reqFirstordersendEntity);
        return reqFirstordersendEntity;
    }

}
