/*
 * Wraps a map of String pairs built by the caller; the reference is stored, not copied.
 */
package com.pritefen.protocol.entity.reqeust;

import java.util.HashMap;

public class ReqDataStatisticEntity extends BaseRequestEntity {

    public HashMap<String,String> map;
    public ReqDataStatisticEntity(HashMap<String,String> map) {
        this.map = map;
    }
}
