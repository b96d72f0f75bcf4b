/*
 * Response whose data type, Data, declares no fields of its own.
 */
package com.pritefen.protocol.entity.resp;

public class RespCommonVerificationEntity extends  BaseResp{


    /**
     * code : 1
     * msg : 
     * data : 
     */

    public Data data;

    public class Data {

    }

}
