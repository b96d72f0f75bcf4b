/*
 * Holds invited-member info: a total count, a total amount, rule text, an avatar, a nickname and
 * an image URL. It also has a flowImageList of image and text pairs and a fansList of
 * FansListBean.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespInvitedMemberInfoEntity extends BaseResp {
    /**
     * status : 0
     * message : 成功
     */

    public DataBean data;

    public static class DataBean {
        /**
         * total : 0
         * totalAmount : ¥0.00
         * rule : 成功通过时，您成功邀请的每位粉丝可免费领取1个团长礼包，价值1000元，包含500元购物金，以及1台智能四轮平衡车。邀请到粉丝中有成交，您就有机会获得持续返佣，返佣阶梯高达1.6%~2.5%。
         * imgUrl :
         * fansList : []
         */

        public String userId;
        /**
         * total is an int, while totalAmount is display text that the sample shows with a currency
         * sign.
         */
        public int total;
        public String totalAmount;
        public String rule;
        public String avatar;
        public String nickname;
        public String imgUrl;
        public List<flowImageListBean> flowImageList;
        public List<FansListBean> fansList;

    }

    public static class flowImageListBean {
        /**
         * text : 您的大客小助手拉您进群
         */

        public String image;
        public String text;


    }
}
