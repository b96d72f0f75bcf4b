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

public class MessageDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailsAdapter.ViewHolder target;

  @UiThread
  public MessageDetailsAdapter$ViewHolder_ViewBinding(MessageDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mDateText = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateText'", TextView.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mContentImage = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'mContentImage'", SimpleDraweeView.class);
    target.mMoreText = Utils.findRequiredViewAsType(source, R.id.more_tv, "field 'mMoreText'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.nikename_tv, "field 'mNameText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDateText = null;
    target.mAvatorImage = null;
    target.mTitleText = null;
    target.mContentImage = null;
    target.mMoreText = null;
    target.mContentLayout = null;
    target.mLayout = null;
    target.mNameText = null;
  }
}
