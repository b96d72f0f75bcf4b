/*
 * Holds the fields for one share action and is Serializable. Two constructors fill it: the
 * ten-argument one sets the share fields plus the merchandise image and short URL, and the
 * twelve-argument one also sets the merchandise title and price. Setters then adjust single fields
 * in place. showQrCode is set by neither constructor and starts as true.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class ShareEntity implements Serializable {
    public String merchandiseTitle;//商品标题
    public String merchandisePrice;//价格
    public String merchandiseImage;//商品图片
    public String shareShortUrl; //商品短链接

    /**
     * Set by both constructors and by setProductQrCode, and kept separate from showQrCode.
     */
    public boolean productQrCode;

    public String shareTitle;
    public String shareUrl;
    public String shareIcon;
    public String shareDesc;
    public String goodsId;
    public String abbreviation;
    public String from;

    public boolean showQrCode = true;

    /**
     * 不带二维码
     *
     * @param goodsId           商品id
     * @param shareUrl          分享链接
     * @param shareTitle        分享标题
     * @param shareIcon         展示图片
     * @param shareDesc         分享简介
     * @param productQrCode     是否是商品二维码
     * @param abbreviation      点点id
     * @param from              分享来源类型
     */
    public ShareEntity(boolean productQrCode,String merchandiseImage,String shareTitle,String shareUrl,String shareIcon,String shareDesc,String goodsId,String abbreviation,String from,String shareShortUrl){
        // Both constructors take a boolean followed only by strings, so the overloads differ by
        // argument count alone (ten versus twelve), and swapped string arguments compile without
        // error. Here merchandiseTitle and merchandisePrice stay null unless setQrCodeTitle and
        // setQrCodePrice run later.
        this.productQrCode = productQrCode;
        this.merchandiseImage = merchandiseImage;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.shareDesc = shareDesc;
        this.goodsId = goodsId;
        this.abbreviation = abbreviation;
        this.from = from;
        this.shareShortUrl  = shareShortUrl;
    }

    /**
     * 带二维码
     * @param productQrCode 是否是商品二维码
     * @param merchandiseTitle 商品标题
     * @param merchandiseImage 商品图片
     * @param shareShortUrl 二维码链接
     * @param merchandisePrice 商品价格
     * @param shareTitle 分享标题
     * @param shareUrl 分享链接
     * @param shareIcon 展示图片
     * @param shareDesc 分享简介
     * @param goodsId 商品id
     * @param abbreviation 点点id
     * @param from 分享来源类型
     */
    public ShareEntity(boolean productQrCode,String merchandiseTitle,String merchandiseImage,String shareShortUrl,String merchandisePrice,
                       String shareTitle,String shareUrl,String shareIcon,String shareDesc,String goodsId,String abbreviation,String from){
        // Assigns every field except showQrCode, which keeps its default of true.
        this.productQrCode = productQrCode;
        this.merchandiseTitle = merchandiseTitle;
        this.merchandiseImage = merchandiseImage;
        this.shareShortUrl  = shareShortUrl;
        this.merchandisePrice = merchandisePrice;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareIcon = shareIcon;
        this.shareDesc = shareDesc;
        this.goodsId = goodsId;
        this.abbreviation = abbreviation;
        this.from = from;
    }

    /**
     * Setters overwrite one field with no checks, so null or empty values are stored exactly as
     * given.
     */
    public void setShareTitle(String shareTitle){
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl){
        this.shareUrl = shareUrl;
    }

    public void setShareIcon(String shareIcon){
        this.shareIcon = shareIcon;
    }

    public void setShareDesc(String shareDesc){
        this.shareDesc = shareDesc;
    }

    public void setShowQrCode(boolean showQrCode){
        this.showQrCode = showQrCode;
    }

    public void setFrom(String from){
        this.from = from;
    }

    public void setGoodsId(String goodsId){
        this.goodsId = goodsId;
    }

    public void setProductQrCode(boolean productQrCode){
        this.productQrCode = productQrCode;
    }

    /**
     * The setQrCode setters write merchandiseTitle, merchandisePrice, merchandiseImage and
     * shareShortUrl, the fields the twelve-argument constructor adds, under names tied to the QR
     * card rather than to the field names.
     */
    public void setQrCodeTitle(String merchandiseTitle){
        this.merchandiseTitle = merchandiseTitle;
    }

    public void setQrCodePrice(String merchandisePrice){
        this.merchandisePrice = merchandisePrice;
    }

    public void setQrCodeImage(String merchandiseImage){
        this.merchandiseImage = merchandiseImage;
    }

    /**
     * Writes the same shareShortUrl field that the ten-argument constructor takes as its last
     * argument.
     */
    public void setQrCodeUrl(String shareShortUrl){
        this.shareShortUrl = shareShortUrl;
    }
}
