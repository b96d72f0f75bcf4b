/*
 * Looks up each of the activity's views by id under a root view, assigns them to its
 * package-visible fields, and routes clicks on the info and save layouts to target.onClick. The
 * one-argument constructor uses the window's decor view as root. unbind clears the fields and
 * click listeners, and it may run once only.
 */
package com.pritefen.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class MyPageQrcodeActivity_ViewBinding implements Unbinder {
  private MyPageQrcodeActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target fields are cleared.
   */
  private View infoLayoutView;
  private View saveLayoutView;

  public MyPageQrcodeActivity_ViewBinding(MyPageQrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPageQrcodeActivity_ViewBinding(final MyPageQrcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted text naming the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'mInfoLayout' and method 'onClick'");
    target.mInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    infoLayoutView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mTipsImage'", ImageView.class);
    target.mQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mQrcodeLayout'", RelativeLayout.class);
    target.meMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'meMaxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.qrcode_save_layout, "field 'mSaveLayout' and method 'onClick'");
    target.mSaveLayout = Utils.castView(view, R.id.qrcode_save_layout, "field 'mSaveLayout'", LinearLayout.class);
    saveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_layout, "field 'mLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPageQrcodeActivity target = this.target;
    // A second call finds target null and throws, since the first call already cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoLayout = null;
    target.mTipsImage = null;
    target.mQrcodeLayout = null;
    target.meMaxLayout = null;
    target.mSaveLayout = null;
    target.mLayout = null;

    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    saveLayoutView.setOnClickListener(null);
    saveLayoutView = null;
  }
}
