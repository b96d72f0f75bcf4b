/*
 * The data of this response is one Entity that gives a revoked order's refund status, channel, fee
 * and receiving account, all as strings.
 */
package com.pritefen.protocol.entity.resp;

public class RespRevokeOrderStatusEntity extends BaseResp {
    public Entity data;
    
    public class Entity {
        
        public String refundStatus;
        public String refundChannel;
        public String refundFee;
        public String refundRecvAccout;
    }
}
