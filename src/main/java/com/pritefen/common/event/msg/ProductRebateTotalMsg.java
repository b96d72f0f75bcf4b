/*
 * Event message carrying a total rebate as a string, passed through without parsing or formatting.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class ProductRebateTotalMsg extends EventHub.UI.Msg {
    public String totalRebate;

    public ProductRebateTotalMsg (String totalRebate){
        this.totalRebate = totalRebate;
    }

}
