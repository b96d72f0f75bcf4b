/*
 * Connects QRCodeShareActivity to its layout. The constructor looks up seventeen required views by
 * id and stores each one, cast to its declared type, in the activity's fields, and unbind clears
 * them. No click listeners are attached here, because the activity registers itself as listener in
 * initData.
 */
package com.pritefen.ui.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class QRCodeShareActivity_ViewBinding implements Unbinder {
  private QRCodeShareActivity target;

  public QRCodeShareActivity_ViewBinding(QRCodeShareActivity target) {
    // This searches the window's decor view, so it only finds the views after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every lookup below searches. The one-argument constructor passes the
   * decor view.
   */
  public QRCodeShareActivity_ViewBinding(QRCodeShareActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the layout or
    // the view has another type. A layout change therefore breaks binding at once, not later
    // through a null field.
    target.mQrcodeTitleText = Utils.findRequiredViewAsType(source, R.id.qrcode_title_tv, "field 'mQrcodeTitleText'", TextView.class);
    target.mQrcodeTipsImage = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'mQrcodeTipsImage'", SimpleDraweeView.class);
    target.mQrcodeTipsText = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_tv, "field 'mQrcodeTipsText'", TextView.class);
    target.mQrcodeQrcodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_qrcode_iv, "field 'mQrcodeQrcodeImage'", SimpleDraweeView.class);
    target.mQrcodePriceText = Utils.findRequiredViewAsType(source, R.id.qrcode_price_tv, "field 'mQrcodePriceText'", TextView.class);
    target.mQrcodeInfoText = Utils.findRequiredViewAsType(source, R.id.qrcode_info_tv, "field 'mQrcodeInfoText'", TextView.class);
    target.mQrcodeLogoImage = Utils.findRequiredViewAsType(source, R.id.qrcode_logo_iv, "field 'mQrcodeLogoImage'", SimpleDraweeView.class);
    target.mCompleteInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'mCompleteInfoLayout'", LinearLayout.class);
    target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    target.qrcodeMiddleLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_middle_layout, "field 'qrcodeMiddleLayout'", RelativeLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QRCodeShareActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null, so the activity no longer references these views, and any use of
    // these fields after unbind sees null.
    target.mQrcodeTitleText = null;
    target.mQrcodeTipsImage = null;
    target.mQrcodeTipsText = null;
    target.mQrcodeQrcodeImage = null;
    target.mQrcodePriceText = null;
    target.mQrcodeInfoText = null;
    target.mQrcodeLogoImage = null;
    target.mCompleteInfoLayout = null;
    target.mCommpleteQrcodeLayout = null;
    target.qrcodeMiddleLayout = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.commpleteMaxLayout = null;
  }
}
