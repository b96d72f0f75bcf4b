/*
 * Wires InviteView's fields to views found in a source view by id. For seven clickable views it
 * also installs listeners that forward every tap to InviteView.onViewClicked. Those clickable
 * views are kept in this object's own fields, so unbind can clear their listeners after nulling
 * the target's fields. Construct this after the layout is inflated; unbind may run only once.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class InviteView_ViewBinding implements Unbinder {
  private InviteView target;

  /**
   * Each of these fields holds one clickable view, kept only so unbind can detach its listener.
   * Each is set in the constructor alongside the matching target field.
   */
  private View view2131298425;

  private View view2131298415;

  private View view2131298429;

  private View view2131298417;

  private View view2131298703;

  private View view2131298691;

  private View view2131298759;

  /**
   * Uses the target itself as the source, which suits InviteView because its layout is inflated
   * into it.
   */
  public InviteView_ViewBinding(InviteView target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listeners can call it. They keep that reference after
   * this.target is nulled, until unbind removes them.
   */
  public InviteView_ViewBinding(final InviteView target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivHeader'", SimpleDraweeView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.shareImgTv = Utils.findRequiredViewAsType(source, R.id.share_img_tv, "field 'shareImgTv'", TextView.class);
    // For clickable views the lookup and cast are split, so the same View is both stored and given
    // a listener. The message names both the field and the method for the missing-view error.
    view = Utils.findRequiredView(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout' and method 'onViewClicked'");
    target.shareQrcodeLayout = Utils.castView(view, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    view2131298425 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling doClick. All seven
    // listeners call the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_circle_layout, "field 'shareCircleLayout' and method 'onViewClicked'");
    target.shareCircleLayout = Utils.castView(view, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    view2131298415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat_layout, "field 'shareWechatLayout' and method 'onViewClicked'");
    target.shareWechatLayout = Utils.castView(view, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    view2131298429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy_layout, "field 'shareCopyLayout' and method 'onViewClicked'");
    target.shareCopyLayout = Utils.castView(view, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    view2131298417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInviteMoney, "field 'tvInviteMoney' and method 'onViewClicked'");
    target.tvInviteMoney = Utils.castView(view, R.id.tvInviteMoney, "field 'tvInviteMoney'", TextView.class);
    view2131298703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHelp, "field 'tvHelp' and method 'onViewClicked'");
    target.tvHelp = Utils.castView(view, R.id.tvHelp, "field 'tvHelp'", TextView.class);
    view2131298691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", TextView.class);
    view2131298759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlLayoutTips is looked up last and gets no listener. initEntity toggles its visibility.
    target.rlLayoutTips = Utils.findRequiredViewAsType(source, R.id.rlLayoutTips, "field 'rlLayoutTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InviteView target = this.target;
    // Calling unbind twice throws here, before anything else changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's fields are cleared first, so it no longer holds its children through them.
    target.ivHeader = null;
    target.llShare = null;
    target.shareImgTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
    target.tvInviteMoney = null;
    target.tvHelp = null;
    target.tvRule = null;
    target.rlLayoutTips = null;

    // Removing each listener drops that listener's hold on the target. The stored views are then
    // nulled.
    view2131298425.setOnClickListener(null);
    view2131298425 = null;
    view2131298415.setOnClickListener(null);
    view2131298415 = null;
    view2131298429.setOnClickListener(null);
    view2131298429 = null;
    view2131298417.setOnClickListener(null);
    view2131298417 = null;
    view2131298703.setOnClickListener(null);
    view2131298703 = null;
    view2131298691.setOnClickListener(null);
    view2131298691 = null;
    view2131298759.setOnClickListener(null);
    view2131298759 = null;
  }
}
