/*
 * Binds each view field of ProductShareAdapter.ViewHolder to its view in a share-row layout, and
 * clears those fields again. The constructor looks up each id in the given source view and casts
 * the view to the field's type. unbind nulls the same fields and drops the stored holder, so each
 * binding can be released only once.
 */
package com.pritefen.ui.product.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MyGridView;

public class ProductShareAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private ProductShareAdapter.ViewHolder target;

  @UiThread
  public ProductShareAdapter$ViewHolder_ViewBinding(ProductShareAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, and the quoted field name appears in that error. Every lookup here follows
    // that rule, so the layout must hold all seventeen ids.
    target.mTypeText = Utils.findRequiredViewAsType(source, R.id.product_comment_tv, "field 'mTypeText'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.product_firend_image, "field 'mImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.product_firend_name_tv, "field 'mNameText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.product_firend_date_tv, "field 'mDateText'", TextView.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.product_firend_comment_tv, "field 'mCommentText'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.product_firend_grid, "field 'mGridView'", MyGridView.class);
    target.mSaveImage = Utils.findRequiredViewAsType(source, R.id.product_save_iv, "field 'mSaveImage'", ImageView.class);
    target.mSaveText = Utils.findRequiredViewAsType(source, R.id.product_save_tv, "field 'mSaveText'", TextView.class);
    target.mSaveLayout = Utils.findRequiredViewAsType(source, R.id.product_save_layout, "field 'mSaveLayout'", LinearLayout.class);
    target.mCopyImage = Utils.findRequiredViewAsType(source, R.id.product_copy_iv, "field 'mCopyImage'", ImageView.class);
    target.mCopyText = Utils.findRequiredViewAsType(source, R.id.product_copy_tv, "field 'mCopyText'", TextView.class);
    target.mCopyLayout = Utils.findRequiredViewAsType(source, R.id.product_copy_layout, "field 'mCopyLayout'", LinearLayout.class);
    target.mShareImage = Utils.findRequiredViewAsType(source, R.id.product_share_iv, "field 'mShareImage'", ImageView.class);
    target.mShareText = Utils.findRequiredViewAsType(source, R.id.product_share_tv, "field 'mShareText'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.product_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.mProductCommentLayout = Utils.findRequiredViewAsType(source, R.id.product_comment_layout, "field 'mProductCommentLayout'", LinearLayout.class);
    target.mProductTopLayout = Utils.findRequiredViewAsType(source, R.id.product_top_layout, "field 'mProductTopLayout'", LinearLayout.class);
  }

  /**
   * Nulling the fields lets the views be collected while the holder itself lives on. A second call
   * finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductShareAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before any field is touched, so the fields are released only
    // once.
    this.target = null;

    // The fields cleared here are the same ones bound in the constructor. A field added there must
    // also be nulled here.
    target.mTypeText = null;
    target.mImage = null;
    target.mNameText = null;
    target.mDateText = null;
    target.mCommentText = null;
    target.mGridView = null;
    target.mSaveImage = null;
    target.mSaveText = null;
    target.mSaveLayout = null;
    target.mCopyImage = null;
    target.mCopyText = null;
    target.mCopyLayout = null;
    target.mShareImage = null;
    target.mShareText = null;
    target.mShareLayout = null;
    target.mProductCommentLayout = null;
    target.mProductTopLayout = null;
  }
}
