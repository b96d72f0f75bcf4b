package com.pritefen.ui.message.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.PointView;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mPointView = Utils.findRequiredViewAsType(source, R.id.point_view, "field 'mPointView'", PointView.class);
    target.mAvatorLayout = Utils.findRequiredViewAsType(source, R.id.avator_layout, "field 'mAvatorLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
    target.mMessageLayout = Utils.findRequiredViewAsType(source, R.id.message_layout, "field 'mMessageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatorImage = null;
    target.mPointView = null;
    target.mAvatorLayout = null;
    target.mTitleText = null;
    target.mInfoText = null;
    target.mDateText = null;
    target.mMessageLayout = null;
  }
}
