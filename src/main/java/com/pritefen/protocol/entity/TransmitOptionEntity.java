/*
 * Carries what one share action needs: text, image list, timestamp and story id, plus optional
 * extras such as a loading dialog, a short link and the seller story it came from. The first
 * constructor sets the share type. The second sets the dialog and link instead.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.view.LoadingDialog;

import java.io.Serializable;
import java.util.List;

public class TransmitOptionEntity implements Serializable {
    public String storyid;
    public int type;
    public String shareText;

    /**
     * Possible values of type.
     */
    public static final int TYPE_CHAT = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_SAVE = 3;

    public List<String> shareImage;
    public String dateline;
    public String tag;
    public LoadingDialog loadingDialog;
    public String sortLink = "";

    public RespSellerStoryEntity.SellerStoryEntity mSellerStoryEntity;

    /**
     * sortLink keeps its initial "" and loadingDialog stays null.
     */
    public TransmitOptionEntity(int type, String shareText, List<String> shareImage, String dateline, String storyid) {
        this.type = type;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.dateline = dateline;
        this.storyid = storyid;
    }

    /**
     * Does not set type, so it keeps the int default 0, which matches none of the TYPE_ constants.
     */
    public TransmitOptionEntity(String sortLink, String shareText, List<String> shareImage, String dateline, String storyid, LoadingDialog loadingDialog) {
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.dateline = dateline;
        this.storyid = storyid;
        this.loadingDialog = loadingDialog;
        this.sortLink = sortLink;
    }

    /**
     * mSellerStoryEntity stays null until this is called.
     */
    public void setEntity(RespSellerStoryEntity.SellerStoryEntity entity) {
        mSellerStoryEntity = entity;
    }
}
