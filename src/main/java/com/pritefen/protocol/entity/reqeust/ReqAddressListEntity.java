/*
 * Request for one page of addresses; the page number is stored as given.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddressListEntity extends BaseRequestEntity {
    public int page;

    public ReqAddressListEntity(int p) {
        this.page = p;
    }
}
