/*
 * Binds the edit screen's views to the activity's fields by id, wires both buttons to the
 * activity's onClick, and undoes all of it in unbind. The one-argument constructor searches the
 * window's decor view, so the layout must already be set, as MyEditActivity.onCreate does before
 * binding. Every lookup is required, so a missing id or a wrong view type fails binding at once
 * rather than leaving a null field.
 */
package com.pritefen.ui.mypage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.R;

public class MyEditActivity_ViewBinding implements Unbinder {
  private MyEditActivity target;

  /**
   * Kept so that unbind can remove the cancel button's listener.
   */
  private View view2131298312;

  private View view2131298340;

  public MyEditActivity_ViewBinding(MyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEditActivity_ViewBinding(final MyEditActivity target, View source) {
    this.target = target;

    View view;
    target.mHintText = Utils.findRequiredViewAsType(source, R.id.select_hint_tv, "field 'mHintText'", TextView.class);
    target.mSelectEidt = Utils.findRequiredViewAsType(source, R.id.select_eidt, "field 'mSelectEidt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_cancal, "field 'mCancalBtn' and method 'onClick'");
    target.mCancalBtn = Utils.castView(view, R.id.select_cancal, "field 'mCancalBtn'", Button.class);
    view2131298312 = view;
    // The debouncing listener drops clicks that arrive right after one is already being handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_save, "field 'mSaveBtn' and method 'onClick'");
    target.mSaveBtn = Utils.castView(view, R.id.select_save, "field 'mSaveBtn'", Button.class);
    view2131298340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectLengthText = Utils.findRequiredViewAsType(source, R.id.select_length_tv, "field 'mSelectLengthText'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEditActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHintText = null;
    target.mSelectEidt = null;
    target.mCancalBtn = null;
    target.mSaveBtn = null;
    target.mSelectLengthText = null;

    // Clearing the listeners stops the views from holding a reference back to the activity.
    view2131298312.setOnClickListener(null);
    view2131298312 = null;
    view2131298340.setOnClickListener(null);
    view2131298340 = null;
  }
}
