/*
 * UI event message whose one field, number, is kept as a String rather than a numeric type.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class UpgradeProssMsg extends EventHub.UI.Msg {
    public String number;

    public UpgradeProssMsg(String number) {
        this.number = number;
    }
}
