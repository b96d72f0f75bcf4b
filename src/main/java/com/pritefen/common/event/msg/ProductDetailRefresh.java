/*
 * Event message carrying one refresh flag, set once by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class ProductDetailRefresh extends EventHub.UI.Msg{
    public boolean refresh;

    public ProductDetailRefresh(boolean refresh){
        this.refresh = refresh;
    }
}
