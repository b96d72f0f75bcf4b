/*
 * Order share details: data gives the sharer's avatar, nickname, order date and date text, plus
 * itemList entries with name, slogan, cover image, two prices and share links.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 获取订单分享明细
 */
public class ReseOrderMerchandiseEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity implements Serializable {
        public String avatar;
        public String nickName;
        public String orderDateText;
        public String orderDate;
        public List<Images> itemList;
    }

    /**
     * Element of itemList: one item that carries both a full shareUrl and a shortUrl.
     */
    public class Images implements Serializable {
        public String abbreviation;
        public String slogon;
        public String squareCoverImage;
        public String price;
        public String grouponPrice;
        public String shareUrl;
        public String shortUrl;
    }
}
