/*
 * Fills the six view fields of ChatMerchandiseShareActivity by looking up each id under a root
 * view, and nulls them all again on unbind.
 */
package com.pritefen.ui.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ChatMerchandiseShareActivity_ViewBinding implements Unbinder {
  private ChatMerchandiseShareActivity target;

  public ChatMerchandiseShareActivity_ViewBinding(ChatMerchandiseShareActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ChatMerchandiseShareActivity_ViewBinding(ChatMerchandiseShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under the root or the view is not of the
    // named class. The quoted field name goes into that error message.
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", TextView.class);
    target.mShareChatLayout = Utils.findRequiredViewAsType(source, R.id.share_chat_layout, "field 'mShareChatLayout'", LinearLayout.class);
    target.mShareGorupLayout = Utils.findRequiredViewAsType(source, R.id.share_gorup_layout, "field 'mShareGorupLayout'", LinearLayout.class);
    target.mWebveiwLay = Utils.findRequiredViewAsType(source, R.id.webveiw_lay, "field 'mWebveiwLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatMerchandiseShareActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its target before the fields are nulled, so this instance cannot be
    // reused.
    this.target = null;

    target.mCommpleteQrcodeLayout = null;
    target.mContentLayout = null;
    target.mQrcodeSaveLayout = null;
    target.mShareChatLayout = null;
    target.mShareGorupLayout = null;
    target.mWebveiwLay = null;
  }
}
