/*
 * Holds a product detail response as a graph of mutable beans. RespProductDetail wraps one
 * DataBean under data, and DataBean keeps the product's flags, text, prices and nested parts in
 * private fields with a getter and setter for each. Nested static classes model the sub-objects:
 * seller and creator holders, a group-buy rule, a group-buy share block, per-province shipping
 * fees and the selectable types, each type with its own per-warehouse stock list. Nothing is
 * computed or checked here, because every accessor reads or writes exactly one field. A field that
 * is never set stays null for references and 0 for ints.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Adds a single field, data, to whatever BaseResp declares; all product values live one level down
 * in DataBean.
 */
public class RespProductDetail extends BaseResp implements Serializable {


    /**
     * salerstatus : 性别，0未知、1男、2女
     * isPromotion : 是否为特价商品 0 不是 大于0 是
     * tagId : 标签id
     * coverImage : 封面图片
     * onsale : 状态 0 下架 1 在售 2的未开售 4的是删除
     * seller : {"userid":"openid"}
     * itemimage : _image
     * description : 描述
     * deliveryTime : 发货周期
     * manualSetBuyerTotal : 后台配置价格，会根据条件选择相显式
     * merchandiseId : 商品id
     * deliveryArea : 发货地址
     * title : 商品标题
     * expressFeeList : []
     * soldOut : 缺货文案
     * canUseCoupon : 是否参加 礼品卡 0 不参加 1 参加
     * price : 商品预估价
     * brokerage : 佣金
     * grouponRule : {"brokerage":"佣金","grouponRuleId":"团规则id"}
     * freeShippingAmount : 免配送费额度
     * couldDelivery : 是否能配送0 不配送
     * isSubscribe : 是否可多次订阅 1 无订阅限制，0 已订阅
     * abbreviation : 简介
     * saleItem : 商品销售几件
     * shareIcon : 分享icon
     * carouselFileList : []
     * saler : {"userid":"openid"} 创建者
     * mType : 商品模式
     * intgGroupon : {"brokerage":"佣金","grouponId":"团id","shareIcon":"分享icon","description":"描述","slogon":"标语","shareUrl":"分享url"}
     * isForeignGood : 跨国直邮
     * intgMerchTypeList : [{"subscribe":"是否可多次订阅 1 无订阅限制，0 已订阅","price":"售价","supplyPrice":"供货价","soldout":"是否售罄 0 没有 1售罄","repositoryFee":"仓储费","grouponPrice":"团价","promotion":{},"merchandiseId":"商品id","merchTypeId":"商品类型id","quantity":"库存","content":"商品类型"}]
     * squareCoverImage : 正方型封面图
     */

    private DataBean data;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * response; it is null until data is set.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean without merging with the previous value, and null is accepted.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Product body with nothing parsed, validated or derived, so turning a price string into a
     * number or reading a status code is left to the caller.
     */
    public static class DataBean {
        private String abbreviation;//详情简介
        /**
         * Kept as a String, so compare ids with equals, not ==; each entry in intgMerchTypeList
         * carries its own merchandiseId string too.
         */
        private String merchandiseId;
        /**
         * An unset field stays 0, which the code list in the class comment reads as unknown.
         */
        private int salerstatus;
        /**
         * Any positive value means a promotion, so test isPromotion > 0 rather than == 1; a value
         * of 2 still counts.
         */
        private int isPromotion;// : 是否为特价商品 0 不是 大于0 是
        private String tagId;// : 标签id
        private String coverImage;// : 封面图片
        /**
         * The codes skip 3, so a switch on this value needs a default branch; an unset field stays
         * 0, the off-sale code.
         */
        private int onsale;// : 状态 0 下架 1 在售 2的未开售 4的是删除
        /**
         * SellerBean declares no fields, so this reference can only be null or an empty object and
         * carries no user id.
         */
        private SellerBean seller;// : {"userid":"openid"}
        private String itemimage;// : _image
        private String description;// : 描述
        private String deliveryTime;// : 发货周期
        /**
         * This is an int, unlike the String price beside it, so it holds whole numbers only; a
         * value such as 9.9 cannot be stored here.
         */
        private int manualSetBuyerTotal;// : 后台配置价格，会根据条件选择相显式

