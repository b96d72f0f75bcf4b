/*
 * Butter Knife binding for AfterSaleActivity, located by its class name when the activity calls
 * ButterKnife.bind(this). The constructor looks up each view by id under the source view and
 * stores it, cast to the field's type, in the activity's package-private fields. unbind clears
 * those fields again and may run only once per binding.
 */
package com.pritefen.ui.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.AfterSaleHeaderView;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used only in that error message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.afterSaleHeaderView = Utils.findRequiredViewAsType(source, R.id.afterSaleHeaderView, "field 'afterSaleHeaderView'", AfterSaleHeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
    target.commonHeadView = null;
    target.afterSaleHeaderView = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPhone = null;
    target.tvReason = null;
    target.tvDesc = null;
    target.gridView = null;
    target.loadingView = null;
    target.imageView = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
