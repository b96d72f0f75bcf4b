/*
 * Binds the views of an InviteMerchandiseDialog layout to the dialog's fields, and later releases
 * them. One constructor looks the views up from the dialog's window decor view. The other looks
 * them up from any given root view. Both fill every field at once. unbind clears those fields, and
 * after that this binding cannot be used again.
 */
package com.pritefen.ui.inviteselector;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InviteMerchandiseDialog_ViewBinding implements Unbinder {
  /**
   * This is the dialog whose fields get filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private InviteMerchandiseDialog target;

  /**
   * Uses the decor view of the dialog's window as the search root. The dialog's content must
   * already be in that window, or the required lookups below fail.
   */
  public InviteMerchandiseDialog_ViewBinding(InviteMerchandiseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteMerchandiseDialog_ViewBinding(InviteMerchandiseDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // absent from source or the view is not of the given class. One missing view therefore aborts
    // the whole binding.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvSelectorName = Utils.findRequiredViewAsType(source, R.id.tv_selector_name, "field 'tvSelectorName'", TextView.class);
    target.tvSelectorDescribe = Utils.findRequiredViewAsType(source, R.id.tv_selector_describe, "field 'tvSelectorDescribe'", TextView.class);
    target.tvSelectorPrice = Utils.findRequiredViewAsType(source, R.id.tv_selector_price, "field 'tvSelectorPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", SimpleDraweeView.class);
    target.rlSvipShareMain = Utils.findRequiredViewAsType(source, R.id.rl_svip_share_main, "field 'rlSvipShareMain'", RelativeLayout.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
    target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.llShareRoot = Utils.findRequiredViewAsType(source, R.id.ll_share_root, "field 'llShareRoot'", LinearLayout.class);
    // viewLine is bound as a plain View, so no type check is made for it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteMerchandiseDialog target = this.target;
    // The first call nulls target before clearing fields, so calling unbind a second time always
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the dialog's references to its views. Any dialog code that reads
    // these fields after unbind sees null.
    target.ivBg = null;
    target.ivAvatar = null;
    target.tvSelectorName = null;
    target.tvSelectorDescribe = null;
    target.tvSelectorPrice = null;
    target.tvOriginalPrice = null;
    target.ivQrcode = null;
    target.rlSvipShareMain = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.ivQrocodes = null;
    target.shareQrcodeTv = null;
    target.shareQrcodeLayout = null;
    target.llShareRoot = null;
    target.viewLine = null;
    target.tvCancel = null;
    target.rlBottom = null;
    target.rlRoot = null;
    target.rlClose = null;
  }
}
