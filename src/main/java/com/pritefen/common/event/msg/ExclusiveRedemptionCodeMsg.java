/*
 * Carries a refresh flag. It extends EventHub.Msg instead of EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ExclusiveRedemptionCodeMsg extends EventHub.Msg{
    public boolean isRefresh;
    public ExclusiveRedemptionCodeMsg(boolean isRefresh){
        this.isRefresh = isRefresh;
    }
}
