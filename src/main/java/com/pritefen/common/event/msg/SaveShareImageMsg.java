/*
 * Event message carrying a list of strings named url, kept by reference rather than copied.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

import java.util.List;

/**
 * Description ：保存分享图片数据事件
 * PackageName ：com.pritefen.common.event.msg
 */
public class SaveShareImageMsg extends EventHub.UI.Msg {
    public List<String> url;

    public SaveShareImageMsg(List<String> url){
        this.url = url;
    }

}
