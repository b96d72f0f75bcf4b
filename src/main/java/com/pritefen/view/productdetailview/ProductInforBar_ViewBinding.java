/*
 * Connects ProductInforBar's nine view fields to their ids in the inflated layout, and nulls them
 * all on unbind. Every lookup is required, so the layout must contain each id.
 */
package com.pritefen.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ProductInforBar_ViewBinding implements Unbinder {
  private ProductInforBar target;

  public ProductInforBar_ViewBinding(ProductInforBar target) {
    // The bar itself is both the receiver and the view tree that is searched.
    this(target, target);
  }

  public ProductInforBar_ViewBinding(ProductInforBar target, View source) {
    this.target = target;

    target.tvDetailLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_left_tv, "field 'tvDetailLeftTv'", TextView.class);
    target.tvDetailMainTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_main_tv, "field 'tvDetailMainTv'", TextView.class);
    target.tvDetailSubTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_sub_tv, "field 'tvDetailSubTv'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // The plain lookup is used here because the field is typed View, so no class check is needed.
    target.bootomView = Utils.findRequiredView(source, R.id.bootom_view, "field 'bootomView'");
    target.tvDetailLeftTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_detail_left_tv_two, "field 'tvDetailLeftTvTwo'", TextView.class);
    target.tvDetailMainTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_detail_main_tv_two, "field 'tvDetailMainTvTwo'", TextView.class);
    // If tv_right_info is missing or is not a TextView, construction of the bar fails with an
    // exception that names tvRightInfo.
    target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInforBar target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetailLeftTv = null;
    target.tvDetailMainTv = null;
    target.tvDetailSubTv = null;
    target.ivAction = null;
    target.rlRight = null;
    target.bootomView = null;
    target.tvDetailLeftTvTwo = null;
    target.tvDetailMainTvTwo = null;
    target.tvRightInfo = null;
  }
}
