/*
 * Product data shared by the list, detail and ordering screens, filled directly from responses or
 * through the build methods. buildForBuyRightNow copies the spec response into this same object
 * and rebuilds its spec list. buildSellerBean and buildcarouselFileListBean only turn parts of the
 * detail response into new beans, which the caller must assign. Each spec entry
 * (IntgMerchTypeList) holds both server data and the local editCount, so one object carries remote
 * state and the user's choice.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品 (列表、商详与下单共用). merchandiseId comes from ProductLine.
 */
public class Product extends ProductLine {
    /**商品标题*/
    public String title;
    /**商品简称*/
    public String abbreviation;
    /**商品价格*/
    public String price;
    /**
     * Prices are kept as text, as received. vipPrice and svipDiscount also exist on each spec in
     * IntgMerchTypeList, so a spec can override the product-level values.
     */
    public String vipPrice;
    public String svipDiscount;
    /**返利*/
    public String earnings;
    public String itemimage;
    public String squarecoverimage;
    /**卖家头像*/
    public String avatar;
    public String buyertotal;
    public String manualsetbuyertotal;
    public String salerstatus;
    /**是否上架 1是*/
    public String onsale;
    /**是否售罄 1售罄*/
    public String soldout;
    /**是否特价 1是*/
    public String ispromotion;
    public String tagid;
    /**是否可用礼品卡 1是*/
    public String canUseCoupon;
    /**免运费额度*/
    public String freeShippingAmount;
    /**发货地区*/
    public String deliveryArea;
    public List<String> tags;
    /**起售件数 0 不限*/
    public int saleItem;
    public int couldBuy;
    public int couldClick;
    public String promptMessage;
    public int isForeignGood;
    public int isGiftCard;
    public int merchandiseTypeAllReturn;
    public int merchandiseTypeVip;
    /**本地选择状态, 不来自接口*/
    public boolean isProductStatus;
    public Groupon groupon;
    public Evaluation evaluation;
    public SellerBean seller;
    public List<CarouselFileListBean> carouselFileList;
    public List<IntgMerchTypeList> intgMerchTypeList;

    public class Groupon implements Serializable {
        /**团购id 0 未开团*/
        public long grouponid;
        public String grouponruleid;
        public String slogon;
        public String brokerage;
        public String shareurl;
        public String shareicon;
    }

    /**晒单*/
    public class Evaluation implements Serializable {
        public String portrait;
        public String username;
        public String comment;
        public String date;
        public int count;
        public List<String> imageList;
    }

    public static class SellerBean implements Serializable {
        public String avatar;
        public String nickname;
        public String slogan;
    }

    public static class CarouselFileListBean implements Serializable {
        public String id;
        /**宣传图类型*/
        public int type;
        public String imageUrl;
        public String videoUrl;
    }

    /**商品规格; editCount 为本地购买数量*/
    public static class IntgMerchTypeList implements Serializable {
        public String merchTypeId;
        public String content;
        public String price;
        public String vipPrice;
        public String svipDiscount;
        public String imgUrl;
        public int quantity;
        public String soldout;
        public int isPromotion;
        public int editCount;
        /**满减活动, 无则为 null*/
        public RespProductSpecifyType.PromoteInfoBean promote_info;
    }

    public static class PromotionInfo implements Serializable {
        public List<RespProductSpecifyType.PromoteInfoBean.TagsBean> tags;
    }

    /**
     * Delegates to the overload below with the response's data, so entity.data must not be null.
     */
    public Product buildForBuyRightNow(RespProductSpecifyType entity) {
        return buildForBuyRightNow(entity.data);
    }

    /**
     * 立即购买: 以规格接口数据填充本商品 (价格由调用方按默认规格设置)
     */
    public Product buildForBuyRightNow(RespProductSpecifyType.ProductSpecifyType data) {
        // merchandiseId is a ProductLine field and is stored as text. For example, an id of 1
        // becomes "1".
        merchandiseId = String.valueOf(data.merchandiseId);
        svipDiscount = data.svipDiscount;
        tagid = data.tagid;
        // The flags are stored as text, so later checks compare strings. For example, a soldout
        // value of 1 becomes "1", which the field's comment reads as sold out.
        canUseCoupon = String.valueOf(data.canUseCoupon);
        freeShippingAmount = String.valueOf(data.freeShippingAmount);
        onsale = String.valueOf(data.onsale);
        soldout = String.valueOf(data.soldout);
        saleItem = data.saleItem;
        couldBuy = data.couldBuy;
        isForeignGood = data.isForeignGood;
        isGiftCard = data.isGiftCard;
        merchandiseTypeAllReturn = data.merchandiseTypeAllReturn;
        merchandiseTypeVip = data.merchandiseTypeVip;
        // A new list is made on every call, so building twice does not duplicate specs. When the
        // response has no specs, the list stays empty rather than null.
        intgMerchTypeList = new ArrayList<>();
        if (data.intgMerchTypeList != null) {
            for (RespProductSpecifyType.IntgMerchTypeListBean bean : data.intgMerchTypeList) {
                IntgMerchTypeList item = new IntgMerchTypeList();
                item.merchTypeId = bean.merchTypeId;
                item.content = bean.content;
                item.price = bean.price;
                item.vipPrice = bean.vipPrice;
                item.svipDiscount = bean.svipDiscount;
                item.imgUrl = bean.imgUrl;
                item.quantity = bean.quantity;
                // The spec's sold-out flag becomes text, the same way as the product's own flag.
                item.soldout = String.valueOf(bean.soldout);
                item.isPromotion = bean.isPromotion;
                // editCount, the local buy count, starts from the server's selectedNum.
                item.editCount = bean.selectedNum;
                item.promote_info = bean.promote_info;
                intgMerchTypeList.add(item);
            }
        }
        // Returns this same product, filled in place, so the call can be chained.
        return this;
    }

    /**
     * Reads only the response and leaves this product untouched. It returns a new bean that the
     * caller must assign to seller. entity.data and its seller must be non-null.
     */
    public SellerBean buildSellerBean(RespProductDetailBasicEntity entity) {
        SellerBean bean = new SellerBean();
        bean.avatar = entity.data.seller.avatar;
        bean.nickname = entity.data.seller.nickname;
        bean.slogan = entity.data.seller.slogan;
        return bean;
    }

    /**
     * Copies the detail response's files into new beans, keeping their order. A missing fileList
     * gives an empty list, never null, and the result is not stored in carouselFileList here.
     */
    public List<CarouselFileListBean> buildcarouselFileListBean(RespProductDetailBasicEntity entity) {
        List<CarouselFileListBean> list = new ArrayList<>();
        if (entity.data.fileList != null) {
            for (RespProductDetailBasicEntity.ProductDetailBasicEntity.FileListBean file : entity.data.fileList) {
                CarouselFileListBean bean = new CarouselFileListBean();
                bean.id = file.id;
                bean.type = file.type;
                bean.imageUrl = file.imageUrl;
                bean.videoUrl = file.videoUrl;
                list.add(bean);
            }
        }
        return list;
    }
}
