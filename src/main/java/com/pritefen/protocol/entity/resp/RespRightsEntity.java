package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespRightsEntity extends BaseResp {
    /**
     * Data and Rank are static; Consultant and Product are inner classes of Data and need a Data
     * instance.
     */
    public static class Data{
        public static class Rank {
            public String limitAmount;//双月升级限制
            public String rank;//当前阶段
            public int isCurrently;//是否为当前阶段
        }
        public class Consultant {
            /**
             * This userId is an int, while Data.userId is a String; convert one before comparing
             * them.
             */
            public int userId;//用户id (三级发展号)
            public String avatar;//头像
            public String nickname;//昵称
            public String qrCode;//用户照片(二维码)-课前动员话术配套专用
        }

        public class Product {
            public String coverImage;//封面图
            public String merchandiseId;//商品id
            public String minPrice;//普价
            public String minVipPrice;//会员价
            public String abbreviation;//商品简称（免邮商品特殊处理）
        }
        public int memberNum; //发展会员数量
        public int salerNum; //发展严选数量
        public List<Product> merchandiseList;// 专享卖品
        public String revenue; // 我的收益
        public int monthOrderNum; // 月订单数量
        public int dayOrderNum; //日订单数量
        /**
         * Flags such as isRelegation, isValid, svip and identityType are plain ints; nothing here
         * limits them to the listed codes.
         */
        public int isRelegation; // 是否有降级机会0：没有  1：有
        public String relegationAmount;//降级金额
        public String upgradeAmount; //升级金额
        public String salerTip; //精英严选标签
        public String lowRewardTip; // 顶部标题并且count为2
        public String grade; // 等级名前缀（规定几个英文）
        public String nextRank; // 下一等级
        public String popRank; // 四组标题
        /**
         * Nothing here checks that the list really holds four entries.
         */
        public List<Rank> progressBarList; //四阶段
        public String currentRate; //当前阶级对应佣金比例
        public String nextRate; //下一阶级对应佣金比例
        public String expectedProfits; //	预计升级最低月收益
        public String avatar;//头像
        public String nickName; // 用户名
        public String superiorName;//	上级用户昵称 （为"暂无上级用户"）
        public String dayOrderUrl; // 日订单显示图
        public String protocolUrl; // 协议地址
        public String monthOrderUrl; //  月订单显示图
        public String salerRateUrl; // 佣金升级显示图;
        public String salerUrl; //佣金比例链接
        public String memberUrl; //会员数量链接
        public String incomePageUrl; //收益链接
        public String receiveHeadImage; // 用户邀请
        public String receiveBelowImage; // 剩下两个图
        public String receiveMiddleImage;
        public String inviteMemberImage;
        public String inviteSalerImage; // 收益图
        public String aboveImage; // 下面两个图
        public String belowImage;
        public String receivedImage;//稍高图
        public String inviteMemberWxUrl;//二维码地址（降级）
        public int identityType; // 身份属性 0：普通用户   1：s级业务员   2：普通业务员  (s级专用)
        public String inviteFeaturedUrl;
        public int isValid; // 是否是严选用户
        public int svip; // 是否是svip 0：不是   1: 是
        public String userId; // 用户Id
        public String salerName; //严选用户名称

        public Consultant channel;
    }
    public Data data;
}
