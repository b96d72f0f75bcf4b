/*
 * Connects a MySelectAdapter.ProductViewHolder to a row that carries a banner head, a category
 * title and a goods section together. The constructor looks up twenty views by id under source and
 * stores them in the holder, and unbind nulls the same twenty fields and then target.
 * MySelectAdapter.getView builds a holder only for a newly inflated row, so these lookups are not
 * repeated for recycled rows.
 */
package com.pritefen.ui.myselect.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.MyGridView;

public class MySelectAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private MySelectAdapter.ProductViewHolder target;

  public MySelectAdapter$ProductViewHolder_ViewBinding(MySelectAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Every required lookup throws, with the quoted field description in its message, if the id is
    // absent or the view has another class; all twenty ids must therefore exist in the one row
    // layout.
    target.mHeadText = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'mHeadText'", TextView.class);
    target.mCategoryLayout = Utils.findRequiredViewAsType(source, R.id.selection_category_layout, "field 'mCategoryLayout'", LinearLayout.class);
    // Read as a LinearLayout here; ProductViewHolder2's binding expects a RelativeLayout for the
    // same id.
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.select_banner_image, "field 'mHeadImage'", SimpleDraweeView.class);
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.selection_head_layout, "field 'mHeadView'", LinearLayout.class);
    // Both divider lines are fetched as plain Views, so their class is not checked.
    target.mSelectTopLine = Utils.findRequiredView(source, R.id.select_top_line, "field 'mSelectTopLine'");
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.selection_category_name_tv, "field 'mNameText'", TextView.class);
    target.mTopLine = Utils.findRequiredView(source, R.id.product_top_line, "field 'mTopLine'");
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
  }

  @Override
  public void unbind() {
    MySelectAdapter.ProductViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the holder keeps no view references after
    // unbind.
    target.mHeadText = null;
    target.mCategoryLayout = null;
    target.mProductLayout = null;
    target.mHeadImage = null;
    target.mHeadView = null;
    target.mSelectTopLine = null;
    target.mNameText = null;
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

    // Clearing target last drops the binding's own hold on the holder and arms the check above.
    this.target = null;
  }
}
