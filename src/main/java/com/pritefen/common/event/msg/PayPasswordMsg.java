/*
 * Event message pairing an outcome flag with an operation type.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：支付密码
 * PackageName ：com.pritefen.common.event.msg
 */
public class PayPasswordMsg extends EventHub.UI.Msg {
    public static final int SETTING_PWD = 1;
    public static final int SETTING_UPDATE = 2;
    public static final int SETTING_VERIFICATION = 3;

    public boolean optionStatus;
    /**
     * Takes SETTING_PWD, SETTING_UPDATE or SETTING_VERIFICATION (1 to 3); the constructor does not
     * check the range.
     */
    public int optionType;

    public PayPasswordMsg(boolean optionStatus, int optionType) {
        this.optionStatus = optionStatus;
        this.optionType = optionType;
    }
}
