/*
 * Binds the tip activity's image and layout views by id into its fields and sends clicks on both
 * to its onClick. The root view is the window's decor view unless one is passed in. unbind clears
 * the fields and listeners, and calling it again throws.
 */
package com.pritefen.ui.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class TipsCreateGroupActivity_ViewBinding implements Unbinder {
    private TipsCreateGroupActivity target;

    private View tipsImageView;
    private View tipsLayoutView;

    public TipsCreateGroupActivity_ViewBinding(TipsCreateGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TipsCreateGroupActivity_ViewBinding(final TipsCreateGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tips_image, "field 'mTipsImage' and method 'onClick'");
        target.mTipsImage = Utils.castView(view, R.id.tips_image, "field 'mTipsImage'", ImageView.class);
        tipsImageView = view;
        // The debouncing listener ignores repeated clicks that come in before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Clicks on this layout are forwarded too, although the activity's onClick does nothing
        // for this id.
        view = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout' and method 'onClick'");
        target.mTipsLayout = Utils.castView(view, R.id.tips_layout, "field 'mTipsLayout'", RelativeLayout.class);
        tipsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TipsCreateGroupActivity target = this.target;
        // A null target marks bindings that were already released, so a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTipsImage = null;
        target.mTipsLayout = null;

        // Removing the listeners stops the views from keeping a reference to the activity.
        tipsImageView.setOnClickListener(null);
        tipsImageView = null;
        tipsLayoutView.setOnClickListener(null);
        tipsLayoutView = null;
    }
}
