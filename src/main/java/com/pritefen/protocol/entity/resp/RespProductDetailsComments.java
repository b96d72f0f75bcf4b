/*
 * Review list response. data holds a product id, paging totals and reviews, each with author,
 * date, text, image URLs and media items that carry a file type, URLs and a duration.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价response
 *
 */

public class RespProductDetailsComments extends BaseResp implements Serializable{


    public ProductDetalsComments data;

    public class ProductDetalsComments{
        public String merchandiseId;
        public int totalCount;
        public int totalPages;
        public List<CommentsEntity> data;
    }

    public class CommentsEntity{
        public String avatar;
        public String nickname;
        /**
         * The grade is a String, so any numeric use needs parsing.
         */
        public String commentGrade;
        public String commentDate;
        public String content;
        public List<String> imageList;
        public List<MerchanItemEntity> shareOrderFileInfos;
    }

    public class MerchanItemEntity{

        public int carouselFileType;
        public String url;
        public String videoUrl;
        public int duration;

    }


}
