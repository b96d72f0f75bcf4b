/*
 * The whole payload of this response is one plain string in data.
 */
package com.pritefen.protocol.entity.resp;

public class RespSearchHotWorldEntity extends BaseResp {

    /**
     * code : 0
     * data : 廷康
     */
    public String data;
}
