/*
 * Holds an invite page: a banner, an item image, a price, an invite count and a reward, three h5
 * URLs and share fields. Its itemList holds Inviter records, each with an avatar, a name, an
 * amount and a date.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespInviteListEntity extends BaseResp{

    public class Inviter{
        public String avatar;
        public String nickName;
        public String amount;
        public String inviteDate;
    }

    public class Entity{
        public String bannerUrl;

        public String itemImage;

        /**
         * Price, invite count and reward amount are strings, so any arithmetic on them needs
         * parsing first.
         */
        public String price;
        public String inviteCount;
        public String rewardAmount;
        /**弹出的h5页面*/
        public String realUrl;
        /**规则的h5页面*/
        public String ruleUrl;
        /**帮助的h5页面*/
        public String helpUrl;

        public String shareTitle;
        public String shareUrl;
        public String shareIcon;

        public List<Inviter> itemList;
    }

    public Entity data;
}
