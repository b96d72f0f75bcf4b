/*
 * Assigns the fragment's eight view fields from the inflated layout by id and type, and clears
 * them on unbind. ButterKnife.bind in the fragment's onCreateView returns this object as the
 * Unbinder, and onDestroyView calls unbind on it.
 */
package com.pritefen.ui.withdrawdeposit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.ClearEditText;

public class WithdrawBindingFragment_ViewBinding implements Unbinder {
  private WithdrawBindingFragment target;

  public WithdrawBindingFragment_ViewBinding(WithdrawBindingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type. Binding therefore fails at once instead of leaving a null field.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", ClearEditText.class);
    target.mIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'mIdentity'", ClearEditText.class);
    target.mBank = Utils.findRequiredViewAsType(source, R.id.bank, "field 'mBank'", ClearEditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mGetverifycode = Utils.findRequiredViewAsType(source, R.id.getverifycode, "field 'mGetverifycode'", Button.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", ClearEditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.recommendpost_submit_btn, "field 'mSubmitBtn'", CommonButton.class);
    target.mProtocolText = Utils.findRequiredViewAsType(source, R.id.protocol_tv, "field 'mProtocolText'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawBindingFragment target = this.target;
    // A second unbind throws. The fragment calls unbind once per onDestroyView, and a new binding
    // is made on each onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated call hit the check above.
    this.target = null;

    target.mName = null;
    target.mIdentity = null;
    target.mBank = null;
    target.mPhone = null;
    target.mGetverifycode = null;
    target.mCode = null;
    target.mSubmitBtn = null;
    target.mProtocolText = null;
  }
}
