/*
 * Carries a share type code and a merchandise id, stored without any checks.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class InviteSelectorMsg extends EventHub.UI.Msg {
    public int shareType;
    public String merchandiseId;

    public InviteSelectorMsg(int shareType,String merchandiseId) {
        this.shareType = shareType;
        this.merchandiseId = merchandiseId;
    }

}
