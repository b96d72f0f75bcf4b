/*
 * Binds the six view fields of ShareActivity by id and clears them on unbind. The two-argument
 * constructor resolves each id in the given root and casts all of them except viewTop to their
 * field types; viewTop is kept as a plain View. unbind nulls every field and the target, and a
 * second call throws.
 */
package com.pritefen.ui.share;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.SharePicView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Using the decor view as the root means the content layout must already be set, as
    // ShareActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Any id missing from the layout makes its lookup throw with the quoted field name, so the
    // layout and these fields must stay in step.
    target.ivShareLeft = Utils.findRequiredViewAsType(source, R.id.iv_share_left, "field 'ivShareLeft'", ImageView.class);
    target.ivShareRight = Utils.findRequiredViewAsType(source, R.id.iv_share_right, "field 'ivShareRight'", ImageView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.spvShareItem = Utils.findRequiredViewAsType(source, R.id.spv_share_item, "field 'spvShareItem'", SharePicView.class);
    target.vpShareItems = Utils.findRequiredViewAsType(source, R.id.vp_share_items, "field 'vpShareItems'", ViewPager.class);
    target.llShareGallery = Utils.findRequiredViewAsType(source, R.id.ll_share_gallery, "field 'llShareGallery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which is what makes a repeated unbind fail at the
    // null check above.
    this.target = null;

    target.ivShareLeft = null;
    target.ivShareRight = null;
    target.viewTop = null;
    target.spvShareItem = null;
    target.vpShareItems = null;
    target.llShareGallery = null;
  }
}
