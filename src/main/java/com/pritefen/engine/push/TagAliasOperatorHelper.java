/*
 * Logs the JPush tag, alias and mobile-number results it is handed, through one shared instance,
 * under the TAG "TagAliasOperatorHelper"; it keeps no state and sends nothing back.
 */
package com.pritefen.engine.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.pritefen.common.logger.Logger;

/**
 * Receives the results of JPush tag, alias and mobile-number operations. The app asks for none of
 * these operations itself, so a result is only logged.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private volatile static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to callers that skip it.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        // The message is joined by string concatenation, so a null message logs as "null" instead
        // of throwing; context is not used.
        Logger.d(TAG, "tag result: " + message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Logger.d(TAG, "check tag result: " + message);
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Logger.d(TAG, "alias result: " + message);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
        Logger.d(TAG, "mobile number result: " + message);
    }
}
