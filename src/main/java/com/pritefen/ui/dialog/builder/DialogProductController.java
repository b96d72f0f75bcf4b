/*
 * Holds one built dialog and shows or dismisses it; both calls do nothing before construct and are
 * skipped when the dialog is already in the requested state.
 */
package com.pritefen.ui.dialog.builder;

import android.content.Context;

/**
 * @建造指挥者，处理Dialog的显示与关闭
 */
public class DialogProductController {
    private DialogProduct dialog;

    public DialogProductController() {
    }

    public DialogProductController construct(Context context, DialogBuilder builder) {
        dialog = builder.createProduct(context);
        return this;
    }

    public void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
