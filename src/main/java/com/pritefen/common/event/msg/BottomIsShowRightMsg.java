/*
 * Carries a single show-or-hide flag in isShow, set by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class BottomIsShowRightMsg extends EventHub.UI.Msg{
    public boolean isShow;

    public BottomIsShowRightMsg(boolean isShow) {
        this.isShow = isShow;
    }
}
