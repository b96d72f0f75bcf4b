/*
 * Product share info: data gives share texts, links, images, a qr code image, several price
 * strings, promotion flags and a promote_info block.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 获取商品分享信息
 */
public class ReseShareMerchandiseEntity extends BaseResp implements Serializable {
    public Entity data;
    public static class Entity{
        public String purchasePrice;
        public String contrastPrice;
        public String shortUrl;//短链接
        public String svipDiscount;
        public String qrCodeImg;  //二维码
        public String shareUrl;
        public String merchTypeContent;
        public String retailPrice;
        public String abbreviation;
        public String promotionFee;
        public String slogan;
        public String shareImage;
        public String brokerage;
        public int isNewPromotion;
        public int promotionStatus;
        public String shareIcon;
        public String merchandiseId;
        public String title;
        public String newComerPrice;
        public String vipPrice;
        /**
         * A String here, unlike the int of the same name in ReseRecommendMerchandiseEntity.
         */
        public String buyertotal ;
        public String jsAppUrl;
        /**
         * Uses the promote info type nested in RespProductSpecifyType, not the PromoteEntity used
         * by the list responses.
         */
        public RespProductSpecifyType.PromoteInfoBean promote_info;
    }
}
