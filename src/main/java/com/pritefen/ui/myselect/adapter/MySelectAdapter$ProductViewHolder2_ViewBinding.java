/*
 * Connects a MySelectAdapter.ProductViewHolder2 to a goods row. The constructor looks up fourteen
 * views under source by id, checks each against its field's type, and writes them into the
 * holder's package-visible fields. unbind nulls the same fourteen fields and then its own target,
 * so the holder keeps no view references; it may be called once.
 */
package com.pritefen.ui.myselect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MyGridView;

public class MySelectAdapter$ProductViewHolder2_ViewBinding implements Unbinder {
  private MySelectAdapter.ProductViewHolder2 target;

  public MySelectAdapter$ProductViewHolder2_ViewBinding(MySelectAdapter.ProductViewHolder2 target, View source) {
    this.target = target;

    // The top line is fetched as a plain View, so any view class with that id is accepted.
    target.mTopLine = Utils.findRequiredView(source, R.id.product_top_line, "field 'mTopLine'");
    // A missing id, or a view not of the requested class, fails with an exception whose message
    // carries the quoted field description.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'mImage'", SimpleDraweeView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.product_title_tv, "field 'mTitleText'", TextView.class);
    target.mViipriceText = Utils.findRequiredViewAsType(source, R.id.product_viiprice_tv, "field 'mViipriceText'", TextView.class);
    target.mEarningsText = Utils.findRequiredViewAsType(source, R.id.product_earnings_tv, "field 'mEarningsText'", TextView.class);
    target.mPurchaseText = Utils.findRequiredViewAsType(source, R.id.product_purchase_tv, "field 'mPurchaseText'", TextView.class);
    target.mGroupImage = Utils.findRequiredViewAsType(source, R.id.product_group_iv, "field 'mGroupImage'", ImageView.class);
    target.mGroupLayout = Utils.findRequiredViewAsType(source, R.id.product_group_layout, "field 'mGroupLayout'", LinearLayout.class);
    target.mCopyImage = Utils.findRequiredViewAsType(source, R.id.product_copy_iv, "field 'mCopyImage'", ImageView.class);
    target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.product_copy_layout, "field 'mCopyLayout'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.product_share_iv, "field 'mShareImage'", ImageView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.product_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mProductTagsBar = Utils.findRequiredViewAsType(source, R.id.product_tag, "field 'mProductTagsBar'", MyGridView.class);
    // product_layout must be a RelativeLayout here, while ProductViewHolder's binding reads the
    // same id as a LinearLayout, so the two holders cannot share one layout.
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySelectAdapter.ProductViewHolder2 target = this.target;
    // Throws when called a second time, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopLine = null;
    target.mImage = null;
    target.mTitleText = null;
    target.mViipriceText = null;
    target.mEarningsText = null;
    target.mPurchaseText = null;
    target.mGroupImage = null;
    target.mGroupLayout = null;
    target.mCopyImage = null;
    target.mCopyLayout = null;
    target.mShareImage = null;
    target.mShareLayout = null;
    target.mProductTagsBar = null;
    target.mProductLayout = null;

    // Cleared last, which is what makes a repeat call fail the check above.
    this.target = null;
  }
}
