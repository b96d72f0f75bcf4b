/*
 * Event message with one refresh flag, stored unchanged by its only constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class ProductCountDownRefresh extends EventHub.UI.Msg{
    public boolean refresh;

    public ProductCountDownRefresh(boolean refresh){
        this.refresh = refresh;
    }
}
