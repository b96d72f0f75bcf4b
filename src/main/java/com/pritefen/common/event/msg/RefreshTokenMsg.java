/*
 * Event message whose token field holds the reload tag passed to either constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：当token失效时用于存储参数
 * PackageName ：com.pritefen.common.event.msg
 */
public class RefreshTokenMsg extends EventHub.UI.Msg {
    public String token;

    public RefreshTokenMsg(String reloadTag){
        this.token=reloadTag;
    }
    /**
     * Forwards namespace to the EventHub.UI.Msg constructor; the one-argument form passes none.
     */
    public RefreshTokenMsg(Object namespace, String reloadTag) {
        super(namespace);
        this.token=reloadTag;
    }
}
