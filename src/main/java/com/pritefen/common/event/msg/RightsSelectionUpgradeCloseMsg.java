/*
 * Event message with one close flag; the constructor always sets it, so the false default never
 * survives.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：关闭权益礼包升级View
 * PackageName ：com.pritefen.common.event.msg
 */
public class RightsSelectionUpgradeCloseMsg extends EventHub.UI.Msg {
    public boolean isClose = false;
    public RightsSelectionUpgradeCloseMsg(boolean isClose){
        this.isClose = isClose;
    }
}
