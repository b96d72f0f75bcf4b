/*
 * Binds the five views of the QR code screen by id and routes clicks on the info and save rows to
 * the activity's onClick. The constructor finds and casts each view and throws if a view is
 * missing or has the wrong type. It keeps the two clickable views so that unbind can remove their
 * listeners. unbind clears the activity's fields first, then the listeners, and it can run only
 * once per binding.
 */
package com.pritefen.ui.myselect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class MySelectUserInfoQrcodeActivity_ViewBinding implements Unbinder {
  private MySelectUserInfoQrcodeActivity target;

  /**
   * These two views are held only so that unbind can detach the click listeners set below.
   */
  private View infoLayoutClickView;
  private View saveLayoutClickView;

  public MySelectUserInfoQrcodeActivity_ViewBinding(MySelectUserInfoQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySelectUserInfoQrcodeActivity_ViewBinding(final MySelectUserInfoQrcodeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'mInfoLayout' and method 'onClick'");
    target.mInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    infoLayoutClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mTipsImage'", SimpleDraweeView.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mQrcodeLayout'", RelativeLayout.class);
    target.meMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'meMaxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qrcode_save_layout, "field 'mSaveLayout' and method 'onClick'");
    target.mSaveLayout = Utils.castView(view, R.id.qrcode_save_layout, "field 'mSaveLayout'", LinearLayout.class);
    saveLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySelectUserInfoQrcodeActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mTipsImage = null;
    target.mQrcodeLayout = null;
    target.meMaxLayout = null;
    target.mSaveLayout = null;

    // Removing the listeners drops the views' reference to the activity held through the click
    // handlers.
    infoLayoutClickView.setOnClickListener(null);
    infoLayoutClickView = null;
    saveLayoutClickView.setOnClickListener(null);
    saveLayoutClickView = null;
  }
}
