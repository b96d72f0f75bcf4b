/*
 * Carries one isFirst flag. The constructor argument always replaces the false initializer.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class FirstClickRightsMsg extends EventHub.UI.Msg {
    public boolean isFirst = false;

    public FirstClickRightsMsg(boolean isFirst) {
        this.isFirst = isFirst;
    }
}
