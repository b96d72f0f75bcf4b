// Stand-in for UpYun Android SDK com.upyun.library.listener.UpCompleteListener.
package com.upyun.library.listener;

public interface UpCompleteListener {
    void onComplete(boolean isSuccess, String result);
}
