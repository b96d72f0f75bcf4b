/*
 * UI event message that pairs an isShow flag with a wxHelpUrl string; the constructor stores both
 * as given.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ZxsWXInfoWriteMsg extends EventHub.UI.Msg {
    public boolean isShow;
    public String wxHelpUrl;
    public ZxsWXInfoWriteMsg(boolean isShow,String wxHelpUrl) {
        this.isShow = isShow;
        this.wxHelpUrl = wxHelpUrl;
    }
}
