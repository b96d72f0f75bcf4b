package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' Callback (com.zhy:okhttputils, not served): turns the response into
 * a T off the main thread, then reports it (or the failure) on the main thread.
 */
public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Download progress on the main thread: progress from 0 to 1 of total bytes. */
    public void inProgress(float progress, long total, int id) {
    }
}
