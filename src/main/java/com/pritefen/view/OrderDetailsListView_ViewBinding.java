/*
 * Binds the list id to OrderDetailsListView's mPagingListView and clears that field on unbind,
 * which throws if it runs twice.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderDetailsListView_ViewBinding implements Unbinder {
    private OrderDetailsListView target;

    public OrderDetailsListView_ViewBinding(OrderDetailsListView target) {
        this(target, target);
    }

    public OrderDetailsListView_ViewBinding(OrderDetailsListView target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks the list id or that view isn't a
        // ListView.
        target.mPagingListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mPagingListView'", ListView.class);
    }

    @Override
    public void unbind() {
        OrderDetailsListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPagingListView = null;
    }
}
