/*
 * Binds six view fields of DialogOrderShareActivity by id and throws if any is missing or of the
 * wrong type. It sets no click handlers, so the activity wires its own. unbind nulls the fields
 * and throws if called twice.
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

public class DialogOrderShareActivity_ViewBinding implements Unbinder {
  private DialogOrderShareActivity target;

  /**
   * Activity form, which searches ids from the decor view.
   */
  public DialogOrderShareActivity_ViewBinding(DialogOrderShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The form that takes a view root lets a caller bind against any view tree that holds these ids.
   */
  public DialogOrderShareActivity_ViewBinding(DialogOrderShareActivity target, View source) {
    this.target = target;

    target.completeInfoLayout = Utils.findRequiredViewAsType(source, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", SimpleDraweeView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.btnrenew = Utils.findRequiredViewAsType(source, R.id.btnrenew, "field 'btnrenew'", Button.class);
    target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Target is read and cleared first, so a second unbind fails with an IllegalStateException
    // instead of repeating silently.
    DialogOrderShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInfoLayout = null;
    target.ivCover = null;
    target.tvTips = null;
    target.btnrenew = null;
    target.commpleteQrcodeLayout = null;
    target.commpleteMaxLayout = null;
  }
}
