/*
 * Binds the views of PassWordConfirmSetting with ButterKnife. The constructor fills the header,
 * complete-button and password-input fields from the given root, failing on an absent id or a
 * wrong view class, and unbind nulls them again. The decor-view constructor must run after
 * setContentView.
 */
package com.pritefen.ui.password;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.PassWordView;

public class PassWordConfirmSetting_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PassWordConfirmSetting target;

    public PassWordConfirmSetting_ViewBinding(PassWordConfirmSetting target) {
        this(target, target.getWindow().getDecorView());
    }

    public PassWordConfirmSetting_ViewBinding(PassWordConfirmSetting target, View source) {
        this.target = target;

        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.passwordCompleteBtn = Utils.findRequiredViewAsType(source, R.id.password_complete_btn, "field 'passwordCompleteBtn'", CommonButton.class);
        target.vcInput = Utils.findRequiredViewAsType(source, R.id.vc_input, "field 'vcInput'", PassWordView.class);
    }

    @Override
    public void unbind() {
        PassWordConfirmSetting target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.passwordCompleteBtn = null;
        target.vcInput = null;
    }
}
