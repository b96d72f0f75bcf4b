/*
 * Carries share data from RespinvteShareJsAppEntity, stored unchanged in shareData.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespinvteShareJsAppEntity;

public class InviteWeChatDataMsg extends EventHub.UI.Msg {
   public RespinvteShareJsAppEntity.Data shareData;

    public InviteWeChatDataMsg(RespinvteShareJsAppEntity.Data shareData) {
        this.shareData = shareData;
    }
}
