package com.pritefen.protocol;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * retryNum is counted per request, so each request through this instance may be retried up to
 * maxRetry times.
 */
public class RetryIntercepter implements Interceptor {
    public int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //已重试次数
        int retryNum = 0;
        System.out.println("retryNum="+retryNum);
        Response response = chain.proceed(request);
        // Only non-2xx responses are retried; an IOException from proceed propagates at once.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            System.out.println("retryNum="+retryNum);
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}
