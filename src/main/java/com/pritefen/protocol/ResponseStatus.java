/*
 * Carries the outcome of one request to an HttpTaskListener: a coarse STATUS, a numeric code, a
 * message and optional request details. handleStautsCode maps a BaseResp code onto STATUS. For
 * SERVER_AUTH it also publishes an IdentityMsg, so each call with that code emits one message.
 */
package com.pritefen.protocol;

import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.entity.resp.BaseResp;

import java.util.Map;

import okhttp3.Response;

public class ResponseStatus {
    public static enum STATUS {
        NONE,
        COMPLETION,//成功完成
        IO_ERROR,
        PARSER_ERROR,//数据解析错误
        DATA_ERROR,//返回数据有误
        SERVER_ERROR,//服务错误
        OOM_ERROR//内存溢出
    }
    public STATUS status = STATUS.NONE;
    /**
     * -1 until a callback copies in a real code.
     */
    public int code = -1;
    public String msg = "";
    public String reqid = "";
    public String data = "";
    public Map<String,String> params;
    public Response response;

    /**
     * True only for COMPLETION. NONE and every error status count as failure.
     */
    public static boolean isSucceed(ResponseStatus status) {
        if (status.status == STATUS.COMPLETION) {
             return true;
         }
        return false;
    }
    /**
     * Codes not listed here map to NONE. HttpStatus.IO_ERROR maps to STATUS.SERVER_ERROR, not
     * STATUS.IO_ERROR.
     */
    public static STATUS handleStautsCode(BaseResp resp){
        STATUS status = STATUS.NONE;
        if(resp.code == HttpStatus.IO_ERROR){
            status = STATUS.SERVER_ERROR;
        }else if(resp.code == HttpStatus.JSON_PARSER_ERROR){
            status = STATUS.PARSER_ERROR;
        }else if(resp.code == HttpStatus.SERVER_ERROR){
            status = STATUS.SERVER_ERROR;
        }else if(resp.code == HttpStatus.SERVER_AUTH){
            status = STATUS.SERVER_ERROR;
            new IdentityMsg(Constants.AUTH_CHECK).publish();
        }else if(resp.code == HttpStatus.SERVER_SUCCEED){
            status = STATUS.COMPLETION;
        }
        return status;
    }

}