        private String deliveryArea;// : 发货地址
        private String title;// : 商品标题
        /**
         * Out-of-stock text kept as a String; it is separate from the int soldout flags on each
         * type in intgMerchTypeList.
         */
        private String soldOut;// : 缺货文案
        /**
         * Only 0 and 1 are described, but the field is a plain int, so other values pass through
         * unchanged.
         */
        private int canUseCoupon;// : 是否参加 礼品卡 0 不参加 1 参加
        /**
         * Price as text, so callers parse it themselves and must handle null or an empty string
         * before calling a number parser.
         */
        private String price;// : 商品预估价
        private String brokerage;// : 佣金
        private GrouponRuleBean grouponRule;// : {"brokerage":"佣金","grouponRuleId":"团规则id"}
        /**
         * A String threshold, so compare it only after parsing: text order puts "100" before "20"
         * even though 100 is larger.
         */
        private String freeShippingAmount;// : 免配送费额度
        /**
         * Stays 0 when unset, which matches the no-delivery code, so an absent value reads as not
         * deliverable.
         */
        private int couldDelivery;// : 是否能配送0 不配送

        private int isSubscribe;// : 是否可多次订阅 1 无订阅限制，0 已订阅

        private int saleItem;// : 商品销售几件
        private String shareIcon;// : 分享icon
        /**
         * A second empty holder next to seller. SalerBean and SellerBean are distinct types even
         * though both are empty, so neither can be assigned to the other.
         */
        private SalerBean saler;// : {"userid":"openid"} 创建者
        /**
         * Its accessors are spelled getMType and setMType, with a capital M.
         */
        private int mType;// : 商品模式
        /**
         * Group-buy share block; IntgGrouponBean also holds a rule id, as grouponRule does.
         */
        private IntgGrouponBean intgGroupon;// : {"brokerage":"佣金","grouponId":"团id","shareIcon":"分享icon","description":"描述","slogon":"标语","shareUrl":"分享url"}
        private int isForeignGood;// : 跨国直邮
        private String squareCoverImage;// : 正方型封面图

        /**
         * Returns the raw string with no default, so null comes back if the value was never set.
         */
        public String getFreeShippingAmount() {
            return freeShippingAmount;
        }

        public void setFreeShippingAmount(String freeShippingAmount) {
            this.freeShippingAmount = freeShippingAmount;
        }

        public int getIsForeignGood() {
            return isForeignGood;
        }

