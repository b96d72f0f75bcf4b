/*
 * Holds one picture or video entry for an after-sale application. An entry is built either from a
 * local resource id or from a URL, and is tagged with a type code and a source code; title,
 * duration and playback progress are filled in later through setters.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class AfterSaleApplyEntity implements Serializable {
    /**
     * Type codes are plain ints with no check: the add entries use 1 and 3, the picture and video
     * entries use 0 and 2.
     */
    public static final int TYPE_ADD_PIC = 1;//默认
    public static final int TYPE_PIC = 0;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ADD_VIDEO = 3;

    public static final int SHOW_DELETE = 0;
    public static final int HIDDEN_DELETE = 1;

    public int localRes;
    public String url;
    public String title;
    public int duration;
    public int type;
    public int source;//0-客户端，1-biubiu

    public int curProgress;//当前播放进度


    /*默认样式*/
    public AfterSaleApplyEntity(int localRes, int type, int source) {
        // Local-resource form: url stays null.
        this.localRes = localRes;
        this.type = type;
        this.source = source;
    }

    /**
     * URL form: localRes stays 0.
     */
    public AfterSaleApplyEntity(String url, int type, int source) {
        this.url = url;
        this.type = type;
        this.source = source;
    }

    public void setLocalRes(int localRes) {
        this.localRes = localRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setCurProgress(int curProgress) {
        this.curProgress = curProgress;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
