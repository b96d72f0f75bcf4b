/*
 * Fills the phone fragment's three view fields from the inflated root by id and clears them in
 * unbind. This binder sets no click listeners; the fragment wires its button itself in initData.
 * Every lookup is required, so a missing id or a wrong type fails at bind time.
 */
package com.pritefen.ui.mypage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.VerificationToolBar;

public class MyPageEditMobileFragment_ViewBinding implements Unbinder {
  private MyPageEditMobileFragment target;

  public MyPageEditMobileFragment_ViewBinding(MyPageEditMobileFragment target, View source) {
    this.target = target;

    target.mMobileHintText = Utils.findRequiredViewAsType(source, R.id.binding_mobile_tv, "field 'mMobileHintText'", TextView.class);
    target.mVerficationView = Utils.findRequiredViewAsType(source, R.id.verifybar, "field 'mVerficationView'", VerificationToolBar.class);
    target.mBindingBtn = Utils.findRequiredViewAsType(source, R.id.binding_mobile_btn, "field 'mBindingBtn'", CommonButton.class);
  }

  @Override
  public void unbind() {
    MyPageEditMobileFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileHintText = null;
    target.mVerficationView = null;
    target.mBindingBtn = null;
  }
}
