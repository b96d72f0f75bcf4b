/*
 * Looks up the fragment's six views in the inflated layout by id, stores them in its fields, and
 * clears them again on unbind. Utils.findRequiredViewAsType fails when a view is missing or of the
 * wrong type, and its message names the field.
 */
package com.pritefen.ui.verification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.VerificationToolBar;

public class VerficationFragment_ViewBinding implements Unbinder {
  private VerficationFragment target;

  public VerficationFragment_ViewBinding(VerficationFragment target, View source) {
    this.target = target;

    target.mVerifybar = Utils.findRequiredViewAsType(source, R.id.verifybar, "field 'mVerifybar'", VerificationToolBar.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", CommonButton.class);
    target.mLoginAgreementText = Utils.findRequiredViewAsType(source, R.id.login_agreement_tv, "field 'mLoginAgreementText'", TextView.class);
    target.mLoginAgreementText2 = Utils.findRequiredViewAsType(source, R.id.login_agreement_tv_2, "field 'mLoginAgreementText2'", TextView.class);
    target.mLoginWechatImage = Utils.findRequiredViewAsType(source, R.id.login_wechat_iv, "field 'mLoginWechatImage'", SimpleDraweeView.class);
    target.mSettingIpText = Utils.findRequiredViewAsType(source, R.id.setting_ip_tv, "field 'mSettingIpText'", TextView.class);
  }

  @Override
  public void unbind() {
    VerficationFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks on mVerifybar detect that the views are
    // gone.
    target.mVerifybar = null;
    target.mLoginBtn = null;
    target.mLoginAgreementText = null;
    target.mLoginAgreementText2 = null;
    target.mLoginWechatImage = null;
    target.mSettingIpText = null;
  }
}
