/*
 * Share material list response: data holds totalCount, totalPages and items with minimum price
 * fields, promotion and sell-out flags and tags.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 分享素材列表
 */

public class ResePracticeShareMatListEntity extends BaseResp implements Serializable {
    public Entity data;

    /**
     * Entity is static, but ShareMat and MerchandiseTags are inner classes, so those two need an
     * enclosing response instance to be created directly.
     */
    public static class Entity {
        public int totalCount;
        public int totalPages;
        public List<ShareMat> data;
    }

    public class ShareMat {
        public String merchandiseId;
        public String abbreviation;
        public String squareCoverImage;
        public String minVipPrice;
        public String purchasePrice;
        public String contrastPrice;
        public String promotionFee;
        public String minPrice;
        public String tagTitle;
        public String brokerageAmount;
        public String svipDiscount;
        public int isPromotion;
        public int soldout;
        public int purchasePriceType;
        public List<MerchandiseTags> merchandiseTags;
    }

    public class MerchandiseTags {
        public String merchandiseTagTitle;
        public String merchandiseTagPic;
    }
}
