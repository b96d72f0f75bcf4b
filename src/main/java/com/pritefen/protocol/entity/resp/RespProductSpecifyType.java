package com.pritefen.protocol.entity.resp;

import com.pritefen.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class RespProductSpecifyType extends BaseResp implements Serializable {

    public ProductSpecifyType data;

    /**
     * Payload for choosing a product type. merchandiseId is an int here, while other responses
     * carry it as text.
     */
    public static class ProductSpecifyType extends ProductDetailBean implements Serializable {

        public String price;
        public String svipDiscount;
        public String discountAmount;//优惠金额
        public String tagid;
        public String tagTitle;
        public String brokerage;// '佣金'
        public String rebateAmount;// '返利'
        public int promptCouldClick;
        public int promptType;// 是否显示 特惠/限购文案0没1有
        public String promptMessage;// '优惠文案内容'
        public int couldDelivery;
        public int merchandiseId;// : 23123
        public int isCrossOrder;//  '是否开启跨仓同下',
        public int couponTagId;//  '礼品卡标签',
        public int canUseCoupon;//  '是否开启使用礼品卡',
        public String showBuyNow;
        public int couldBuy;// 是否可以购买单品有订阅时，不能购买单品1来0否(订阅状态不可买备注）
        public int soldout;//是否售罄 0 没有 1售罄

        public int onsale;// : 是否上架 0 否 1是
        public int saleItem;//已出售数量
        public int merchandiseTypeAllReturn;// : 0',
        public int merchandiseTypeVip;// : 0搜索是否有vip',
        public int surplusNum;// : 4剩余数量',
        /**
         * An int here but a String in RespProductDetail.DataBean, so convert when copying between
         * the two.
         */
        public int freeShippingAmount;
        public int isForeignGood;
        public int isGiftCard;
        public int useSizeMapInfo;// 礼品卡、尺码换算开关
        public List<SizeMapInfoBean> sizeMapInfo;// 商品尺码换算列表

        public List<ExpressFreeListBean> expressFreeList;// 商品快递费
        public List<IntgMerchTypeListBean> intgMerchTypeList;
        public String countryIcon;//国家图标
        public String countryTitle;
        public PromoteInfoBean promote_info;
    }

    public static class ExpressFreeListBean implements Serializable {


        /**
         * province : 安徽
         * expressFee : 9.9
         */

        public String province;// : '地区名',
        public String expressFee;// : 18//快递费

    }

    /**
     * One selectable type. Money values are text, while quantity is an int.
     */
    public static class IntgMerchTypeListBean implements Serializable {

        /**
         * comparePrice : 23.00
         * content : 四结构化
         * couldDelivery : Windows
         * grouponPrice : 18.00
         * merchTypeId : 195865821500640058
         * price : 18.00
         * purchasePrice : 9.900
         * quantity : 0
         * rebateAmount : 1.000
         * repositoryFee : 2
         * supplyPrice : 12.00
         * vipPrice : 18.00
         * imgUrl : http://gss3.baidu.com/6LZ0ej3k1Qd3ote6lo7D0j9wehsv/tieba-smallvideo-transcode/23
         * itemIdList : ["1"]
         * isPromotion : 0
         * subscribe : 0
         * soldout: 0
         * selectedNum : 0
         * merchTypeCondition : {"time":"11、12","width":"123","age":"12","baby":"sdfs"}
         */

        public String comparePrice;// : 232,
        public String content;// : '四结构化',//商品规格
        public String couldDelivery;// : '到达日期',
        public String supplyPrice;// : '供货价',//采购价
        public String purchasePrice;// : '团购价',// 团购价
        public String repositoryFee;// : '仓储费',
        public String grouponPrice;// : '团价',//团购价
        public int quantity;// : '库存',
        /**
         * Kept as text because ids such as 195865821500640058 exceed the int maximum of
         * 2147483647. Never parse one into an int.
         */
        public String merchTypeId;// : '125' //商品规格id
        public String price;// : '售价',//售价
        public String rebateAmount;// : '返利',//平台返利
        public String vipPrice;// : 'vip优惠价',//
        public String svipDiscount;// : 'svip优惠折扣',
        public String svipDiscountAmount;
        public int isPromotion;//  商品是否为特价商品 1是，0否
        public int merchandiseId;//

        public int isDefault;// 是否选中状态，只能一个选中（1选中，0未选中）',
        public int historynum;//'购买次数',
        public PromoteInfoBean promote_info;
        public int subscribe;//是否可订阅1是，0否
        public int soldout;//是否售罄1售罄，0未售罄
        /**
         * Entries are Strings, like ItemListBean.itemId, so compare them with equals rather than
         * converting either side to a number.
         */
        public List<String> itemIdList;// 规格列表（用于计算商品规格属于哪组尺码）',

        public String merchTypePic;// 例如，//images[0]','图片',
        public String imgUrl;// images[0]

        public List<MerchTypeQuantityListBean> merchTypeQuantityList;// '库存列表',
        public PromotionBean promotion;// '特惠详情',
        public int selectedNum;

        /**
         * A HashMap keeps no key order. For a stable display order, sort the keys, or use the
         * ordered condition map in SizeMapInfoBean.ItemListBean.
         */
        public HashMap<String,String> merchTypeCondition;
        /**
         * This is a long, while PromotionBean.diffTime is an int, so assigning this one to that
         * one needs a narrowing cast.
         */
        public long diffTime;//距离结束时间


        public static class MerchTypeQuantityListBean implements Serializable{
            /**
             * warehouseId : 13
             * quantity : 100
             */

            public int warehouseId;// '仓库id',
            /**
             * Quantity per warehouse is an int here, unlike the text quantity in
             * RespProductDetail. warehouseId is an int too.
             */
            public int quantity;// '库存数量',

        }

        /**
         * historyNum : 1
         * endTime : 00
         * startTime : 09
         * merchTypeId : 195029982496260048
         */

        public static class PromotionBean implements Serializable{
            public String promotionId;
            public String warehouseids;
            /**
             * validtype is text, so compare it with "1".equals(validtype) rather than as a number.
             */
            public String validtype;// : '仓库类型1同仓同下，2跨仓同下'
            public String amount;
            public String title;
            public String tips;
            public int historyNum;
            public int total;
            public int num;
            public String endTime;
            public String startTime;
            public String merchTypeId;
            public String merchandiseId;
            public String starttime;
            public String endtime;
            public int rank;
            public int promotionValidType;
            public int diffTime;
            public int merchandiseid;
            public int isNew;
        }
    }

    /**
     * Size conversion groups. Each item lists the merchTypeIdList it covers and a condition map of
     * attribute values.
     */
    public static class SizeMapInfoBean implements Serializable {
        /**
         * classId :
         * classTitle : 编辑器
         * itemList : [{"itemTitle":3,"status":1,"merchTypeIdList":[],"itemId":1,"condition":{"probability":[],"width":[],"time":["11","12","55"],"write":["11","2w1","wer"],"age":["112","rewr"],"baby":[]}}]
         */

        public String classId;
        public String classTitle;
        public List<ItemListBean> itemList;

        public static class ItemListBean implements Serializable {
            /**
             * itemTitle : 3
             * status : 1
             * merchTypeIdList : []
             * itemId : 1
             * condition : {"probability":[],"width":[],"time":["11","12","55"],"write":["11","2w1","wer"],"age":["112","rewr"],"baby":[]}
             */

            public String itemTitle;
            public int status;
            public String itemId;
            public List<String> merchTypeIdList;
            /**
             * LinkedHashMap iterates keys in the order they were put in, so condition names keep
             * that order. Values may be empty lists, as in the sample.
             */
            public LinkedHashMap<String,List<String>> condition;


        }
    }

    /**
     * template and variableType are text while status and limit_type are ints. Compare each with
     * its own type, for example "2".equals(template) but status == 1.
     */
    public static class PromoteInfoBean implements Serializable {

        /**
         * status : 0 是否进行中(0未开启，1进行中)
         * template : 2 活动模板类型
         * preheat_date : 2016-01-08 12:05:01 预热时间
         * start_date : 2016-01-09 12:05:01 活动开始时间
         * end_date : 2016-01-10 12:05:01 活动结束时间
         * variableType : 1 阶梯变化 1满减 2满赠 3满减且赠送
         * amount : 商品价格
         * promote_id : 1 活动id
         * isNew :0 是否新改的10分钟内活动无法修改(0不是 1是)
         * limit_type : 2 提示框样式(限时：1  限购：2  限时限购：3  新人专享：4  老客专享：5  会员专享 6)
         * limit_num : 11 限购份数
         * limit_already_num 已经购买份数
         * count_down : 111111 倒计时
         * promotion_inventory : 18不参与特惠商品库存量(逐渐减)
         * gift_inventory: 0赠品现有数量
         * gift_merchtype : 1 赠送内容
         * promote_rules_type :1 阶梯变化数字 (1-完成x个订单享优惠,2-赠送x个商品,3-全场商品满x金额享优惠,4-累计x金额享优惠)
         * promote_rules :1 当前达到的条件 同下
         * tags : [{"type":1,"text":"限量特惠购1"}]
         */


        public int promote_id;
        public int status;
        public String template;//活动模板类型:1-特价活动2-阶梯变化3-多件特价4-新人活动(废弃)
        public String preheat_date;// 预热时间
        public String start_date;//活动开始时间
        public String end_date;//活动结束时间
        public int isNew;
        public String variableType;// : '优惠模式1-满减2-满送3-满减且送',
        public String amount;// : 满多少减多少/送多少',
        public int promotion_inventory;// : '特惠商品个数',
        public int limit_type;//提示框样式(限时：1  限购：2  限时限购：3  新人专享：4  老客专享：5  会员专享 6)
        public int limit_num;// : '限制购买数量',
        public int limit_already_num;//已经买了多少份
        public long count_down;
        public int gift_inventory;// : '库存量',
        public GiftMerchtypeBean gift_merchtype;// : '赠送内容',
        public int promote_rules_type;// : '阶梯变化数据形式',
        /**
         * Null when unset, so check for null before iterating.
         */
        public List<PromoteRulesBean> promote_rules;// : '阶梯变化当前达到条件/到达x-赠送x-当前内容',
        public List<TagsBean> tags;// : '阶梯变化已有标签',


        public static class GiftMerchtypeBean implements Serializable{

            /**
             * merchtypeid : 120
             * image : _000.jpg alias _1_600.jpg
             * merchtype_title : 测试赠品 小
             * num : 10 赠送数量
             * title : 测试赠品
             * gift_inventory : 5 赠品剩余数量
             */

            public int merchtypeid;
            public String image;
            public String merchtype_title;
            public int num;
            public String title;
            public int gift_inventory;

        }

        public static class TagsBean implements Serializable{
            /**
             * type : 1 标签内容数据类型1-特价活动 2123-满减变化
             * text : 限量特惠购1
             */

            public int type;
            public String text;
        }

        public static class PromoteRulesBean implements Serializable{

            public int k;
            public int v;

        }
    }
}
