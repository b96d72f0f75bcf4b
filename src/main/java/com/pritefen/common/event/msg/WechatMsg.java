/*
 * UI event message that carries the access_token string; the field initializer runs first, then
 * the constructor argument overwrites it, even with null.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 微信登录回调 获取access_token 消息*
 */

public class WechatMsg extends EventHub.UI.Msg {

    public String access_token = "";

    public WechatMsg(String access_token) {
        this.access_token = access_token;
    }
}
