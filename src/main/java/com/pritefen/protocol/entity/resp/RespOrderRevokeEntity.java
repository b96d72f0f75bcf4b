/*
 * Holds a revoke result as three strings: orderServiceId, resultType and resultMsg. Both classes
 * implement Serializable.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class RespOrderRevokeEntity extends BaseResp implements Serializable {


    public Entity data;

    public class Entity{
        public String orderServiceId;
        public String resultType;
        public String resultMsg;
    }
}
