/*
 * Holds one private account log id, fixed by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRevenueDetailsEntity extends BaseRequestEntity{
   private String accountLogId;

    public ReqRevenueDetailsEntity(String accountLogId) {
        this.accountLogId = accountLogId;
    }
}
