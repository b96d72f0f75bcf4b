/*
 * One content entry inside a home floor, read by Gson. It holds content type and id, titles,
 * images with width and height, price, tag, selling point and a soldout flag.
 */
package com.pritefen.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeHeadBean implements Serializable{

    /**
     * contentType : 1
     * contentId : 224
     * title : 【特卖会】数据厂商商品用数据库临时SKU/SPU [搜索关键词xxyycc]
     * subTitle :
     * isAbove : false
     * categoryId : 0
     */

    public int contentType;
    public String contentId;
    public String specialTopicId;
    public String title;
    public String subTitle;
    public String imageUrl;
    public String price;
    public String rank;
    /**
     * The field is named Id but reads the JSON key "id" first and also accepts "Id"; categoryId
     * likewise accepts "categoryid".
     */
    @SerializedName(value = "id", alternate = {"Id"})
    public int Id;
    public boolean isAbove;
    @SerializedName(value = "categoryId", alternate = {"categoryid"})
    public int categoryId;
    public String tag;
    public String sellingPoint;
    public int width;
    public int height;
    public String image;
    public int soldout;
}
