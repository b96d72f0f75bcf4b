/*
 * Holds a paged list of products under a discount tag. The data field wraps a DiscountTagEntity,
 * whose own data list carries ProductEntity items next to totalCount and totalPages for paging.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.PromoteEntity;

import java.util.List;

public class RespDiscountTagEntity extends BaseResp {
    public class ProductEntity {
        public String coverImage;
        public String tagId;
        public String minVipPrice;
        public String abbreviation;
        public String tagTitle;
        public String promotionFee;
        /**
         * isPromotion and soldOut are integer flags, while prices, fees and brokerage are kept as
         * strings.
         */
        public int isPromotion;
        public String merchandiseId;
        public PromoteEntity promote_info;
        public int soldOut;
        public String brokerageAmount;
        public String minVipPriceMerchTypeId;
        /**
         * Reuses the tag bean from RespRecommendMerchandiseNewEntity, so tags here have the same
         * shape as in that product list.
         */
        public List<RespRecommendMerchandiseNewEntity.MerchandiseTagsBean> merchandiseTags;
    }

    public class DiscountTagEntity{
        public List<ProductEntity> data;
        public int totalCount;
        public int totalPages;
    }

    public DiscountTagEntity data;

}
