/*
 * Product entry for the home list. Extending HomeBean lets it share the multi-type adapter, and
 * being Serializable lets it travel inside PromotionEntity's product list. Money values such as
 * price, vipPrice and promotionPriceAfter are strings, and no numeric parsing is done here.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.PromoteEntity;

import java.io.Serializable;
import java.util.List;

/**
 * HomeBean is not Serializable, so its itemType, location and columns are not written; a
 * deserialized copy gets HomeBean's defaults of 0, -1 and 1 from its no-arg constructor.
 */
public class HomeProductBean extends HomeBean implements Serializable {

    /**
     * minVipPriceMerchTypeId : 0
     * isPromotion : 0
     * displayPromotonType : 0
     * abbreviation : 正楷传媒出品必属精品
     * promotionFee :
     * price : 0.8
     * merchTypeId : 485
     * tomorrowBody :
     * merchandiseId : 235
     * promotionMerchContent : 鲜猪血500g/箱（2-5人份量）；
     */

    public int minVipPriceMerchTypeId;
    public int isPromotion;
    public int displayPromotonType;
    public String abbreviation;
    public String squareCoverImage;
    public String promotionFee;
    /**
     * Kept as text, for example "0.8" in the sample above, so no rounding happens on parse.
     */
    public String price;
    public String merchTypeId;
    public String tomorrowBody;
    public String merchandiseId;
    public String promotionMerchContent;
    public String brokerageAmount;
    public int soldout;
    public int flagType;

    public int specialsTyle; // 0普通特价 / 5 每日上新 / 9 预售
    public List<MerchandiseTagsBean> merchandiseTags;
    public String tagTitle;

    public long startTime;
    public long endTime;
    public String svipDiscount;
    public String vipPrice;
    public PromoteEntity promote_info;//促销信息（类型、价格）
    public String promotionPriceAfter;//促销价格
    public String maxPromotionAmount;//参加促销活动的最大的金额
    public String coverImage;//封面动图（仅活动使用）

    public int purchasePriceType;//价格相关: 1/会员价, 2/促销价, 3/永远原价. 根据这个参数决定

    /**
     * 商品数据结构
     */
    public static class MerchandiseTagsBean implements Serializable {
        /**
         * merchandiseTagTitle : 家乡特色
         */
        public String merchandiseTagTitle;
        public String merchandiseTagPic;
    }
}
