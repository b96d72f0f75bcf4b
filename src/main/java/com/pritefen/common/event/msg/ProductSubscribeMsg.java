/*
 * Event message pairing a merchandise type id with the int traget, both stored as given.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ProductSubscribeMsg extends EventHub.UI.Msg {
    public String merchtypeid;

    public int traget;

    public ProductSubscribeMsg(String merchtypeid,int traget) {
        this.merchtypeid = merchtypeid;
        this.traget = traget;
    }
}
