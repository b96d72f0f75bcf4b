/*
 * ButterKnife binding that looks up the share dialog's thirteen views by id and assigns them to
 * its package-private fields. It starts from the dialog's decor view, and unbind sets the same
 * thirteen fields back to null once.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class ShareProductDetailDialog_ViewBinding implements Unbinder {
  private ShareProductDetailDialog target;

  public ShareProductDetailDialog_ViewBinding(ShareProductDetailDialog target) {
    // Searches the decor view, so the window must already hold the content view, as it does after
    // setContentView in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ShareProductDetailDialog_ViewBinding(ShareProductDetailDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails here instead of leaving a
    // null field, and the quoted string names the field in that error.
    target.ivCloseShare = Utils.findRequiredViewAsType(source, R.id.iv_close_share, "field 'ivCloseShare'", ImageView.class);
    target.ivWeacht = Utils.findRequiredViewAsType(source, R.id.ivWeacht, "field 'ivWeacht'", ImageView.class);
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.ivCircle, "field 'ivCircle'", ImageView.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    target.ivQrocodes = Utils.findRequiredViewAsType(source, R.id.ivQrocodes, "field 'ivQrocodes'", ImageView.class);
    target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    target.shareCopyLayout = Utils.findRequiredViewAsType(source, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareProductDetailDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null, so listeners or isEnable calls that touch them
    // must not run afterwards.
    target.ivCloseShare = null;
    target.ivWeacht = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.ivCircle = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.ivQrocodes = null;
    target.shareQrcodeTv = null;
    target.shareQrcodeLayout = null;
    target.ivCopy = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;
  }
}
