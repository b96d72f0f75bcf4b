package com.pritefen.protocol;

/**
 * A ResponseCallback whose inProgress override only forwards to the superclass, so progress
 * handling is unchanged.
 */
public class ResponseProgressCallback extends ResponseCallback{
    private static final String TAG = ResponseProgressCallback.class.getName();
    public HttpTaskListener mHttpTaskListener;

    public ResponseProgressCallback(HttpTaskListener executor) {
        super(executor);
    }


    @Override
    public void inProgress(float progress,long total,int userId) {
        super.inProgress(progress, total, userId);
    }
}
