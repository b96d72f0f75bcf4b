/*
 * Binds the views of ModifyPassWordNewActivity with ButterKnife. The constructor looks up each
 * required view by id in the given root and stores it in the activity's package-visible field, and
 * unbind sets the same fields back to null. The one-argument constructor uses the window's decor
 * view, so it must run after setContentView, as onCreate does.
 */
package com.pritefen.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;
import com.pritefen.common.view.CommonButton;
import com.pritefen.view.CommonHeadView;

public class ModifyPassWordNewActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private ModifyPassWordNewActivity target;

    public ModifyPassWordNewActivity_ViewBinding(ModifyPassWordNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPassWordNewActivity_ViewBinding(ModifyPassWordNewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the layout or the view is not of
        // the given class. The quoted field name appears in that error.
        target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
        target.tvModifyTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title1, "field 'tvModifyTitle1'", TextView.class);
        target.tvModifyTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title2, "field 'tvModifyTitle2'", TextView.class);
        target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
        target.getverifycode = Utils.findRequiredViewAsType(source, R.id.getverifycode, "field 'getverifycode'", Button.class);
        target.rlVerifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_verify_password, "field 'rlVerifyPassword'", RelativeLayout.class);
        target.tvModifyTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title3, "field 'tvModifyTitle3'", TextView.class);
        target.bindingMobileBtn = Utils.findRequiredViewAsType(source, R.id.binding_mobile_btn, "field 'bindingMobileBtn'", CommonButton.class);
        target.ivCleanTv = Utils.findRequiredViewAsType(source, R.id.iv_clean_tv, "field 'ivCleanTv'", ImageView.class);
    }

    @Override
    public void unbind() {
        ModifyPassWordNewActivity target = this.target;
        // A second unbind call fails here because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonHeadView = null;
        target.tvModifyTitle1 = null;
        target.tvModifyTitle2 = null;
        target.verifycode = null;
        target.getverifycode = null;
        target.rlVerifyPassword = null;
        target.tvModifyTitle3 = null;
        target.bindingMobileBtn = null;
        target.ivCleanTv = null;
    }
}
