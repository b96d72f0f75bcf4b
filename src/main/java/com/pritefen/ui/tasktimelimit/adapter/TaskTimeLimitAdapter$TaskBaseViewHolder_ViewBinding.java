/*
 * Fills the seven views shared by the task row layouts into a
 * TaskTimeLimitAdapter.TaskBaseViewHolder and clears them on unbind; the progress row binding
 * extends it to add its own views.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.TaskMarketView;

public class TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding implements Unbinder {
    private TaskTimeLimitAdapter.TaskBaseViewHolder target;

    public TaskTimeLimitAdapter$TaskBaseViewHolder_ViewBinding(TaskTimeLimitAdapter.TaskBaseViewHolder target, View source) {
        this.target = target;

        // Each id must exist in the row layout with the given type, otherwise the lookup throws
        // naming the quoted field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.taskmarket = Utils.findRequiredViewAsType(source, R.id.taskmarket, "field 'taskmarket'", TaskMarketView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
        // llLayout is looked up as a RelativeLayout, matching its declared field type.
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TaskTimeLimitAdapter.TaskBaseViewHolder target = this.target;
        // A second unbind throws. Subclasses reach this through super.unbind after clearing their
        // own fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDate = null;
        target.tvTime = null;
        target.tvRule = null;
        target.taskmarket = null;
        target.ivStatus = null;
        target.llLayout = null;
    }
}
