/*
 * Binds the seven view fields of ChatTipsActivity from a root view. It also attaches a debounced
 * click listener to the close layout that forwards to the activity's onClick. unbind nulls the
 * fields and detaches that listener.
 */
package com.pritefen.ui.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ChatTipsActivity_ViewBinding implements Unbinder {
  private ChatTipsActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View closeLayoutView;

  public ChatTipsActivity_ViewBinding(ChatTipsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTipsActivity_ViewBinding(final ChatTipsActivity target, View source) {
    this.target = target;

    View view;
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameText'", TextView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagText'", TextView.class);
    // Looked up untyped first because the same view is both stored in a field and given a
    // listener; castView then checks its class.
    view = Utils.findRequiredView(source, R.id.close_layout, "field 'mCloseLayout' and method 'onClick'");
    target.mCloseLayout = Utils.castView(view, R.id.close_layout, "field 'mCloseLayout'", RelativeLayout.class);
    closeLayoutView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable step runs on
    // the main thread, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTipsImage = Utils.findRequiredViewAsType(source, R.id.tips_iv, "field 'mTipsImage'", SimpleDraweeView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatorImage = null;
    target.mNameText = null;
    target.mTagText = null;
    target.mCloseLayout = null;
    target.mTipsImage = null;
    target.mTitleText = null;
    target.mInfoTv = null;

    // Detaching the listener ends the view's reference to the anonymous class that holds target.
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
