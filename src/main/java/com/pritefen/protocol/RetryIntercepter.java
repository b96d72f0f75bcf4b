package com.pritefen.protocol;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * retryNum is a field and never reset, so one count is shared by all requests through this
 * instance. With maxRetry 3, only three retries ever happen in total.
 */
public class RetryIntercepter implements Interceptor {
    //已重试次数
    private int retryNum = 0;
    public int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.out.println("retryNum="+retryNum);
        Response response = chain.proceed(request);
        // Only non-2xx responses are retried; an IOException from proceed propagates at once.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum="+retryNum);
            response = chain.proceed(request);
        }
        return response;
    }
}
