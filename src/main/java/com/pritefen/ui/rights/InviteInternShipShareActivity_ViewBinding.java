/*
 * Connects each @BindView field of InviteInternShipShareActivity to its view in the layout.
 * ButterKnife.bind(this) in the activity creates this class, and its constructor looks up every id
 * under a root view and assigns the result to the matching field. unbind reverses this by setting
 * every field back to null, and it can succeed only once per instance.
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
import com.pritefen.view.CommonHeadView;

public class InviteInternShipShareActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private InviteInternShipShareActivity target;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout, including the header view.
   */
  public InviteInternShipShareActivity_ViewBinding(InviteInternShipShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteInternShipShareActivity_ViewBinding(InviteInternShipShareActivity target,
      View source) {
    this.target = target;

    // If an id is missing or the view has the wrong type, findRequiredViewAsType throws an
    // exception whose message includes the quoted field description. Binding therefore fails right
    // away instead of leaving a null field that would fail later in a listener.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.tvInviteNote = Utils.findRequiredViewAsType(source, R.id.tv_invite_note, "field 'tvInviteNote'", TextView.class);
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.llSubtitle = Utils.findRequiredViewAsType(source, R.id.ll_subtitle, "field 'llSubtitle'", LinearLayout.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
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
    // viewLine is declared as a plain View, so no type cast or type check is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    InviteInternShipShareActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields marks this binding as used. The fields are
    // then set to null so the activity no longer holds its views after unbinding.
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.rlName = null;
    target.tvInviteNote = null;
    target.ivCard = null;
    target.llSubtitle = null;
    target.tvRule = null;
    target.ivQrcodeShare = null;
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
    target.commonHeadView = null;
  }
}
