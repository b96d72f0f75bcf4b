/*
 * Connects the four @BindView fields of InviteSelectorPosterActivity to their views and clears
 * them again. The one-argument constructor searches the activity's decor view, and the
 * two-argument form searches any given root. Each lookup throws an exception that names the field
 * when the id is absent or the view has another type.
 */
package com.pritefen.ui.inviteselector;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;

public class InviteSelectorPosterActivity_ViewBinding implements Unbinder {
    private InviteSelectorPosterActivity target;

    @UiThread
    public InviteSelectorPosterActivity_ViewBinding(InviteSelectorPosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteSelectorPosterActivity_ViewBinding(InviteSelectorPosterActivity target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_invite_selector_list, "field 'recyclerView'", RecyclerView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
        target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteSelectorPosterActivity target = this.target;
        // target is cleared on the first unbind, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.recyclerView = null;
        target.mLoadingView = null;
        target.tvInvite = null;
    }
}
