/*
 * Event message reporting a save with a tag, a status code and a message text, all set by the
 * constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：保存二维码和精美图片的通知
 * PackageName ：com.pritefen.common.event.msg
 */
public class SaveMaterialMsg extends EventHub.UI.Msg {

    public static final int SAVE_ITEM_IMAGE = 1;
    public static final int SAVE_ITEM_VIDEO = 2;
    public static final int SAVE_ITEM_TRANSMIT = 3;
    /**
     * Status codes use 1 to 3, the same numbers as the SAVE_ITEM_ constants, so a bare value does
     * not show which set it came from.
     */
    public static final int SUCCEED = 1;
    public static final int FAIL = 2;
    public static final int SAVE = 3;
    public String tag;//tag 的值是二维码的地址和精美图片的地址
    public int status;//1：成功；2：失败；3：保存启动
    /**
     * The constructor does not set imagesEmpty, qrcodeEmpty or saveType, so they stay false, false
     * and 0 unless assigned afterwards.
     */
    public boolean imagesEmpty;
    public boolean qrcodeEmpty;
    public int saveType;
    public String message;

    public SaveMaterialMsg(String tag , int status ,String msg){
        this.tag = tag;
        this.status = status;
        this.message = msg;
    }

}
