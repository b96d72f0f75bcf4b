/*
 * Event message carrying one hot word string, stored unchanged by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：获取热点关键字
 * PackageName ：com.pritefen.common.event.msg
 */
public class SearchHotWordMsg extends EventHub.UI.Msg{

    public String hotWord;
    public SearchHotWordMsg(String hotWord){
        this.hotWord = hotWord;
    }
}
