/*
 * Callback that asks an implementer to refresh for a new selected state.
 */
package com.pritefen.ui.shopdialog.callback;

public interface SelectedStatus {
    
    void refreshSelectedStatus(boolean isSelected);
}
