/*
 * Models cart and checkout data and turns the server's cart listing into one flat list of rows for
 * display. builder passes the y, yn and n lists of a listing through builderShowEntity in that
 * order. Each merchandise becomes a MerchtypeEntity row followed by its Merchtype rows, and in
 * valid lists a PromotionMerchEntity header, looked up by findPromoteIdValue, goes before each run
 * of entries sharing a promote_id. builderMerchtypeEntity copies the merchandise fields. The
 * builders also change the passed Merchtype and ShowEntity objects in place.
 */
package com.pritefen.protocol.entity;

import android.text.TextUtils;

import com.pritefen.engine.ProductTagEngine;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.utils.BigDecimalUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车和订单数据的实体。
 */
public class ShoppingCartOrderEntity implements Serializable {

    public String free_shipping_amount;

    public List<ShoppingCarMerchEntity> merchEntity;
    /**
     * Marker interface with no methods. It lets Merchtype, MerchtypeEntity and
     * PromotionMerchEntity rows share one list.
     */
    public interface ShoppingCarMerchEntity{

    }

    /**
     * One variant row. builderShowEntity sets its itemtype, brokerage and merchtypeEntity link,
     * and also tagName when a usable tag id is given.
     */
    public static class Merchtype implements ShoppingCarMerchEntity, Serializable {
        public long grouponid;
        public String originalprice;
        public String expressfee;
        public int quantity;
        public String selected;
        public int num;
        public String title;
        public int subscribe;
        public String coupontagid;
        public String image;
        public int itemtype;//1正常 2已经修改的 3预留位置
        public String merchtypeid;
        public String price;
        public String brokerage;
        public String updated_at;
        public String coupontagtitle;
        public String valid;

        /**
         * Link to the merchandise row that builderShowEntity emitted just before this variant.
         */
        public MerchtypeEntity merchtypeEntity;
        public String invalid_reason;
        public String saleItem;
        public int soldout;
        public String imgUrl;

        /**
         * Copied onto the parent row's promotionInfo during building.
         */
        public PromotionInfo promotion_info;

        public List<String> tagName;
    }

    public static class Promote implements Serializable{
        public String promote_id;
        public String promote_rules_type;
        public String about_target_amount;
        public String hit_target_amount;
        public String promote_name;
        public PromoteRules hit_target_rules;
        public PromoteRules about_target_rules;
        public List<PromoteRules> promote_rules;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing ShoppingCartOrderEntity
     * instance.
     */
    public class Merchandise implements Serializable{
        public String title;
        public String merchandiseid;
        public String squarecoverimage;
        public String express_tip;
        public String promote_id;
        public List<Merchtype> merchtype_list;
    }

    public static class Order implements Serializable{
        public List<ReseShoppingShowEntity.ShowEntity> merchandise_list;
        public List<ShoppingCarMerchEntity> shoppingcarmerchentity;
        public String sum_amount;
        public String sum_buyprice;
        public String sum_expressfee;
        public String sum_price;
        public String tag_name;
        public String tag_total;
    }

    public List<Order> checkList;

    public String total_new_amount;//首单立减
    public String total_svip_amount;//svip折扣
    public String total_amount;// 限时折扣
    public int crossborder;//跨境提示 >0 就显示
    public String total_expressfee;//总运费
    public String total_price; //本次购买的总金额
    public String total_discount; //促销优惠金额
    public RespAddressListEntity.AddressEntity cart_address; //地址信息
    public String pass;
    public ReseShoppingCheckSubmitEntity.OrderMapEntity orderMapEntity;

    /**
     * Merchandise-level row. builderShowEntity sets itemtype to 0 for valid lists and 3 for
     * invalid ones.
     */
    public static class MerchtypeEntity implements ShoppingCarMerchEntity, Serializable {
        public String merchandiseid;
        public String title;
        public String abbreviation;
        public String coverimage;
        public int grouponid;
        public String coupontagid;
        public String ispromotion;
        public String promote_id;
        public String tagid;
        public String saleitem;
        public String onsale;
        public String deleted;
        public boolean crossborder;
        public String brokerage;
        public String tagtotal;
        public int expressfee;
        public List<String> expresspath;

        public PromotionInfo promotionInfo;
        public int soldout;
        public String squarecoverimage;
        public int itemtype;
    }

    public static class GiftMerchtype implements Serializable {
        public String title;
        public String image;
        public String gift_inventory;
        public String merchtypeid;
        public String merchtype_title;
        public String num;
    }

    public static class PriceInfo implements Serializable{
        public String type;
        public String money;
    }

    public static class TagEntity implements Serializable{
        public String text;
        public int type;
    }

