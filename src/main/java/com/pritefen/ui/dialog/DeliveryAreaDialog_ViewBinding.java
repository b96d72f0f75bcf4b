/*
 * Fills the eight view fields of a DeliveryAreaDialog from the source view. The one-argument
 * constructor takes the source from the dialog window's decor view, so the views are found only
 * after setContentView. Each lookup fails with an exception naming the field when the id is absent
 * or the view has another type. The dialog attaches its own click listeners, so none are set here.
 * unbind() nulls the fields once and throws if called again.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class DeliveryAreaDialog_ViewBinding implements Unbinder {
  private DeliveryAreaDialog target;

  public DeliveryAreaDialog_ViewBinding(DeliveryAreaDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAreaDialog_ViewBinding(DeliveryAreaDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.tvContentArea = Utils.findRequiredViewAsType(source, R.id.tv_content_area, "field 'tvContentArea'", TextView.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    // tvContentIntro must be bound before DeliveryAreaDialog.onCreate reads its text. This holds
    // because ButterKnife.bind runs before that read.
    target.tvContentIntro = Utils.findRequiredViewAsType(source, R.id.tv_content_intro, "field 'tvContentIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAreaDialog target = this.target;
    // A null target means unbind has already run, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.btnComplete = null;
    target.tvContentArea = null;
    target.tvIntroTitle = null;
    target.tvContentIntro = null;
  }
}
