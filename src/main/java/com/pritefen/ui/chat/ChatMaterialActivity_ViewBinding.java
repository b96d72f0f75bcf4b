/*
 * Fills ChatMaterialActivity's bound view fields by looking each id up in a source view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as the
 * source. findRequiredViewAsType is given the field name to use in its failure message. Unbinding
 * is allowed once: a second call finds target null and throws IllegalStateException.
 */
package com.pritefen.ui.chat;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.LoadingView;
import com.pritefen.view.TransmitShareView;

public class ChatMaterialActivity_ViewBinding implements Unbinder {
  private ChatMaterialActivity target;

  public ChatMaterialActivity_ViewBinding(ChatMaterialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatMaterialActivity_ViewBinding(ChatMaterialActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout set by setContentView, which is why the activity binds only
    // after setting its content view.
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridview'", GridView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.option_layout, "field 'mOptionLayout'", LinearLayout.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    target.mTransmitBtn = Utils.findRequiredViewAsType(source, R.id.transmit_btn, "field 'mTransmitBtn'", Button.class);
    target.mTipsText = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTipsText'", TextView.class);
    target.transmitShare = Utils.findRequiredViewAsType(source, R.id.transmitShare, "field 'transmitShare'", TransmitShareView.class);
  }

  @Override
  public void unbind() {
    ChatMaterialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridview = null;
    target.mLoadingView = null;
    target.mOptionLayout = null;
    target.mSaveBtn = null;
    target.mTransmitBtn = null;
    target.mTipsText = null;
    target.transmitShare = null;
  }
}
