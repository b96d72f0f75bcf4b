/*
 * Connects RightsDetailView's annotated fields and click handler to views found under a source
 * view, and undoes that on unbind. The constructor looks up each required view by id and casts it
 * into the target field where one exists. It then attaches a debouncing listener that forwards to
 * target.onViewClicked. The six clickable views are also kept here so unbind can detach their
 * listeners. unbind clears the target reference first, which makes it usable only once.
 */
package com.pritefen.ui.rightsandinterests.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class RightsDetailView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RightsDetailView target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners.
   */
  private View leftValueView;
  private View leftNameView;
  private View rightValueView;
  private View rightNameView;
  private View leftDetailLayoutView;
  private View rightDetailLayoutView;

  @UiThread
  public RightsDetailView_ViewBinding(RightsDetailView target) {
    // Uses the target itself as the root to search, since the ids sit in its own hierarchy.
    this(target, target);
  }

  @UiThread
  public RightsDetailView_ViewBinding(final RightsDetailView target, View source) {
    this.target = target;

    // The title gets no click listener. findRequiredViewAsType throws, using the given
    // description, if the id is missing or the view is of another type.
    target.rightsCommonTitle = Utils.findRequiredViewAsType(source, R.id.rights_common_title, "field 'rightsCommonTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rights_common_left_value, "field 'rightsCommonLeftValue' and method 'onViewClicked'");
    target.rightsCommonLeftValue = Utils.castView(view, R.id.rights_common_left_value, "field 'rightsCommonLeftValue'", TextView.class);
    leftValueView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one.
    // Otherwise doClick hands the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_left_name, "field 'rightsCommonLeftName' and method 'onViewClicked'");
    target.rightsCommonLeftName = Utils.castView(view, R.id.rights_common_left_name, "field 'rightsCommonLeftName'", TextView.class);
    leftNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_right_value, "field 'rightsCommonRightValue' and method 'onViewClicked'");
    target.rightsCommonRightValue = Utils.castView(view, R.id.rights_common_right_value, "field 'rightsCommonRightValue'", TextView.class);
    rightValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_common_right_name, "field 'rightsCommonRightName' and method 'onViewClicked'");
    target.rightsCommonRightName = Utils.castView(view, R.id.rights_common_right_name, "field 'rightsCommonRightName'", TextView.class);
    rightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two column layouts have no field in the target. They are looked up only so they can get
    // a click listener.
    view = Utils.findRequiredView(source, R.id.rights_left_detailLayout, "method 'onViewClicked'");
    leftDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rights_right_detailLayout, "method 'onViewClicked'");
    rightDetailLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RightsDetailView target = this.target;
    // A second call fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, a call to updateView on the target would hit null fields.
    target.rightsCommonTitle = null;
    target.rightsCommonLeftValue = null;
    target.rightsCommonLeftName = null;
    target.rightsCommonRightValue = null;
    target.rightsCommonRightName = null;

    leftValueView.setOnClickListener(null);
    leftValueView = null;
    leftNameView.setOnClickListener(null);
    leftNameView = null;
    rightValueView.setOnClickListener(null);
    rightValueView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;
    leftDetailLayoutView.setOnClickListener(null);
    leftDetailLayoutView = null;
    rightDetailLayoutView.setOnClickListener(null);
    rightDetailLayoutView = null;
  }
}
