/*
 * Binds the five views of a product message row to MessageCenterAdapter.ProductViewHolder. The
 * adapter uses this holder for two row kinds: plain product rows and product-details rows. The
 * constructor finds each view in the inflated row, and unbind sets them all back to null. Because
 * unbind clears its target first, a repeated call raises an IllegalStateException.
 */
package com.pritefen.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class MessageCenterAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ProductViewHolder target;

  @UiThread
  public MessageCenterAdapter$ProductViewHolder_ViewBinding(MessageCenterAdapter.ProductViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    // Only this view is fetched without a type, so any View subclass with this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.ProductViewHolder target = this.target;
    // This check makes unbind usable only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvTitle = null;
    target.imageView = null;
    target.line = null;
    target.tvDetail = null;
  }
}
