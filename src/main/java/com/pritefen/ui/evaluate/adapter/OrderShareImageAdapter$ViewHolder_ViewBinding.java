/*
 * Generated ButterKnife binding for the image adapter's view holder. The constructor looks up the
 * required SimpleDraweeView in the item view and stores it in the holder, and unbind clears that
 * reference so the view can be released.
 */
package com.pritefen.ui.evaluate.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class OrderShareImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderShareImageAdapter.ViewHolder target;

    @UiThread
    public OrderShareImageAdapter$ViewHolder_ViewBinding(OrderShareImageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImage = Utils.findRequiredViewAsType(source, R.id.item_product_image, "field 'mImage'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderShareImageAdapter.ViewHolder target = this.target;
        // A second unbind call fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
    }
}
