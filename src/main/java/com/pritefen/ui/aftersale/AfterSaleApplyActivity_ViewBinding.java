/*
 * ButterKnife binding for the after-sale apply screen. A constructor looks up each required view
 * by id under a root view and writes it into the activity's fields, and unbind clears them again.
 * Binding must happen before the activity uses those fields. unbind may run only once, after which
 * the activity holds no views from here.
 */
package com.pritefen.ui.aftersale;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MyGridView;

public class AfterSaleApplyActivity_ViewBinding implements Unbinder {
  private AfterSaleApplyActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * window. The layout must therefore be set before this runs.
   */
  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleApplyActivity_ViewBinding(AfterSaleApplyActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field when its id is missing or the
    // view has another type, so no field is silently left null.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the views are nulled, so a second call finds null and
    // throws.
    AfterSaleApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so the activity keeps no reference to these views
    // after unbinding.
    target.commonHeadView = null;
    target.etCount = null;
    target.etPhone = null;
    target.tvReason = null;
    target.llReason = null;
    target.etDes = null;
    target.gridView = null;
    target.btnApply = null;
    target.loadingView = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
