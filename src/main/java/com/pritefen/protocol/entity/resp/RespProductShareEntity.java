/*
 * Share-order list response. data holds a total, a group-buy summary and entries that each pair a
 * FriendEntity user with one share order and its sub-orders. All nested classes are non-static
 * inner classes, and most values are Strings; likecount, is_like, grouponid and total are ints.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.FriendEntity;

import java.util.List;

public class RespProductShareEntity extends BaseResp {


    public RespProductShare data;

    public class RespProductShare {
        public List<ProductShareEntity> data;
        public Groupon groupon;
        public int total;
    }

    public class Groupon {
        public String abbreviation;
        public String buyernum;
        public String buyertotal;
        public String brokerage;
        /**
         * An int id, while grouponruleid beside it is a String.
         */
        public int grouponid;
        public String grouponruleid;
        public String itemimage;
        public String shareicon;
        public String shareurl;
        public String slogin;
    }

    public class ProductShareEntity {
        public FriendEntity user;
        public Shareorder shareorder;
        public List<Suborders> suborders;
    }

    public class Suborders {
        public String merchtypecontent;
        public String expressid;
        public String quantity;

    }

    public class Shareorder {
        public String description;
        /**
         * files is a single String while images below is a list, and both sit on the same share
         * order.
         */
        public String files;
        public String sticking;
        public String typeid;
        public String expressid;
        public String userid;
        public String orderid;
        public String shareorderid;
        public String dateline;
        public int likecount;
        public List<String> images;
        public int is_like;
    }
}
