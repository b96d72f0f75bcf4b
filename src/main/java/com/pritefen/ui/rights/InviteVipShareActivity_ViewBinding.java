/*
 * Binds each view field of InviteVipShareActivity to its view by id and clears the fields again on
 * unbind, following ButterKnife's generated-binding pattern that ButterKnife.bind(this) in the
 * activity relies on.
 */
package com.pritefen.ui.rights;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InviteVipShareActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the fields; set to null on unbind, which marks the binding as
   * cleared.
   */
  private InviteVipShareActivity target;

  /**
   * Uses the window's decor view as the lookup root, so every id below is searched in the whole
   * content hierarchy, and binding must therefore follow setContentView.
   */
  public InviteVipShareActivity_ViewBinding(InviteVipShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteVipShareActivity_ViewBinding(InviteVipShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // quotes the field description in the message. A layout change that drops or retypes a view
    // therefore fails at bind time rather than later.
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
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
    // viewLine is declared as plain View, so no cast is needed and findRequiredView is used.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteVipShareActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivSquareImg = null;
    target.ivQrcodeShare = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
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
  }
}
