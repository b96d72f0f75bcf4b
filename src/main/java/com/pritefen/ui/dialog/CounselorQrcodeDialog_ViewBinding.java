/*
 * Looks up the dialog's four views in the source view and stores them in a CounselorQrcodeDialog.
 * A lookup fails with an exception naming the field when an id is absent or the view has another
 * type. No listeners are attached here. unbind() clears the fields once and throws on a second
 * call.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class CounselorQrcodeDialog_ViewBinding implements Unbinder {
  private CounselorQrcodeDialog target;

  public CounselorQrcodeDialog_ViewBinding(CounselorQrcodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorQrcodeDialog_ViewBinding(CounselorQrcodeDialog target, View source) {
    this.target = target;

    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // This view must be a SimpleDraweeView, the type that ImageLoader.loadQRcode receives from the
    // dialog.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'ivQrcode'", SimpleDraweeView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorQrcodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call take the exception path above.
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivQrcode = null;
    target.tvSave = null;
  }
}
