/*
 * Event message with one status flag, stored as given; it has no other fields.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：商品详情处自提点分享
 * PackageName ：com.pritefen.common.event.msg
 */
public class ProductDetailShareDialogMsg extends EventHub.UI.Msg {
    public boolean status;

    public ProductDetailShareDialogMsg(boolean status){
        this.status=status;
    }
}
