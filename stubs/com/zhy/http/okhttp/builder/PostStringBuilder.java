package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Stand-in for okhttputils' PostStringBuilder (com.zhy:okhttputils, not served): a POST of one string body. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    protected Request finish(Request.Builder builder) {
        // A null mediaType sends no content type here, where okhttputils falls back to text/plain.
        return builder.url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
