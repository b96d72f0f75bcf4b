package com.pritefen.common.event;

/**
 * Outcome of a VIP purchase, for the screen waiting on it.
 */
public class BuyVipResultMsg extends EventHub.UI.Msg {
    public static final int BUY_SUCCEED = 1;
    public static final int BUY_FAIL = 2;

    public int status;

    public BuyVipResultMsg(int status) {
        this.status = status;
    }
}
