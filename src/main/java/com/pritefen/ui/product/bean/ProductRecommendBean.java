/*
 * Serializable detail-list item for one recommended product, with price, commission, tag and image
 * fields.
 */
package com.pritefen.ui.product.bean;

import java.io.Serializable;
import java.util.List;

public class ProductRecommendBean extends ProductDetailBean implements Serializable {

    public  int isPromotion;//是否是预售商品
    public  String merchandiseId;//商品id
    public  String tagTitle;//商品标签
    public  String contrastPrice;//划线价
    public  String purchasePrice;//商品价格
    public  String squareCoverImage;//商品图片
    public  String abbreviation;//商品缩写
    public  String brokerageAmount;//佣金
    public  int purchasePriceType;//1我是否享受优先购买权
    public  List<MerchandiseTagsBean> merchandiseTags;

    /**
     * This is a non-static inner class, so each tag holds a reference to its enclosing
     * ProductRecommendBean, and serializing a tag also writes that bean.
     */
    public class MerchandiseTagsBean implements Serializable {

        public String merchandiseTagPic;
        public String merchandiseTagTitle;

    }

}
