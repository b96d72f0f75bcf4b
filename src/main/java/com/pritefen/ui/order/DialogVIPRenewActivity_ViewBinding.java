/*
 * Binds the renew prompt's six view fields to views in its layout by id, checking each view's
 * type, and clears them again on unbind.
 */
package com.pritefen.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.view.CountDownView;

public class DialogVIPRenewActivity_ViewBinding implements Unbinder {
    private DialogVIPRenewActivity target;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set
     * when this runs, which DialogVIPRenewActivity.onCreate does by calling setContentView before
     * ButterKnife.bind.
     */
    public DialogVIPRenewActivity_ViewBinding(DialogVIPRenewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogVIPRenewActivity_ViewBinding(DialogVIPRenewActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another class throws, so the layout
        // must contain all six ids with matching types.
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDownView'", CountDownView.class);
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.qrcode_tips_image, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.btnrenew = Utils.findRequiredViewAsType(source, R.id.btnrenew, "field 'btnrenew'", Button.class);
        target.mQrcodeSaveLayout = Utils.findRequiredViewAsType(source, R.id.qrcode_save_layout, "field 'mQrcodeSaveLayout'", LinearLayout.class);
        target.mCommpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'mCommpleteQrcodeLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DialogVIPRenewActivity target = this.target;
        // A second unbind throws because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTips = null;
        target.countDownView = null;
        target.simpleDraweeView = null;
        target.btnrenew = null;
        target.mQrcodeSaveLayout = null;
        target.mCommpleteQrcodeLayout = null;
    }
}
