/*
 * Recommended product list. data holds paging totals and RecommendEntity items, each extending
 * ProductDetailBean with prices as Strings, tags, promotion info and an int sold-out flag. Items
 * implement MultiItemEntity so a multi-type list adapter can pick a layout by item type.
 */
package com.pritefen.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品列表
 *
 */

public class RespRecommendMerchandiseNewEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity {
        public int totalCount;
        public int totalPages;
        public List<RecommendEntity> data;
    }

    public class RecommendEntity extends ProductDetailBean implements MultiItemEntity {
        public String abbreviation;
        public String brokerageAmount;
        public String contrastPrice;
        public int isPromotion;
        public String merchandiseId;

        public String promotionFee;
        public String purchasePrice;
        public String squareCoverImage;

        public String price;
        public String svipDiscount;
        public String vipPrice;
        public String tagTitle;

        public int soldout;

        public PromoteEntity promote_info;
        public List<MerchandiseTagsBean> merchandiseTags;
        public int purchasePriceType;

        /**
         * Returns the constant 501 for every item, so all recommended entries map to one view
         * type; another item class must use a different number to get its own layout.
         */
        @Override
        public int getItemType() {
            return 501;
        }
    }

    public class MerchandiseTagsBean {
        public String merchandiseTagPic;
        public String merchandiseTagTitle;
    }
}
