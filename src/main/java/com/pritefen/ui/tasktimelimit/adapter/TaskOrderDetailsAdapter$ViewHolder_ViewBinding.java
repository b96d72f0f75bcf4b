/*
 * Fills a TaskOrderDetailsAdapter.ViewHolder with the eight views of an order row, found by
 * resource id under the given root view, and empties those fields again on unbind.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class TaskOrderDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The first unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private TaskOrderDetailsAdapter.ViewHolder target;

    public TaskOrderDetailsAdapter$ViewHolder_ViewBinding(TaskOrderDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from the
        // layout or the view has another type, so the row layout and these types must agree.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
        target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tvProductCount, "field 'tvProductCount'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskOrderDetailsAdapter.ViewHolder target = this.target;
        // Only one unbind is allowed per binding; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPortrait = null;
        target.tvNickName = null;
        target.tvDate = null;
        target.rvList = null;
        target.rlRight = null;
        target.tvProductCount = null;
        target.tvTotal = null;
        target.llLayout = null;
    }
}
