package com.pritefen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * Result of subscribing to a restock notice: success, or the message given.
 */
public class SubscriptionDialog {

    private final Context mContext;
    private final String mMessage;

    /**
     * An empty message means the subscription succeeded.
     */
    public SubscriptionDialog(Context context, String message) {
        mContext = context;
        mMessage = message;
    }

    public SubscriptionDialog(Context context, boolean failed) {
        this(context, failed ? "订阅失败，请稍后再试" : "");
    }

    public void showDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(TextUtils.isEmpty(mMessage) ? "订阅成功" : "提示")
                .setMessage(TextUtils.isEmpty(mMessage) ? "商品到货后将第一时间通知您" : mMessage)
                .setPositiveButton("我知道了", null)
                .show();
    }
}
