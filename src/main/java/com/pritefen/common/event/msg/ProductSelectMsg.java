/*
 * Event message carrying one selected product; it extends EventHub.Msg rather than
 * EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.Product;

public class ProductSelectMsg extends EventHub.Msg {

    public Product product;

    public ProductSelectMsg(Product product) {
        this.product = product;
    }
}
