/*
 * Carries the basic product detail payload through public fields with no accessors. data is a
 * ProductDetailBasicEntity, which extends ProductDetailBean and adds an id, text fields, a promo
 * media list, a seller card and a tag list.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.ui.product.bean.ProductDetailBean;

import java.io.Serializable;
import java.util.List;

public class RespProductDetailBasicEntity extends BaseResp implements Serializable {

    public ProductDetailBasicEntity data;

    public static class ProductDetailBasicEntity extends ProductDetailBean {


        public String merchandiseId;
        public String buyertotal;
        public String scop;
        public String abbreviation;
        public String title;
        public String explain;
        public List<FileListBean> fileList;

        public SellerBean seller;


        public static class SellerBean {
            public String avatar;
            public String nickname;

            public String slogan;
        }

        public List<ModeTagListBean> modeTagList;//商品标签

        public static class ModeTagListBean {
            public String merchandiseTagId;
            public String merchandiseTagTitle;
            public String merchandiseTagPic;

        }

        //商品宣传图
        public static class FileListBean {
            public String id;
            /**
             * An int kind next to both imageUrl and videoUrl; no values for it are defined here,
             * so deciding which URL applies is up to the reader.
             */
            public int type;
            public String imageUrl;
            public String videoUrl;
        }
    }
}
