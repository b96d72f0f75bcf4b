package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespEvaluateDetailEntity extends BaseResp {
    /**
     * Static, so it can be created without an enclosing response instance.
     */
    public static class DataBean {
        /**
         * grouponId :
         * grouponRuleId :
         * shareShortUrl :
         * shareIcon :
         * slogon :
         * shareUrl :
         * avatar :
         * nickName :
         * merchandiseId :
         * description :
         * images : [""]
         * dateline : 2016-12-28 01:08:48
         * merchandiseTitle :
         * merchandiseImage :
         * abbreviation :
         * price :
         * leaderId :
         * leaderName :
         * type : 1
         * salerStatus : 1
         * buyNum :
         */

        public String grouponId;
        /**
         * Counts, prices and ids here are all text, not numbers.
         */
        public String buyNum;
        public String merchandiseId;
        public String grouponRuleId;
        public String merchandiseImage;
        public String abbreviation;
        public String price;
        public String leaderId;
        public String leaderName;
        public String shareIcon;
        public String shareOrderId;
        public String shareShortUrl;
        public String shareUrl;
        public String slogon;
        public String avatar;
        public String nickName;
        public String description;      //描述
        public String dateline;         //评价时间
        public String merchandiseTitle; //商品名称
        /**
         * Held as text while type is an int, so compare salerStatus as a string, not with an int.
         */
        public String salerStatus;      //是否买过
        public String userId;

        public int slogonType;          //显示优惠类型   1 普通商品的优惠券  2菜猜的优惠券
        public int type;                //评价状态 1 已评论 2 未评论

        public List<String> images;     //晒图
    }

    public DataBean data;
}
