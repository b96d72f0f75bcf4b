/*
 * UI event message with an int status; the class names two values for it, SUPRE_VIP as 1 and
 * ZXS_VIP as 2.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Vip 会员状态 *
 */

public class VIPStatusMsg extends EventHub.UI.Msg {
    public static int ZXS_VIP = 2;
    public static int SUPRE_VIP = 1;
    public int status;
    public VIPStatusMsg(int status) {
        this.status = status;
    }
}
