/*
 * Binds the three subtitle-header child views of HeaderProductSubTitleView by resource id and
 * clears them again on unbind. ButterKnife builds this class when the view is bound, and unbind
 * may run only once.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class HeaderProductSubTitleView_ViewBinding implements Unbinder {
  private HeaderProductSubTitleView target;

  public HeaderProductSubTitleView_ViewBinding(HeaderProductSubTitleView target) {
    // With one argument, the target view is itself the root searched for the ids.
    this(target, target);
  }

  public HeaderProductSubTitleView_ViewBinding(HeaderProductSubTitleView target, View source) {
    this.target = target;

    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
  }

  @Override
  public void unbind() {
    HeaderProductSubTitleView target = this.target;
    // Because this.target is cleared before the fields, a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubTitle = null;
    target.ivRightArrow = null;
    target.viewTop = null;
  }
}
