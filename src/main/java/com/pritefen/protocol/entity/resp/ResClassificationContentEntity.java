/*
 * Paged classification product list. The data wrapper carries total, totalPages and totalCount
 * plus product entries with several price strings, sale and promotion flags, promote_info and
 * display tags.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.PromoteEntity;

import java.util.List;

/**
 *     分类的返回entity
 */
public class ResClassificationContentEntity extends BaseResp {
    public DataBean data;
    public class DataBean{
        public int total;
        public int totalPages;
        public int totalCount;
        public List<ClassificationContentBean> data;
        public class ClassificationContentBean{
            public String squareCoverImage;
            public String merchandiseId;
            public String abbreviation;
            /** 直接售卖 状态1 利润多 2 利润小 */
            public int purchasePriceType ;
            public String price;
            public int soldout;
            public int isPromotion;
            /**
             * Amounts are kept as strings, like the other price fields, so callers must parse them
             * before doing arithmetic.
             */
            public String promotionFee;
            public PromoteEntity promote_info;
            public String brokerageAmount;
            public List<GoodStuffTagBean> merchandiseTags;
            /** vip价格 */
            public String vipPrice;
            /** 当1表示有贵的价格,显示这个流水线，或则显示贵的价格 */
            public int comparisonPriceType;
            public String contrastPrice;
            public String purchasePrice;
            public String svipDiscount;

            public String tagTitle;
            /**
             * Element type of merchandiseTags: a tag title and a tag picture.
             */
            public class GoodStuffTagBean{
                public String merchandiseTagTitle;
                public String merchandiseTagPic;
            }
        }
    }
}
