/*
 * Response for a product's page extras: data holds the salerpostmaterial flag, a total, and three
 * lists of carousel image/url pairs, presentation records and top salers.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 获取商品是否有助力者、是否有投放的文案
 *
 */
public class RespCarouselEntity extends BaseResp {

    public CarouselEntity data;

    public class CarouselEntity {
        /**
         * salerpostmaterial : 1 是否显示文案
         * total : 2
         */

        public int salerpostmaterial;
        public int total;
        public List<Carousel> carousel;
        public List<Presentation> presentation;
        public List<Topsalers> topsalers;
    }

    /**
     * Static, unlike its sibling classes, so it can be created without an enclosing
     * RespCarouselEntity instance.
     */
    public static class Topsalers {

        public String avatar;
        public String userid;
        public String username;
    }

    public class Presentation {
        /**
         * popularity : -10275
         * online : 0
         * sellerid : 65
         * userid : 65
         * title : 测试
         * description :
         * merchandiseid : 2190
         * startdateline : 1510660032
         * pstnstatus : 0
         * pmstatus : 0
         * images :
         * presentationid : 956
         */

        public String popularity;
        public String online;
        public String sellerid;
        public String userid;
        public String title;
        public String description;
        public String merchandiseid;
        public String startdateline;
        public String pstnstatus;
        /**
         * Not in the sample payload, so it may be null.
         */
        public String isSell;
        public String pmstatus;
        public String images;
        public String presentationid;
    }

    public class Carousel {

        public String image;
        public String url;
    }
}
