/*
 * Carries a status flag for the result of binding an invite code.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class InviteCodeBindSuccess extends EventHub.UI.Msg {
    public boolean status;

    public InviteCodeBindSuccess(boolean status) {
        this.status = status;
    }
}
