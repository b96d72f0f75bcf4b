/*
 * Event message carrying a tag string and a list of products; the constructor keeps the caller's
 * list reference and does not copy it.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.Product;

import java.util.List;

public class MerchandiseStatusMsg extends EventHub.UI.Msg {
    public String tag;
    public List<Product> list;

    public MerchandiseStatusMsg(String tag, List<Product> list) {
        this.tag = tag;

        this.list = list;
    }
}
