/*
 * Connects a ConfirmExitDialog to its exit and cancel text views by looking them up by id and
 * writing them into the dialog's fields, and clears those fields again on unbind.
 */
package com.pritefen.ui.evaluate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ConfirmExitDialog_ViewBinding implements Unbinder {
    private ConfirmExitDialog target;

    public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmExitDialog_ViewBinding(ConfirmExitDialog target, View source) {
        this.target = target;

        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        ConfirmExitDialog target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;
        target.tvCancel = null;
    }
}
