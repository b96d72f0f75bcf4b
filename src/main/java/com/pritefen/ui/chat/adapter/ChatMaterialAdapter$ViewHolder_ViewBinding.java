/*
 * Binds five views of one media grid row to a ChatMaterialAdapter.ViewHolder by resource id and
 * clears them again on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * class.
 */
package com.pritefen.ui.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class ChatMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMaterialAdapter.ViewHolder target;

  public ChatMaterialAdapter$ViewHolder_ViewBinding(ChatMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", SimpleDraweeView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
    target.selectTierIv = Utils.findRequiredViewAsType(source, R.id.select_tier_iv, "field 'selectTierIv'", ImageView.class);
    target.selectViodeIv = Utils.findRequiredViewAsType(source, R.id.select_viode_iv, "field 'selectViodeIv'", ImageView.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatMaterialAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageIv = null;
    target.selectIv = null;
    target.selectTierIv = null;
    target.selectViodeIv = null;
    target.selectLayout = null;
  }
}
