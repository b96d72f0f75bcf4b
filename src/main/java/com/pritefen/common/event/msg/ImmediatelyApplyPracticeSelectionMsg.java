/*
 * Carries a single status flag in a public field.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ImmediatelyApplyPracticeSelectionMsg extends EventHub.UI.Msg {
   public boolean status;

    public ImmediatelyApplyPracticeSelectionMsg(boolean status) {
        this.status = status;
    }
}
