/*
 * An OkHttp interceptor that passes every response on unchanged. It first parses a copy of the
 * body as BaseResp and hands its code and msg to BusinessUtils.handleIdentity.
 */
package com.pritefen.protocol;

import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class IdentityIntercepter implements okhttp3.Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response  = chain.proceed(chain.request());
        // 使用 peekBody 读取，保留原响应体供后续使用
        String result = response.peekBody(Long.MAX_VALUE).string();
        Class<BaseResp> cls   = BaseResp.class;
        BaseResp resp = GsonUtils.fromJson(cls,result);
        if(resp!=null){
            BusinessUtils.handleIdentity(resp.code,resp.msg);
        }

        return response;
    }
}
