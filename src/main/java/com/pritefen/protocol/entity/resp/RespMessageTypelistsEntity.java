/*
 * Wraps a MessageTypelists list under data, with an int total beside the list.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespMessageTypelistsEntity extends BaseResp {

    public ResMessageTypelists data;

    public class ResMessageTypelists {

        public List<MessageTypelists> data;
        public int total;

    }

    /**
     * Every field here is a String, including pstnstatus, so its documented 1 and 0 must be
     * compared as text with equals and not as numbers.
     */
    public class MessageTypelists {
        /**
         * 时间
         */
        public String dateline;
        /**
         * 图片路径
         */
        public String icon;
        /**
         * 系统消息Id
         */
        public String id;
        /**
         * 系统消息图片
         */
        public String image;
        /**
         * 商品id
         */
        public String merchandiseid;
        /**
         * 关注与不关注 1关注，0未关注
         */
        public String pstnstatus;
        /**
         * 卖家名字
         */
        public String sellerName;
        /**
         * 商品简称
         */
        public String title;
        /**
         * 商品详情链接
         */
        public String url;

    }

}
