/*
 * Shared response fields; code starts at -1, and msg and reqid start as empty strings rather than
 * null.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class BaseResp implements Serializable {

    public BaseResp entity;

    public int code = -1;

    public String msg = "";
    
    /**
     * reqId字段说明：用户请求返回的数据唯一标记
     */
    public String reqid = "";

    public String dataStr;
}
