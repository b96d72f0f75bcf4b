/*
 * Event message identifying a merchandise type by its id string, stored as given by the
 * constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class ProductDetailBottomStatusMsg extends EventHub.UI.Msg {

    public String merchTypeId;

    public ProductDetailBottomStatusMsg(String merchTypeId){
        this.merchTypeId = merchTypeId;
    }
}
