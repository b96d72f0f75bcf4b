/*
 * Event message with one refresh flag, stored as given by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PayPasswordRefresh extends EventHub.UI.Msg {
    public boolean isRefresh;

    public PayPasswordRefresh(boolean isRefresh){
        this.isRefresh=isRefresh;
    }
}
