/*
 * Binds the tips activity's text view and close layout by id, and clears both on unbind, which may
 * run only once.
 */
package com.pritefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class RecommendTipsActivity_ViewBinding implements Unbinder {
    private RecommendTipsActivity target;

    /**
     * Uses the window's decor view as the root, so the lookups search the activity's whole view
     * tree.
     */
    public RecommendTipsActivity_ViewBinding(RecommendTipsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RecommendTipsActivity_ViewBinding(RecommendTipsActivity target, View source) {
        this.target = target;

        target.mTipsText = Utils.findRequiredViewAsType(source, R.id.complete_tips_tv, "field 'mTipsText'", TextView.class);
        target.mTipsCloseLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mTipsCloseLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendTipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsText = null;
        target.mTipsCloseLayout = null;
    }
}
