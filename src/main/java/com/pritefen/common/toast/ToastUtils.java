/*
 * Shows toasts through ToastCompat on the application context, so callers need no Activity. Every
 * entry point ends in showCustomTime. It re-posts itself to the main looper when called from
 * another thread, then shows either the plain text toast or, given an icon, swaps in a centred
 * card that holds the icon above white text.
 */
package com.pritefen.common.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.AppContext;
import com.pritefen.toast.IToast;
import com.pritefen.toast.ToastCompat;
import com.pritefen.toast.util.DisplayUtil;

/**
 * App-wide toasts on the application context. Calls from other threads are handed to the main
 * thread, where a toast has to be made.
 */
public class ToastUtils {

    public static void showToast(String text) {
        showCustomTime(0, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(int resId) {
        // resId is a string resource, resolved on the calling thread before any hand-off to the
        // main thread.
        showToast(AppContext.getApp().getString(resId));
    }

    /**
     * A centred toast with the drawable iconRes above the text.
     */
    public static void showToast(int iconRes, String text) {
        showCustomTime(iconRes, text, Toast.LENGTH_SHORT);
    }

    public static void showDiscountToast(int iconRes, String text) {
        showCustomTime(iconRes, text, Toast.LENGTH_SHORT);
    }

    /**
     * iconRes 0 shows the plain text toast; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1).
     */
    public static void showCustomTime(final int iconRes, final String text, final int duration) {
        // Off the main thread the same arguments are posted, and this call returns at once, so the
        // toast appears after the method has returned.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showCustomTime(iconRes, text, duration);
                }
            });
            return;
        }
        Context context = AppContext.getApp();
        IToast toast = ToastCompat.makeText(context, text, duration);
        // Android never hands out 0 as a resource id, which is why 0 can stand for no icon.
        if (iconRes != 0) {
            // The card has 16 dp of padding on each side; the text gets half of that (8 dp) above
            // it to set it apart from the icon.
            int pad = DisplayUtil.dip2px(context, 16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            // Semi-transparent black, so the white text stays readable whatever lies behind the
            // toast.
            background.setColor(0xCC000000);
            background.setCornerRadius(DisplayUtil.dip2px(context, 8));
            layout.setBackgroundDrawable(background);
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            layout.addView(icon);
            TextView message = new TextView(context);
            message.setText(text);
            message.setTextColor(Color.WHITE);
            message.setPadding(0, pad / 2, 0, 0);
            layout.addView(message);
            // The custom view replaces the one built by makeText, which is why the text is set
            // again on message; the gravity centres the card with zero offsets.
            toast = toast.setView(layout).setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
