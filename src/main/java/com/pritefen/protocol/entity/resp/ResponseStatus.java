/*
 * Per-request result holder that starts as code -1, empty msg, reqid and data strings and status
 * NONE until filled, and also keeps the OkHttp Response and the request params.
 */
package com.pritefen.protocol.entity.resp;

import java.util.Map;

import okhttp3.Response;

/**
 * 返回状态
 */
public class ResponseStatus {
    public enum STATUS{
        NONE,
        COMPLETION,//请求成功
        IO_ERROR,//IO异常
        PARSER_ERROR,//解析异常
        DATA_ERROR,//数据错误
        SERVER_ERROR,
        OOM_ERROR
    }
    public int code = -1;
    public String msg = "";
    public String reqid = "";
    /**返回data数据的字符串*/
    public String data = "";
    public STATUS status = STATUS.NONE;
    public Response response;
    public Map<String,String> params;
}
