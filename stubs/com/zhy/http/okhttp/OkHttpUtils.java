package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for okhttputils' OkHttpUtils (com.zhy:okhttputils, not served): request builders over
 * one shared okhttp3 client, cancelling by tag, and delivery of callbacks on the main thread.
 */
public class OkHttpUtils {
    private static OkHttpUtils sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    public static synchronized OkHttpUtils getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpUtils();
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mClient;
    }

    /** Runs the task on the Android main thread. */
    public void runOnMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Cancels every queued or running request built with this tag. */
    public void cancelTag(Object tag) {
        for (Call call : mClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
