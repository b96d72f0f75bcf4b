/*
 * Binds the nineteen view fields of InviteCodePageActivity to views in its layout, and nulls them
 * again on unbind. The constructor must run before the activity touches any of these fields. After
 * unbind, every one of them is null again.
 */
package com.pritefen.ui.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class InviteCodePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind to mark the binding as released.
   */
  private InviteCodePageActivity target;

  public InviteCodePageActivity_ViewBinding(InviteCodePageActivity target) {
    // Looks the views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InviteCodePageActivity_ViewBinding(InviteCodePageActivity target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of another type fails immediately, naming
    // the field in the message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvShareCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_code_title, "field 'tvShareCodeTitle'", TextView.class);
    target.tvShareMyCode = Utils.findRequiredViewAsType(source, R.id.tv_share_my_code, "field 'tvShareMyCode'", TextView.class);
    // Of the three tip views, only tvInviteTip1 is written by the activity, with the highlighted
    // rule text.
    target.tvInviteTip1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip1, "field 'tvInviteTip1'", TextView.class);
    target.tvInviteTip2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip2, "field 'tvInviteTip2'", TextView.class);
    target.tvInviteTip3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_tip3, "field 'tvInviteTip3'", TextView.class);
    target.rlInviteCodeTop = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_top, "field 'rlInviteCodeTop'", RelativeLayout.class);
    target.tvInviteCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_invite_code_title, "field 'tvInviteCodeTitle'", TextView.class);
    target.shareImgTv = Utils.findRequiredViewAsType(source, R.id.share_img_tv, "field 'shareImgTv'", TextView.class);
    // The four share layouts bound here get click listeners in the activity once share data
    // arrives. Their label text views are bound but never written by the activity.
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    target.shareCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    target.rlInviteCodeMiddle = Utils.findRequiredViewAsType(source, R.id.rl_invite_code_middle, "field 'rlInviteCodeMiddle'", RelativeLayout.class);
    target.tvInviteBottomIntro = Utils.findRequiredViewAsType(source, R.id.tv_invite_bottom_intro, "field 'tvInviteBottomIntro'", TextView.class);
    // tvIntro shows the response's share message when it is non-empty.
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteCodePageActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field in the same order in which it was bound.
    target.commonHeadView = null;
    target.tvShareCodeTitle = null;
    target.tvShareMyCode = null;
    target.tvInviteTip1 = null;
    target.tvInviteTip2 = null;
    target.tvInviteTip3 = null;
    target.rlInviteCodeTop = null;
    target.tvInviteCodeTitle = null;
    target.shareImgTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
    target.rlInviteCodeMiddle = null;
    target.tvInviteBottomIntro = null;
    target.tvIntro = null;
  }
}
