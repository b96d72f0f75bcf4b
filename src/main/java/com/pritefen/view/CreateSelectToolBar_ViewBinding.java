/*
 * Wires CreateSelectToolBar's button and layout fields and routes clicks on its three buttons to
 * target.onClick; unbind reverses both. Each clickable view is kept in its own field so unbind can
 * remove its listener.
 */
package com.pritefen.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class CreateSelectToolBar_ViewBinding implements Unbinder {
  private CreateSelectToolBar target;

  private View createBtnView;
  private View updateBtnView;
  private View closeBtnView;

  public CreateSelectToolBar_ViewBinding(CreateSelectToolBar target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public CreateSelectToolBar_ViewBinding(final CreateSelectToolBar target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same reference can be cast to Button, kept for unbind
    // and given a listener; a missing id or non-Button view throws.
    view = Utils.findRequiredView(source, R.id.create_btn, "field 'mCreateBtn' and method 'onClick'");
    target.mCreateBtn = Utils.castView(view, R.id.create_btn, "field 'mCreateBtn'", Button.class);
    createBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a task posted after the previous
    // click has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'mUpdateBtn' and method 'onClick'");
    target.mUpdateBtn = Utils.castView(view, R.id.update_btn, "field 'mUpdateBtn'", Button.class);
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", Button.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit layout only gets a field; it has no click handler.
    target.mCreateEditLayout = Utils.findRequiredViewAsType(source, R.id.create_edit_layout, "field 'mCreateEditLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateSelectToolBar target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCreateBtn = null;
    target.mUpdateBtn = null;
    target.mCloseBtn = null;
    target.mCreateEditLayout = null;

    // Removing the listeners drops the references they hold to the target.
    createBtnView.setOnClickListener(null);
    createBtnView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
