/*
 * Carries a cart or buy-now request: a goto flag, a type, whether it came from a header, and a
 * button type.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class CartAndBuyRightNowMsg extends EventHub.UI.Msg {
    /**
     * The codes 0, 1 and 2 are plain ints. The constructor accepts any buttonType without checking
     * it against them.
     */
    public static final int BOTH_BUTTON = 0;
    public static final int SINGLE_RIGHT_NOW = 1;
    public static final int SINGLE_ADD_CAR = 2;

    public boolean isGoto;
    public int type;
    public boolean fromHeader;

    public int buttonType;

    public CartAndBuyRightNowMsg(boolean isGoto, int type, boolean fromHeader, int buttonType) {
        this.isGoto = isGoto;
        this.type = type;
        this.fromHeader = fromHeader;
        this.buttonType = buttonType;
    }
}
