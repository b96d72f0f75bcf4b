/*
 * Fills the image and title fields of a TaskOrderMerchandiseAdapter.ViewHolder from a merchandise
 * item view and clears them again on unbind.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class TaskOrderMerchandiseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskOrderMerchandiseAdapter.ViewHolder target;

    public TaskOrderMerchandiseAdapter$ViewHolder_ViewBinding(TaskOrderMerchandiseAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is missing or the view is not a
        // SimpleDraweeView.
        target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.ivMerchandise, "field 'ivMerchandise'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskOrderMerchandiseAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMerchandise = null;
        target.tvTitle = null;
    }
}
