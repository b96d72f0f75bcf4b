/*
 * Holds a list of goods entries. Each has an id, a name, several price strings, int flags
 * isGiftCard, isPromotion and soldout, and a list of tag beans. Prices stay strings, so any
 * discount math must parse them first.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 好货分享实体
 */
public class RespPracticeSelectionShareGoodStuffEntity extends BaseResp {

    public List<ClassificationContentBean> data;

    public class ClassificationContentBean {

        public String merchandiseId;
        public String abbreviation;
        public String price;
        public String squareCoverImage;
        public String contrastPrice;
        public String tagTitle;
        public int isGiftCard;
        public String purchasePrice;
        public String svipDiscount;
        public String vipPrice;
        public String brokerageAmount;
        public int isPromotion;
        public String promotionFee;
        public int soldout;
        public List<GoodStuffTagBean> merchandiseTags;

        /**
         * Each tag pairs a title with an image. The class is an inner class of an inner class, so
         * creating one needs an enclosing ClassificationContentBean.
         */
        public class GoodStuffTagBean {

            public String merchandiseTagTitle;
            public String merchandiseTagPic;

        }
    }
}
