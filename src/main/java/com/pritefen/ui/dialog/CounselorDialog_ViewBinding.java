/*
 * Fills the view fields of a CounselorDialog by looking up each id in the source view; the
 * one-argument constructor uses the dialog window's decor view as that source. Each lookup fails
 * with an exception naming the field when the id is absent or the view has another type. No click
 * handlers are attached here, because CounselorDialog sets them itself in initShow. unbind() nulls
 * every field once and throws if called again.
 */
package com.pritefen.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;

public class CounselorDialog_ViewBinding implements Unbinder {
  private CounselorDialog target;

  public CounselorDialog_ViewBinding(CounselorDialog target) {
    // The decor view holds the inflated content only after setContentView, which has already run
    // when ButterKnife.bind is called in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public CounselorDialog_ViewBinding(CounselorDialog target, View source) {
    this.target = target;

    target.rlClear = Utils.findRequiredViewAsType(source, R.id.rlClear, "field 'rlClear'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivtips = Utils.findRequiredViewAsType(source, R.id.ivtips, "field 'ivtips'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tvId, "field 'tvId'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tvSelect, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    CounselorDialog target = this.target;
    // The target reference doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlClear = null;
    target.tvTitle = null;
    target.ivtips = null;
    target.ivPortrait = null;
    target.tvNickname = null;
    target.tvId = null;
    target.textView6 = null;
    target.tvSelect = null;
  }
}
