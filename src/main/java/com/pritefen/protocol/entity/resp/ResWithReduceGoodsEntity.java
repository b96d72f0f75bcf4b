/*
 * Add-on item list response. data carries promotion tags and their text, a page count and product
 * entries with prices, stock and promotion flags and display tags. Every nested class is static,
 * so each can be built without an enclosing instance.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.PromoteEntity;

import java.util.List;

/**
 * 凑单返回entity
 */

public class ResWithReduceGoodsEntity extends BaseResp {

    public WithReduceGoodsData data;

    public static class WithReduceGoodsData {
        /**
         * Reuses PromoteEntity.Tags rather than a local tag type.
         */
        public List<PromoteEntity.Tags> promoteTag;
        public String promoteTagText;
        public int totalPages;
        public List<ReduceProductDataEntity> data;
    }

    public static class ReduceProductDataEntity {
        public String svipDiscount;
        public String abbreviation;
        public String squareCoverImage;
        public String merchandiseId;
        public String vipPrice;
        public String price;
        public String purchasePrice;
        public String contrastPrice;
        public String brokerageAmount;
        public String tagId;
        public String tagTitle;
        public int soldout;
        public int isGiftCard;

        public int isPromotion;
        public PromoteEntity promote_info;

        public List<ReduceProductTagEntity> merchandiseTags;

    }

    /**
     * Element type of merchandiseTags: picture and title only.
     */
    public static class ReduceProductTagEntity {
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }
}
