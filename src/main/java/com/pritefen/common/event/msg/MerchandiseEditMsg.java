/*
 * Event message pairing a merchandise type list with an action string, both stored as given.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.Product;

public class MerchandiseEditMsg extends EventHub.UI.Msg {
    public static final String ADD_EDIT = "1";
    public static final String REDUCE_EDIT = "2";
    public Product.IntgMerchTypeList intgmerchtypelist;
    /**
     * The constructor stores any string here; it does not check it against ADD_EDIT ("1") or
     * REDUCE_EDIT ("2").
     */
    public String action;

    public MerchandiseEditMsg(Product.IntgMerchTypeList intgmerchtypelist, String action) {
        this.intgmerchtypelist = intgmerchtypelist;
        this.action = action;

    }
}
