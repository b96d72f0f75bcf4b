/*
 * Binds the order-share dialog's seven views by resource id into its package-visible fields, and
 * clears those fields again on unbind. The one-argument constructor searches the dialog window's
 * decor view, so binding must come after the dialog's content view is set. The two-argument form
 * can search any root view. Each lookup is required: a missing id or a widget of the wrong type
 * throws while binding, and the message names the field. No click listeners are attached here, so
 * unbind only has to null the fields.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderShowShareDialog_ViewBinding implements Unbinder {
    private OrderShowShareDialog target;

    public OrderShowShareDialog_ViewBinding(OrderShowShareDialog target) {
        // The decor view holds whatever setContentView installed, so this lookup finds nothing
        // useful if it runs before the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public OrderShowShareDialog_ViewBinding(OrderShowShareDialog target, View source) {
        this.target = target;
        target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
        target.shareQrcodeTv = Utils.findRequiredViewAsType(source, R.id.share_qrcode_tv, "field 'shareQrcodeTv'", TextView.class);
        target.shareQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.share_qrcode_layout, "field 'shareQrcodeLayout'", LinearLayout.class);
        target.shareCircleTv = Utils.findRequiredViewAsType(source, R.id.share_circle_tv, "field 'shareCircleTv'", TextView.class);
        target.shareCircleLayout = Utils.findRequiredViewAsType(source, R.id.share_circle_layout, "field 'shareCircleLayout'", LinearLayout.class);
        target.shareWechatTv = Utils.findRequiredViewAsType(source, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        target.shareWechatLayout = Utils.findRequiredViewAsType(source, R.id.share_wechat_layout, "field 'shareWechatLayout'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderShowShareDialog target = this.target;
        // Unbind works only once: target is cleared first, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.selectBannerTv = null;
        target.shareQrcodeTv = null;
        target.shareQrcodeLayout = null;
        target.shareCircleTv = null;
        target.shareCircleLayout = null;
        target.shareWechatTv = null;
        target.shareWechatLayout = null;
    }
}
