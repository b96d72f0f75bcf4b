/*
 * Pages seller stories. data holds SellerStoryEntity rows, a total and the server's
 * currentSystemTime. Each story can carry a Share block with product sharing parameters and a
 * String array of images.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSellerStoryEntity extends BaseResp{

    public class ResSellerStory{
        public List<SellerStoryEntity> data;
        public int total;
        /**
         * currentSystemTime is a long, unlike the string dateline on each story.
         */
        public long currentSystemTime;
    }
        public ResSellerStory data;
    /**
     * Field initializers give a new Share "0" for ids and counts, "0.0" for price and empty
     * strings elsewhere, so those fields are never null after new. grouponPrice has no initializer
     * and starts null.
     */
    public static class Share implements Serializable {

        public long grouponid = 0;
        public String merchandiseid = "0";
        public String shareurl = "";
        public String grouponruleid = "";
        public String slogon = "";
        public String price = "0.0";
        public String itemimage = "";
        public String abbreviation = "";
        public String description = "";
        public String buyernum = "0";
        public String shareicon = "";
        public String grouponPrice;
    }

    /**
     * RespSellerStoryMaterialEntity uses this class as its row type too, so a change here affects
     * both responses.
     */
    public static class SellerStoryEntity implements Serializable {

        public String sellerid;
        public String favornum;
        public String avatar;
        public String favortime;
        public String storyid;
        public String title;
        public String storybody;
        public String nickname;
        public String coverimage;
        public String storytype;
        public String videopath;
        public String dateline;
        public String shareicon;
        public String soldout;
        public String salerstatus;
        public String videoimg;
        public String buyertotal;
        public String hareurl;
        public String onsale;
        public String publish;
        public String merchurl;
        public String sticking;
        // 商品分享参数
        public String grouponPrice;
        public String isSell;
        public Share share;
        /**
         * images is a plain String array and stays null until it is assigned.
         */
        public String[] images;

    }
}
