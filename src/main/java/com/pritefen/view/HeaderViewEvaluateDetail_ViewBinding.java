/*
 * Looks up HeaderViewEvaluateDetail's five widget fields by id in a source view and nulls them
 * again on unbind. Each lookup throws if the id is missing or the view there is not the expected
 * type. unbind clears the target reference before it clears the fields, so a second call throws
 * instead of running again.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class HeaderViewEvaluateDetail_ViewBinding implements Unbinder {
  private HeaderViewEvaluateDetail target;

  /**
   * Searches the target's own view tree for the ids.
   */
  public HeaderViewEvaluateDetail_ViewBinding(HeaderViewEvaluateDetail target) {
    this(target, target);
  }

  public HeaderViewEvaluateDetail_ViewBinding(HeaderViewEvaluateDetail target, View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewEvaluateDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ivProduct = null;
    target.tvProduct = null;
    target.tvDesc = null;
  }
}
