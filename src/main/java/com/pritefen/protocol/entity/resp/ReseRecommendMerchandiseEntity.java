/*
 * Recommended or followed product list. data holds a total and product rows that implement
 * MultiItemEntity, so a BaseRecyclerViewAdapterHelper adapter can render them. Each row's tags
 * come as merchandiseTags entries with picture, title and id.
 */
package com.pritefen.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.pritefen.protocol.entity.PromoteEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐、关注返回列表
 */
public class ReseRecommendMerchandiseEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity{
        public int total;
        public List<RecmmerdEntity> data;
    }

    public class RecmmerdEntity implements MultiItemEntity {
        /**
         * Gson fills this field from either the merchandiseid or the merchandiseId key, so both
         * spellings land here.
         */
        @SerializedName(value = "merchandiseid",alternate = "merchandiseId")
        public String merchandiseid;
        public String squareCoverImage;
        public String abbreviation;
        public String title;
        public String price;
        public String grouponFlag;
        public String grouponPrice;
        /** 直接售卖 状态1 利润多 2 利润小 */
        public int purchasePriceType ;
        public int soldout;
        public int isPromotion;
        public String promotionFee;
        public PromoteEntity promote_info;
        public String vipPrice;
        public String tagTitle;
        public String contrastPrice;
        public String svipDiscount;
        public String brokerageAmount;
        /**
         * brokerage and brokerageAmount are separate keys, and each is kept in its own field.
         */
        public String brokerage;
        public int buyertotal;
        public List<MerchandiseTags> merchandiseTags;

        @Override
        public int getItemType() {
            return 0;
        }
    }
    public class MerchandiseTags{
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
        public String merchandiseTagId;
    }
}
