/*
 * Holds recommendation sections. data carries a total and a list of Recommendlayout, each with a
 * title, an image and a Product list. Merchandise extends ProductLine with flat string fields and
 * a nested Groupon.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;

import java.util.List;

/**
 * 我的分享推荐
 */
public class RespMySelectRecommentdEntity extends BaseResp {

    public MySelectRecommentdEntity data;

    public class MySelectRecommentdEntity{
        public int total;
        public List<Recommendlayout> data;
    }

    public class Recommendlayout{
        public String title;
        public String image;
        public List<Product> merchandises;
    }

    /**
     * Apart from groupon and tags, every field is a String, including price, counts and status
     * flags, so parse them before any arithmetic or numeric comparison.
     */
    public class Merchandise extends ProductLine {

        public String merchandiseid;
        public String title;
        public String abbreviation;
        public String coverimage;
        public String image;
        public String price;

        public String deliverytime;
        public String duration;
        public String onsale;
        public String deliverytype;
        public String contactinfor;
        public String mediaid;
        public String description;
        public String brokerage;
        public String rulename;

        public String endtime;

        public String valid;

        public String targetnum;
        public String groupondateline;
        public String editstate;

        public Groupon groupon;
        public List<String> tags;
        public String tagTitle;

        public String buyertotal;

        public String grouponnum;
        public String grouponrulestatus;
        public String grouponruletype;
        public String grouponstatus;
        public String dateline;
        public String ordernum;

        public String rank;
        public String slogontype;
        public String salerstatus;
        public String itemimage;
        public String salerid;
        public String manualsetbuyertotal;
        public String soldout;
        public String squarecoverimage;

    }

    /**
     * Every field starts with a default, 0 for the id and empty strings for the rest, so a Groupon
     * that is created but never filled yields empty values instead of null.
     */
    public class Groupon{
        public int grouponid = 0;
        public String grouponruleid="";
        public String slogon="";
        public String brokerage="";
        public String shareurl="";
        public String shareicon="";
    }

}
