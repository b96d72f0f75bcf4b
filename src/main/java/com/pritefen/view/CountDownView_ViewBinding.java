/*
 * Fills CountDownView's text view fields from its inflated layout and clears them on unbind.
 * ButterKnife.bind(this) in CountDownView creates it with the view as both target and source.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CountDownView_ViewBinding implements Unbinder {
  private CountDownView target;

  public CountDownView_ViewBinding(CountDownView target) {
    // The single-argument form searches the target view's own hierarchy.
    this(target, target);
  }

  public CountDownView_ViewBinding(CountDownView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not a TextView, so the
    // layout must hold every id listed here; tvCountDown is taken from the id tvCountDownss.
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tvCountDownss, "field 'tvCountDown'", TextView.class);
    target.tvValueDay = Utils.findRequiredViewAsType(source, R.id.tvValueDay, "field 'tvValueDay'", TextView.class);
    target.tvUnitDay = Utils.findRequiredViewAsType(source, R.id.tvUnitDay, "field 'tvUnitDay'", TextView.class);
    target.tvValueHour = Utils.findRequiredViewAsType(source, R.id.tvValueHour, "field 'tvValueHour'", TextView.class);
    target.tvUnitHour = Utils.findRequiredViewAsType(source, R.id.tvUnitHour, "field 'tvUnitHour'", TextView.class);
    target.tvValueMin = Utils.findRequiredViewAsType(source, R.id.tvValueMin, "field 'tvValueMin'", TextView.class);
    target.tvUnitMin = Utils.findRequiredViewAsType(source, R.id.tvUnitMin, "field 'tvUnitMin'", TextView.class);
    target.tvValueSec = Utils.findRequiredViewAsType(source, R.id.tvValueSec, "field 'tvValueSec'", TextView.class);
    target.tvUnitSec = Utils.findRequiredViewAsType(source, R.id.tvUnitSec, "field 'tvUnitSec'", TextView.class);
  }

  @Override
  public void unbind() {
    CountDownView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, CountDownView methods that touch these fields would meet null.
    target.tvCountDown = null;
    target.tvValueDay = null;
    target.tvUnitDay = null;
    target.tvValueHour = null;
    target.tvUnitHour = null;
    target.tvValueMin = null;
    target.tvUnitMin = null;
    target.tvValueSec = null;
    target.tvUnitSec = null;
  }
}
