/*
 * ButterKnife binding for OrderPayStatusActivity. It assigns five view fields and wires the
 * tvDetails and tvBack views to the activity's onViewClicked through debouncing listeners. It
 * keeps those two clicked views in its own fields so that unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class OrderPayStatusActivity_ViewBinding implements Unbinder {
    private OrderPayStatusActivity target;

    /**
     * These references hold the clickable views independently of the activity fields, so listeners
     * can still be removed after those fields are nulled.
     */
    private View tvDetailsClickView;
    private View tvBackClickView;

    public OrderPayStatusActivity_ViewBinding(OrderPayStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public OrderPayStatusActivity_ViewBinding(final OrderPayStatusActivity target, View source) {
        this.target = target;

        View view;
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.ivBuy = Utils.findRequiredViewAsType(source, R.id.ivBuy, "field 'ivBuy'", ImageView.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
        // A single lookup serves both the field and the click listener. The error message names
        // both, so a missing id reports which binding failed.
        view = Utils.findRequiredView(source, R.id.tvDetails, "field 'tvDetails' and method 'onViewClicked'");
        target.tvDetails = Utils.castView(view, R.id.tvDetails, "field 'tvDetails'", TextView.class);
        tvDetailsClickView = view;
        // DebouncingOnClickListener drops further clicks until it re-enables on the next
        // main-thread pass, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        tvBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayStatusActivity target = this.target;
        // A repeated unbind throws because target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonHeadView = null;
        target.ivBuy = null;
        target.tvBuy = null;
        target.tvDetails = null;
        target.tvBack = null;

        // The listeners are removed so that a click after unbinding cannot call back into the
        // destroyed activity.
        tvDetailsClickView.setOnClickListener(null);
        tvDetailsClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
    }
}
