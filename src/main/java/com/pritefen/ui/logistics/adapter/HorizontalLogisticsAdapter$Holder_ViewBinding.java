/*
 * Binds the two views of a HorizontalLogisticsAdapter.Holder from its item layout and clears them
 * again. ButterKnife.bind in the holder constructor creates this binder, and unbind may run only
 * once.
 */
package com.pritefen.ui.logistics.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class HorizontalLogisticsAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the same holder's fields. It is set to null on the first unbind, which
   * marks the binder as spent.
   */
  private HorizontalLogisticsAdapter.Holder target;

  @UiThread
  public HorizontalLogisticsAdapter$Holder_ViewBinding(HorizontalLogisticsAdapter.Holder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalLogisticsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.imageView = null;
  }
}