    /**
     * Non-static inner class. Promote and PromotionMerchEntity hold references to its instances.
     */
    public class PromoteRules implements Serializable{
        public String k;
        public String v;
    }

    /**
     * Promotion header row. The constructor copies each argument as given, so the rule objects and
     * the rules list are shared with the source Promote.
     */
    public static class PromotionMerchEntity implements ShoppingCarMerchEntity, Serializable {
        public String promote_id;

        public String promote_rules_type;
        public PromoteRules hit_target_rules;
        public PromoteRules about_target_rules;
        public String about_target_amount;
        public String hit_target_amount;
        public List<PromoteRules> promote_rules;

        public PromotionMerchEntity(String promote_id,String promote_rules_type,PromoteRules hit_target_rules,PromoteRules about_target_rules,String about_target_amount,String hit_target_amount,List<PromoteRules> promote_rules){
            this.promote_id = promote_id;
            this.promote_rules_type = promote_rules_type;
            this.hit_target_rules = hit_target_rules;
            this.about_target_rules = about_target_rules;
            this.about_target_amount = about_target_amount;
            this.hit_target_amount = hit_target_amount;
            this.promote_rules = promote_rules;
        }
    }

    public static class PromotionInfo implements Serializable{
        public String start_date;//促销开始时间
        public String end_date;//促销结束时间
        public List<TagEntity> tags;//标签
        public String promotionid;
        public String amount;
        public GiftMerchtype gift_merchtype;
        public String limit_type;
        public String limit_num;
        public String limit_already_num;
        public String promote_id;
        public String is_coupon;
        public String difftime;//距离活动开始剩余时间
        public String isnew;
        public String tips;
        public String preheat_date;//预热时间
        public String count_down;//倒计时
        public int status;
        public String validtype;//1 新人专享 2,Svip限时折扣 3，限时折扣
    }

    /**
     * Always builds in a fixed order: y, then yn, both treated as valid, then n as invalid. Every
     * call uses type 0, which leaves prices as received, and an empty tag id. The promote map is
     * passed each time, but only the valid lists read it.
     */
    public static List<ShoppingCarMerchEntity> builder(ReseShoppingShowEntity.Entity entity){
        List<ShoppingCarMerchEntity> list = new ArrayList<>();
        list.addAll(builderShowEntity(0,"",entity.y,true,entity.promote));
        list.addAll(builderShowEntity(0,"",entity.yn,true,entity.promote));
        list.addAll(builderShowEntity(0,"",entity.n,false,entity.promote));
        return list;
    }

