/*
 * Thin IToast adapter over one platform Toast, which the constructor creates with empty text so
 * setters can adjust it before it appears. Each setter forwards to that Toast and returns this for
 * chaining. show and cancel go straight to the platform, which handles queuing and timing itself.
 */
package com.pritefen.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class SystemToast implements IToast {

    private Context mContext;
    private Toast mToast;

    public static IToast makeText(Context context, String text, long duration) {
        SystemToast systemToast = new SystemToast(context);
        return systemToast.setText(text).setDuration(duration);
    }


    public SystemToast(Context context) {
        this.mContext = context;
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public IToast setDuration(long millis) {
        // Passed as an int with no conversion, so the value is the platform's length code (0
        // short, 1 long), not milliseconds as in MIUIToast.
        mToast.setDuration((int) millis);
        return this;
    }

    @Override
    public IToast setView(View view) {
        mToast.setView(view);
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        mToast.setMargin(horizontalMargin, verticalMargin);
        return this;
    }

    @Override
    public IToast setText(String text) {
        mToast.setText(text);
        return this;
    }

    @Override
    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

    @Override
    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