        public void setIsForeignGood(int isForeignGood) {
            this.isForeignGood = isForeignGood;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(String merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public int getMType() {
            return mType;
        }

        public void setMType(int mType) {
            this.mType = mType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSaleItem() {
            return saleItem;
        }

        public void setSaleItem(int saleItem) {
            this.saleItem = saleItem;
        }

        public int getCanUseCoupon() {
            return canUseCoupon;
        }

        public void setCanUseCoupon(int canUseCoupon) {
            this.canUseCoupon = canUseCoupon;
        }

        /**
         * One entry per selectable type, each with its own price, stock and sold-out flag,
         * separate from the product-level price and soldOut text.
         */
        private List<IntgMerchTypeListBean> intgMerchTypeList;
        /**
         * The element type is left open, so items come back as Object and need a runtime type
         * check before any cast; the setter takes a list of any element type.
         */
        private List<?> carouselFileList;
        /**
         * Fees are listed per province rather than keyed by it, so finding one province's fee
         * means scanning the list; the list may be null or empty.
         */
        private List<ExpressFeeListBean> expressFeeList;

        public int getSalerstatus() {
            return salerstatus;
        }

        public void setSalerstatus(int salerstatus) {
            this.salerstatus = salerstatus;
        }

        public int getOnsale() {
            return onsale;
        }

        public void setOnsale(int onsale) {
            this.onsale = onsale;
        }

        public int getIsSubscribe() {
            return isSubscribe;
        }

        public void setIsSubscribe(int isSubscribe) {
            this.isSubscribe = isSubscribe;
        }

        public String getSquareCoverImage() {
            return squareCoverImage;
        }

        public void setSquareCoverImage(String squareCoverImage) {
            this.squareCoverImage = squareCoverImage;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getManualSetBuyerTotal() {
            return manualSetBuyerTotal;
        }

        public void setManualSetBuyerTotal(int manualSetBuyerTotal) {
            this.manualSetBuyerTotal = manualSetBuyerTotal;
        }


        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getItemimage() {
            return itemimage;
        }

        public void setItemimage(String itemimage) {
            this.itemimage = itemimage;
        }

        public String getShareIcon() {
            return shareIcon;
        }

        public void setShareIcon(String shareIcon) {
            this.shareIcon = shareIcon;
        }

        public int getIsPromotion() {
            return isPromotion;
        }

        public void setIsPromotion(int isPromotion) {
            this.isPromotion = isPromotion;
        }

        public String getSoldOut() {
            return soldOut;
        }

        public void setSoldOut(String soldOut) {
            this.soldOut = soldOut;
        }

        public SalerBean getSaler() {
            return saler;
        }

        public void setSaler(SalerBean saler) {
            this.saler = saler;
        }

        public SellerBean getSeller() {
            return seller;
        }

        public void setSeller(SellerBean seller) {
            this.seller = seller;
        }

        public GrouponRuleBean getGrouponRule() {
            return grouponRule;
        }

        public void setGrouponRule(GrouponRuleBean grouponRule) {
            this.grouponRule = grouponRule;
        }

        public IntgGrouponBean getIntgGroupon() {
            return intgGroupon;
        }

        public void setIntgGroupon(IntgGrouponBean intgGroupon) {
            this.intgGroupon = intgGroupon;
        }

        public int getCouldDelivery() {
            return couldDelivery;
        }

        public void setCouldDelivery(int couldDelivery) {
            this.couldDelivery = couldDelivery;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDeliveryArea() {
            return deliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            this.deliveryArea = deliveryArea;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public List<ExpressFeeListBean> getExpressFeeList() {
            return expressFeeList;
        }

        public void setExpressFeeList(List<ExpressFeeListBean> expressFeeList) {
            this.expressFeeList = expressFeeList;
        }

        public List<?> getCarouselFileList() {
            return carouselFileList;
        }

        /**
         * Takes a List<?>, so a List<String> or a List<Object> both fit, and the list is stored as
         * given without copying.
         */
        public void setCarouselFileList(List<?> carouselFileList) {
            this.carouselFileList = carouselFileList;
        }

        public List<IntgMerchTypeListBean> getIntgMerchTypeList() {
            return intgMerchTypeList;
        }

        /**
         * Stores the caller's list itself, so later changes to that list are visible through
         * getIntgMerchTypeList.
         */
        public void setIntgMerchTypeList(List<IntgMerchTypeListBean> intgMerchTypeList) {
            this.intgMerchTypeList = intgMerchTypeList;
        }

        /**
         * Declares no fields or methods, so an instance holds no values.
         */
        public static class SellerBean {

        }

        /**
         * Group-buy rule with both values as Strings; the commission is text, like brokerage on
         * DataBean.
         */
        public static class GrouponRuleBean {
            /**
             * brokerage : 佣金
             * grouponRuleId : 团规则id
             */

            private String brokerage;
            private String grouponRuleId;

            public String getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(String brokerage) {
                this.brokerage = brokerage;
            }

            public String getGrouponRuleId() {
                return grouponRuleId;
            }

            public void setGrouponRuleId(String grouponRuleId) {
                this.grouponRuleId = grouponRuleId;
            }
        }

        /**
         * Besides the six keys listed below, it also declares grouponRuleId, the same field name
         * GrouponRuleBean uses, so a rule id may be found in either object.
         */
        public static class IntgGrouponBean {
            /**
             * brokerage : 佣金
             * grouponId : 团id
             * shareIcon : 分享icon
             * description : 描述
             * slogon : 标语
             * shareUrl : 分享url
             */

            private String brokerage;
            private String grouponRuleId;
            private String grouponId;
            private String shareIcon;
            private String description;
            private String slogon;
            private String shareUrl;

            public String getBrokerage() {
                return brokerage;
            }

            public void setBrokerage(String brokerage) {
                this.brokerage = brokerage;
            }

            public String getGrouponRuleId() {
                return grouponRuleId;
            }

            public void setGrouponRuleId(String grouponRuleId) {
                this.grouponRuleId = grouponRuleId;
            }

            public String getSlogon() {
                return slogon;
            }

            public void setSlogon(String slogon) {
                this.slogon = slogon;
            }

            public String getGrouponId() {
                return grouponId;
            }

            public void setGrouponId(String grouponId) {
                this.grouponId = grouponId;
            }

            public String getShareIcon() {
                return shareIcon;
            }

            public void setShareIcon(String shareIcon) {
                this.shareIcon = shareIcon;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }

        /**
         * One province's shipping fee. expressFee is text, so turning "9.9" into a number for a
         * total needs parsing first.
         */
        public static class ExpressFeeListBean {
            /**
             * expressFee : 金额
             * province : 省份
             */

            private String expressFee;
            private String province;


            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getExpressFee() {
                return expressFee;
            }

            public void setExpressFee(String expressFee) {
                this.expressFee = expressFee;
            }
        }

        /**
         * One selectable type. Money values are Strings while subscribe, soldout and quantity are
         * ints, so an unset soldout reads 0, which the listed codes treat as not sold out.
         */
        public static class IntgMerchTypeListBean {
            /**
             * subscribe : 是否可多次订阅 1 无订阅限制，0 已订阅
             * price : 售价
             * supplyPrice : 供货价
             * soldout : 是否售罄 0 没有 1售罄
             * repositoryFee : 仓储费
             * grouponPrice : 团价
             * promotion : {}
             * merchandiseId : 商品id
             * merchTypeId : 商品类型id
             * quantity : 库存
             * content : 商品类型
             */

            private int subscribe;//是否可多次订阅 1 无订阅限制，0 已订阅
            private String price;//售价
            private String supplyPrice;// '供货价',
            private int soldout;//是否售罄 0 没有 1售罄
            private String repositoryFee;// '仓储费',
            private String grouponPrice;// '团价',
            private String merchandiseId;//商品id
            private String merchTypeId;//商品类型id
            /**
             * Total stock of this type as an int. The per-warehouse stock in merchTypeQuantityList
             * is held separately as Strings, and nothing here keeps the two in step.
             */
            private int quantity;//库存
            private String content;//商品类型


            public String getMerchTypeId() {
                return merchTypeId;
            }

            public void setMerchTypeId(String merchTypeId) {
                this.merchTypeId = merchTypeId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(String merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getSupplyPrice() {
                return supplyPrice;
            }

            public void setSupplyPrice(String supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public String getRepositoryFee() {
                return repositoryFee;
            }

            public void setRepositoryFee(String repositoryFee) {
                this.repositoryFee = repositoryFee;
            }


            public int getSubscribe() {
                return subscribe;
            }

            public void setSubscribe(int subscribe) {
                this.subscribe = subscribe;
            }

            public int getSoldout() {
                return soldout;
            }

            public void setSoldout(int soldout) {
                this.soldout = soldout;
            }

            public String getGrouponPrice() {
                return grouponPrice;
            }

            public void setGrouponPrice(String grouponPrice) {
                this.grouponPrice = grouponPrice;
            }


            public PromotionBean getPromotion() {
                return promotion;
            }

            public void setPromotion(PromotionBean promotion) {
                this.promotion = promotion;
            }

            /**
             * Declared after its accessors; Java allows fields anywhere in the class body, so the
             * getter and setter above already refer to it.
             */
            private PromotionBean promotion;

            public List<MerchTypeQuantityListBean> getMerchTypeQuantityList() {
                return merchTypeQuantityList;
            }

            public void setMerchTypeQuantityList(List<MerchTypeQuantityListBean> merchTypeQuantityList) {
                this.merchTypeQuantityList = merchTypeQuantityList;
            }

            /**
             * Per-warehouse stock for this type, declared below its accessors like promotion; it
             * is null when never set.
             */
            private List<MerchTypeQuantityListBean> merchTypeQuantityList;

            /**
             * Declares no fields, so a promotion reference carries no values of its own.
             */
            public static class PromotionBean {

            }

            /**
             * Stock of one type in one warehouse. All three values are Strings, so sum quantities
             * only after parsing: "3" and "5" give 8 as numbers but "35" if joined as text.
             */
            public static class MerchTypeQuantityListBean {

                /**
                 * merchTypeId : 规格Id 商品模式3时有效
                 * warehouseId : 仓库id 商品模式3时有效
                 * quantity : 库存 商品模式3时有效
                 */

                private String merchTypeId;//		规格Id	商品模式3时有效
                private String warehouseId;//		仓库id	商品模式3时有效
                private String quantity;//		库存	商品模式3时有效

                public String getMerchTypeId() {
                    return merchTypeId;
                }

                public void setMerchTypeId(String merchTypeId) {
                    this.merchTypeId = merchTypeId;
                }

                public String getWarehouseId() {
                    return warehouseId;
                }

                public void setWarehouseId(String warehouseId) {
                    this.warehouseId = warehouseId;
                }

                public String getQuantity() {
                    return quantity;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }
            }
        }

        /**
         * Empty type used only by DataBean.saler, and separate from SellerBean.
         */
        public static class SalerBean {

        }
    }
}
