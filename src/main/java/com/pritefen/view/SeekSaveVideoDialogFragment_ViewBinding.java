/*
 * Binds the dialog fragment's fields to views in its inflated layout and routes clicks on two of
 * them to the fragment's onClick. The constructor looks up each view by id through ButterKnife's
 * required-view helpers, which fail if a view is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners. unbind clears every field the
 * constructor filled and may run only once per instance.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class SeekSaveVideoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private SeekSaveVideoDialogFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View view2131298303;
  private View view2131298287;

  public SeekSaveVideoDialogFragment_ViewBinding(final SeekSaveVideoDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mOneText = Utils.findRequiredViewAsType(source, R.id.seek_save_one_tv, "field 'mOneText'", TextView.class);
    target.mOneLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_one_layout, "field 'mOneLayout'", LinearLayout.class);
    target.mTwoText = Utils.findRequiredViewAsType(source, R.id.seek_save_two_tv, "field 'mTwoText'", TextView.class);
    target.mTwoLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_two_layout, "field 'mTwoLayout'", LinearLayout.class);
    target.mThreeText = Utils.findRequiredViewAsType(source, R.id.seek_save_three_tv, "field 'mThreeText'", TextView.class);
    target.mThreeLayout = Utils.findRequiredViewAsType(source, R.id.seek_save_three_layout, "field 'mThreeLayout'", LinearLayout.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.seek_wechat_iv, "field 'mWechatImage' and method 'onClick'");
    target.mWechatImage = Utils.castView(view, R.id.seek_wechat_iv, "field 'mWechatImage'", SimpleDraweeView.class);
    view2131298303 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_save_cancal, "field 'mSaveCancal' and method 'onClick'");
    target.mSaveCancal = Utils.castView(view, R.id.seek_save_cancal, "field 'mSaveCancal'", RelativeLayout.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlClose is bound without a listener; onCreateDialog attaches its own.
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekSaveVideoDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOneText = null;
    target.mOneLayout = null;
    target.mTwoText = null;
    target.mTwoLayout = null;
    target.mThreeText = null;
    target.mThreeLayout = null;
    target.mWechatImage = null;
    target.mSaveCancal = null;
    target.rlClose = null;

    // Detaching the listeners drops their captured references to the fragment.
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131298287.setOnClickListener(null);
    view2131298287 = null;
  }
}
