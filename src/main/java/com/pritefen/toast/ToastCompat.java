/*
 * Wraps a SystemToast built from the given text and duration and forwards every call to it. The
 * setters return the wrapped toast, not this wrapper. So in a chain such as setText(...).show(),
 * every call after the first goes to the SystemToast directly.
 */
package com.pritefen.toast;

import android.content.Context;
import android.view.View;

public class ToastCompat implements IToast {

    private IToast mIToast;

    public ToastCompat(Context context) {
        // Forwards null text and duration -1 to the SystemToast.
        this(context, null, -1);
    }

    ToastCompat(Context context, String text, int duration) {
        mIToast = new SystemToast(context).setText(text).setDuration(duration);
    }

    public static IToast makeText(Context context, String text, int duration) {
        return new ToastCompat(context, text, duration);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        return mIToast.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public IToast setDuration(long millis) {
        return mIToast.setDuration(millis);
    }

    @Override
    public IToast setView(View view) {
        return mIToast.setView(view);
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        return mIToast.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public IToast setText(String text) {
        return mIToast.setText(text);
    }

    @Override
    public void show() {
        mIToast.show();
    }

    @Override
    public void cancel() {
        mIToast.cancel();
    }
}
