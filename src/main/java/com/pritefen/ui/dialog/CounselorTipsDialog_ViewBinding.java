/*
 * Binds a CounselorTipsDialog's views from its layout. A lookup fails with an exception naming the
 * field when an id is missing or the view has another type. unbind() clears the fields once and
 * throws on a second call.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CounselorTipsDialog_ViewBinding implements Unbinder {
  private CounselorTipsDialog target;

  public CounselorTipsDialog_ViewBinding(CounselorTipsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CounselorTipsDialog_ViewBinding(CounselorTipsDialog target, View source) {
    this.target = target;

    // The rlClear field is read from the id rlClears, and tvDissm from tvDissms. The ids differ
    // from the field names, so the layout must keep exactly these ids.
    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClears, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivtips = Utils.findRequiredViewAsType(source, R.id.ivtips, "field 'ivtips'", ImageView.class);
    target.tvDissm = Utils.findRequiredViewAsType(source, R.id.tvDissms, "field 'tvDissm'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the bindings as already cleared, which is what the check above relies
    // on.
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivtips = null;
    target.tvDissm = null;
  }
}