    /**
     * Builds the rows for one list. For each entry it may add a promotion header, then the
     * merchandise row, then every variant. A null or empty list gives an empty result. An invalid
     * list adds only the first entry's merchandise row, but still adds the variants of every
     * entry.
     */
    public static List<ShoppingCarMerchEntity> builderShowEntity(int type,String tagid,List<ReseShoppingShowEntity.ShowEntity> list,boolean isValid,HashMap<String,Promote> promotes){
        List<ShoppingCarMerchEntity> shoppingCarMerchEntityList = new ArrayList<>();
        if(list == null || list.size() == 0){
            return shoppingCarMerchEntityList;
        }
        // promote_id of the current run; empty means no header has been emitted yet.
        String promte_id = "";
        int k = 0;
        for(ReseShoppingShowEntity.ShowEntity showEntity: list){
            MerchtypeEntity merchtypeEntity = builderMerchtypeEntity(tagid,showEntity);
            if(isValid){
                // a promotion header is inserted whenever the promote id changes
                if(promotes != null && !TextUtils.isEmpty(merchtypeEntity.promote_id)){
                    // Only a change from the previous id is checked. Example: ids P1, P1, P2, P1
                    // give headers before the first, third and fourth entries. An entry with an
                    // empty promote_id adds no header and does not reset the run.
                    if(TextUtils.isEmpty(promte_id)){
                        promte_id = merchtypeEntity.promote_id;
                        // promte_id is updated even when no header is found, so the next entry
                        // with the same id does not repeat the lookup.
                        PromotionMerchEntity promotionMerchEntity = findPromoteIdValue(String.valueOf(promte_id),promotes);
                        if(promotionMerchEntity!=null){
                            shoppingCarMerchEntityList.add(promotionMerchEntity);
                        }
                    }else if(!TextUtils.equals(merchtypeEntity.promote_id,promte_id)){
                        promte_id = merchtypeEntity.promote_id;
                        PromotionMerchEntity promotionMerchEntity = findPromoteIdValue(String.valueOf(promte_id),promotes);
                        if(promotionMerchEntity!=null){
                            shoppingCarMerchEntityList.add(promotionMerchEntity);
                        }
                    }
                }
                merchtypeEntity.itemtype = 0;
                shoppingCarMerchEntityList.add(merchtypeEntity);
            }else{
                merchtypeEntity.itemtype = 3;
                // k becomes 1 after the first invalid entry, so later invalid merchandise rows are
                // left out.
                if(k == 0){
                    shoppingCarMerchEntityList.add(merchtypeEntity);
                }
                if(!isValid){
                    k = 1;
                }
            }

            // merchtype_list must be non-null, or this loop throws NullPointerException.
            for(Merchtype merchtype : showEntity.merchtype_list){
                if(isValid){
                    merchtype.itemtype = 1;
                }else{
                    merchtype.itemtype = 3;
                }
                if(type == 1){
                    // Only type 1 rewrites the price, through BigDecimalUtils.divs with "100" and
                    // 2. builder always passes 0, so its prices are left as received.
                    merchtype.price = BigDecimalUtils.divs(merchtype.price,"100",2);
                }
                // Tag names are resolved only for a non-empty tag id other than "0". builder
                // passes "", so its variants get no tagName here.
                if(!TextUtils.isEmpty(tagid) && !TextUtils.equals("0",tagid)){
                    List<String> tagIds = ProductTagEngine.getInstante().builderSingTag(tagid);
                    merchtype.tagName = ProductTagEngine.getInstante().buildersTag(tagIds);
                }
                // An empty brokerage is replaced by "0.0" on the ShowEntity itself, so every
                // variant gets that value. The merchandise row keeps the value copied before this
                // replacement.
                if(TextUtils.isEmpty(showEntity.brokerage)){
                    showEntity.brokerage = "0.0";
                }
                merchtype.brokerage = showEntity.brokerage;
                merchtype.merchtypeEntity = merchtypeEntity;
                // Each variant overwrites this, so the merchandise row ends up with the last
                // variant's promotion_info. It stays unset when the entry has no variants.
                merchtypeEntity.promotionInfo = merchtype.promotion_info;
                shoppingCarMerchEntityList.add(merchtype);
            }
        }
        return shoppingCarMerchEntityList;
    }

    /**
     * Returns a new header row for promoteId, or null when the key is missing or maps to null. The
     * map itself must be non-null; builderShowEntity checks this before calling.
     */
    public static PromotionMerchEntity findPromoteIdValue(String promoteId,HashMap<String,Promote> hashMap){
        if(hashMap.containsKey(promoteId)){
            Promote promote = hashMap.get(promoteId);
            if(promote != null){
                return new PromotionMerchEntity(promote.promote_id,promote.promote_rules_type,promote.hit_target_rules,promote.about_target_rules,promote.about_target_amount,promote.hit_target_amount,promote.promote_rules);
            }
        }
        return null;
    }

    /**
     * Copies merchandise fields from a listing entry into a new row. The entry's own tagid wins,
     * and the tagId argument is used only when that is empty or null. builderShowEntity sets
     * itemtype and promotionInfo afterwards.
     */
    public static MerchtypeEntity builderMerchtypeEntity(String tagId,ReseShoppingShowEntity.ShowEntity showEntity){
        MerchtypeEntity merchtypeEntity = new MerchtypeEntity();
        merchtypeEntity.merchandiseid = showEntity.merchandiseid;
        merchtypeEntity.promote_id = showEntity.promote_id;
        merchtypeEntity.title = showEntity.title;
        merchtypeEntity.abbreviation = showEntity.abbreviation;
        merchtypeEntity.ispromotion = showEntity.ispromotion;
        merchtypeEntity.coverimage = showEntity.coverimage;
        merchtypeEntity.grouponid = showEntity.grouponid;
        merchtypeEntity.coupontagid = showEntity.coupontagid;
        merchtypeEntity.brokerage = showEntity.brokerage;
        merchtypeEntity.crossborder = showEntity.crossborder;
        merchtypeEntity.onsale = showEntity.onsale;
        merchtypeEntity.deleted = showEntity.deleted;
        merchtypeEntity.saleitem = showEntity.saleitem;
        merchtypeEntity.soldout = showEntity.soldout;

        if(!TextUtils.isEmpty(showEntity.tagid)){
            merchtypeEntity.tagid = showEntity.tagid;
        }else{
            merchtypeEntity.tagid = tagId;
        }

        merchtypeEntity.squarecoverimage = showEntity.squarecoverimage;
        merchtypeEntity.expressfee = showEntity.expressfee;
        merchtypeEntity.expresspath = showEntity.expresspath;
        return merchtypeEntity;
    }
}
