/*
 * Holds one shared-order record under data: user, price and title strings, share and short URLs,
 * order date fields, a list of image URLs and a list of ShareOrderFileResults.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespOderShareEntity extends BaseResp {

    public Share data;

    public class Share {
        public String grade;
        public String shareComment;
        public String nickName;
        public String price;
        public String coverimage;
        public String grouponPrice;
        public String abbreviation;
        public String title;
        public String shareImage;
        public List<ShareOrderFileResults> shareOrderFileResults;
        public String shareUrl;
        public String shortUrl;
        public String orderCount;
        public String avatar;
        public String orderDateText;
        public String orderDate;
        public List<String> showImageList;

    }

    /**
     * Each file entry has a url and a videoUrl, an int carouselFileType and a duration kept as a
     * string.
     */
    public class ShareOrderFileResults {
        public String videoUrl;
        public int carouselFileType;
        public String duration;
        public String url;
    }
}
