/*
 * Paged wallet request body: page number p and page size, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqWalletInfoEntity extends BaseRequestEntity {

    public int p;
    public int size;

    public ReqWalletInfoEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }

}
