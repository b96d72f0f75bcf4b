/*
 * Generated ButterKnife binding that fills TransmitShareView's view fields by id and wires clicks.
 * Three layouts also get a DebouncingOnClickListener that forwards to target.onViewClicked. Their
 * View references are kept so that unbind can detach those listeners later. unbind nulls every
 * field and listener once; a second call throws.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class TransmitShareView_ViewBinding implements Unbinder {
  private TransmitShareView target;

  /**
   * Kept only so unbind can remove the listeners; the target's own fields are nulled separately.
   */
  private View shareCircleLayoutView;
  private View shareWechatLayoutView;
  private View shareCopyLayoutView;

  /**
   * Uses the view itself as the source, so every id is searched within its own inflated children.
   */
  public TransmitShareView_ViewBinding(TransmitShareView target) {
    this(target, target);
  }

  public TransmitShareView_ViewBinding(final TransmitShareView target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable layout, which needs both a field assignment and a
    // listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
    target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
    target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
    target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
    // Lookup and cast are split so the same View can also receive the listener; the description
    // names both the field and the method for error reporting.
    view = Utils.findRequiredView(source, R.id.share_circle_layout, "field 'shareCircleLayout' and method 'onViewClicked'");
    target.shareCircleLayout = Utils.castView(view, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
    shareCircleLayoutView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, then
    // calls doClick, which passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wechat_layout, "field 'shareWechatLayout' and method 'onViewClicked'");
    target.shareWechatLayout = Utils.castView(view, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    shareWechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shareCopyTv = Utils.findRequiredViewAsType(source, R.id.share_copy_tv, "field 'shareCopyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_copy_layout, "field 'shareCopyLayout' and method 'onViewClicked'");
    target.shareCopyLayout = Utils.castView(view, R.id.share_copy_layout, "field 'shareCopyLayout'", LinearLayout.class);
    shareCopyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing this.target first makes unbind one-shot: the null check
    // throws on any repeat call.
    TransmitShareView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBannerTv = null;
    target.shareQrcodeTv = null;
    target.shareQrcodeLayout = null;
    target.shareCircleTv = null;
    target.shareCircleLayout = null;
    target.shareWechatTv = null;
    target.shareWechatLayout = null;
    target.shareCopyTv = null;
    target.shareCopyLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the layouts no
    // longer reach the view through them.
    shareCircleLayoutView.setOnClickListener(null);
    shareCircleLayoutView = null;
    shareWechatLayoutView.setOnClickListener(null);
    shareWechatLayoutView = null;
    shareCopyLayoutView.setOnClickListener(null);
    shareCopyLayoutView = null;
  }
}
