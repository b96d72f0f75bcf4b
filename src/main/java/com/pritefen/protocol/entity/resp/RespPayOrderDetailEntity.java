/*
 * Holds the detail of one order: the order summary, a delivery address reused from
 * RespAddressListEntity, the payment record and the goods grouped by express shipment. Each
 * shipment lists merchandise, each merchandise lists its type lines, and a type line may carry one
 * gift line. Every class is Serializable and the nested ones are inner classes, so serializing any
 * of them also writes its enclosing instance.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 密码支付
 */
public class RespPayOrderDetailEntity extends BaseResp implements Serializable {


    public Entity data;

    public class Entity implements Serializable{

      public OrderInfoBean order;
        public RespAddressListEntity.AddressEntity address;//地址
        public PayHistoryBean payHistory;
        public List<MerchandiseDetailList> expressMerchandiseList;

        /**
         * Money values are strings, while payOrderType, orderStatus, deliveryStatus, foreignTag
         * and isBalancePayment are ints compared against the codes noted beside them.
         */
        public class OrderInfoBean implements Serializable {
            public String orderId;
            public String orderCode;
            public String amount;//商品总价格
            public String promotionFee;//商品优惠金额
            public String couponMoney;//优惠券抵扣金额
            public String giftCardMoney;//金额抵扣
            public String disCountFee;//会员折扣
            public String saleOffer;//促销优惠
            public String exclusiveMemberOffer;//专属优惠
            public String balanceOffer;//余额抵扣
            public String finalCost;//最终支付
            public String freeShippingType;
            public String expressFee;//运费
            public String realAmount;//最终消费额度
            public int payOrderType;//1 支付前 2 支付后
            public String orderDateline;
            /**
             * An int field that is never filled reads as 0, which is none of the listed statuses 1
             * to 6.
             */
            public int orderStatus;//1、已取消 2、待发货 3、已发货 4、已收货(订单完成)5、服务关闭6、已完成
            public int deliveryStatus;
            public String discount;//商品折扣
            public String newComers;
            public String taxfee;
            public int foreignTag;//0 国内订单 1 国际订单
            public int isBalancePayment;//余额支付标识 0非余额支付 1余额支付
            public String gold;//金币数量
            public String provinceId;//省ID
            public String recommendUserId;//推荐人ID
            public String remainingTime;//剩余时间
        }

        public class PayHistoryBean implements Serializable {
            public String payType;
            public String money;
            public int payOrderType;
            /**
             * payStatus is a String, so its codes 1 and 2 must be compared as text.
             */
            public String payStatus;//支付状态//2、待支付，1、已支付

        }

        /**
         * One shipment group: expressId with the latest tracking time and text, and the
         * merchandise sent under it. Each MerchandiseDetailListBean repeats the same three express
         * fields.
         */
        public class MerchandiseDetailList implements Serializable {
            public String expressId;
            public String lastExpressTime;
            public String lastExpressContent;
            public List<MerchandiseDetailListBean> merchandiseDetailList;
        }

        public class MerchandiseDetailListBean implements Serializable {
            public String merchandiseId;
            public String abbreviation;
            public String title;
            public String coverImage;
            public String isPrepaidcard;
            public String isVipUserMerchandise;
            public int payOrderType;
            public String expressId;
            public String lastExpressTime;
            public String shareIcon;
            public String lastExpressContent;
            /**
             * hasShare is a String flag, so compare it with the text 1 or 0.
             */
            public String hasShare;//是否已经分享（1已分享，0未分享）
            public int onsale;
            public String squareCoverImage;
            public List<MerchTypeListBean> merchTypeList;
        }

        /**
         * One purchased type line. quantity is an int here, but GiftMerchBean keeps quantity as a
         * String, so parse that one before combining the two.
         */
        public class MerchTypeListBean implements Serializable {
            public String merchTypeId;
            public String merchTypePic;
            public String price;
            public int quantity;
            public String giftCardMoney;
            public String couponMoney;
            public String promotionFee;
            public String expressFee;
            public String gold;
            public String content;
            public String compensateFee;
            public int orderStatus;
            public int deliveryStatus;//1、待发货2、已发货
            public String selfWareHouse;
            /**
             * toWareHouseStatus is typed java.lang.Object here but String in GiftMerchBean, so
             * code that reads it here must check its runtime type before use.
             */
            public Object toWareHouseStatus;
            public String subOrderId;
            public String inServicIng;//退换货中
            public String inService;//售后中（顾客已不满意，无需继续购买）
            public String merchandiseId;
            public String promotionId;
            public String expressId;
            /**
             * 0 is listed as out of stock, so an unfilled subOrderType reads the same as that
             * state.
             */
            public int subOrderType;//1: 普通订单 2: 全库存订单 3：有货中 0:无货
            public GiftMerchBean giftMerch;
        }

        /**
         * A gift line attached to a type line. It mirrors most MerchTypeListBean fields but has no
         * giftMerch of its own, so the nesting stops at one level.
         */
        public class GiftMerchBean implements Serializable {

            public String subOrderId;
            public String merchTypeId;
            public String price;
            public String quantity;
            public String merchTypePic;
            public String giftCardMoney;
            public String couponMoney;
            public String promotionFee;
            public String expressFee;
            public String gold;
            public String content;
            public String compensateFee;
            public int orderStatus;
            public int deliveryStatus;
            public String inServicIng;
            public String inService;
            public String merchandiseId;
            public String promotionId;
            public String expressId;
            public int subOrderType;
            public String toWareHouseStatus;
            public String abbreviation;
        }

    }
}
