/*
 * A Dialog with the common style whose layout comes from a stored id and whose setup is handed
 * back to a listener. On create it applies that layout, makes the window background transparent,
 * stretches the window when full screen is requested, and then notifies the listener.
 */
package com.pritefen.ui.dialog.builder;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.pritefen.R;

public class DialogProduct extends Dialog {
    private int layoutId;
    private OnDialogCreateListener onDialogCreateListener;
    private boolean isFullScreen;

    /**
     * Package-private, so instances come from DialogBuilder.createProduct; this constructor leaves
     * isFullScreen false.
     */
    DialogProduct(Context context, OnDialogCreateListener dialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.onDialogCreateListener = dialogCreateListener;
    }

    DialogProduct(Context context, boolean fullScreen, OnDialogCreateListener dialogCreateListener) {
        super(context, R.style.CommonDialogStyle);
        this.isFullScreen = fullScreen;
        this.onDialogCreateListener = dialogCreateListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (isFullScreen) {
                // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
                window.setLayout(-1, -1);
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        // Runs last so the listener sees the inflated views; the listener is dereferenced here and
        // must not be null.
        onDialogCreateListener.dialogCreated();
    }

    private int getContentView() {
        return layoutId;
    }

    public void setMyContentView(int layoutId) {
        this.layoutId = layoutId;
    }

    public interface OnDialogCreateListener {
        void dialogCreated();
    }
}
