/*
 * Carries one approval flag. The constructor argument always replaces the field's false
 * initializer.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ApplyPracticeSelectionApprovedMsg extends EventHub.UI.Msg {
    public boolean isApproved = false;

    public ApplyPracticeSelectionApprovedMsg(boolean isApproved) {
        this.isApproved = isApproved;
    }
}
