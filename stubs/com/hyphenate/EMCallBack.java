// Stand-in for Hyphenate IM SDK com.hyphenate.EMCallBack: outcome of sending a message.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
