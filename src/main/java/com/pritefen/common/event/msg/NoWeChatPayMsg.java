/*
 * Event message with one boolean flag.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class NoWeChatPayMsg extends EventHub.UI.Msg {
    /**
     * The only constructor always overwrites this true initializer, so the passed value wins.
     */
    public boolean isByWeChatPay = true;

    public NoWeChatPayMsg(boolean isByWeChatPay) {
        this.isByWeChatPay = isByWeChatPay;
    }
}
