/*
 * Holds one page of buyer notes under data: a total count plus notes with author, date, text, a
 * collected flag and image URLs.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 买家笔记 response
 *
 */

public class RespProductDetailMaterialEntity extends BaseResp implements Serializable{

    public ProductDetailMaterialEntity data;

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing outer instance.
     */
    public class ProductDetailMaterialEntity{
        public int total;

        public List<DataBean> data;

        public class DataBean {
            public String storyDate;
            public String storyContent;
            public int collected;
            public String nickname;
            public String avatar;
            public List<String> imagesList;
        }
    }
}
