/*
 * Response for choosing a VIP recharge product: data names the merchandise, lists its purchasable
 * types in intgMerchTypeList, and attaches group-buy details in intgGroupon plus a list of
 * carousel strings. Ids, prices and stock counts all arrive as text, so any arithmetic or
 * comparison needs parsing first.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 会员充值，选择商品
 */
public class ReseVIPMerchadniseEntity extends BaseResp implements Serializable {
    /**
     * data : {"merchandiseId":2250,"title":"卖家两百元","vipUserOrderNote":"(原价:￥300)","intgMerchTypeList":[{"merchTypeId":2309,"title":"卖家","price":"￥198","grouponPrice":"1","content":"有效期:12个月;<br>品牌先锋","quantity":"50","soldout":"3","select":true}],"intgGroupon":{"grouponId":"85490","grouponRuleId":41466}}
     */

    public Entity data;

    public class Entity implements Serializable{
        /**
         * merchandiseId : 2250
         * title : 卖家两百元
         * vipUserOrderNote : (原价:￥300)
         * intgMerchTypeList : [{"merchTypeId":2309,"title":"卖家","price":"￥198","grouponPrice":"1","content":"有效期:12个月;<br>品牌先锋","quantity":"50","soldout":"3","select":true}]
         * intgGroupon : {"grouponId":"85490","grouponRuleId":41466}
         */

        public String merchandiseId;
        public String title;
        public String vipUserOrderNote;
        public IntgGroupon intgGroupon;
        public List<String> carouselList;
        public List<IntgMerchTypeList> intgMerchTypeList;
    }

    public class IntgGroupon implements Serializable{
        /**
         * grouponId : 85490
         * grouponRuleId : 41466
         */

        public String grouponId;
        /**
         * A String, although the sample sends 41466 as a JSON number.
         */
        public String grouponRuleId;
        public String brokerage;
    }

    public class IntgMerchTypeList implements Serializable{
        /**
         * merchTypeId : 2309
         * title : 卖家
         * price : ￥198
         * grouponPrice : 1
         * content : 有效期:12个月;<br>品牌先锋
         * quantity : 50
         * soldout : 3
         * select : true
         */

        public String merchTypeId;
        public String title;
        /**
         * Price text includes the currency sign, as in "￥198", so strip it before parsing;
         * grouponPrice in the sample, "1", has none.
         */
        public String price;
        public String grouponPrice;
        public String content;
        /**
         * quantity and soldout are numeric strings, "50" and "3" in the sample.
         */
        public String quantity;
        public String soldout;
        /**
         * A real boolean, unlike the text fields around it; true for the sample's only entry.
         */
        public boolean select;
    }

    public class CarouselFileList implements Serializable {
        public String url;
        public String fileId;

    }
}
