/*
 * Carries a refresh flag behind a getter with no setter. The private field cannot be changed from
 * outside after construction.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class GiftCardRefreshMsg extends EventHub.UI.Msg {

    private boolean isRefresh;

    public GiftCardRefreshMsg(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
