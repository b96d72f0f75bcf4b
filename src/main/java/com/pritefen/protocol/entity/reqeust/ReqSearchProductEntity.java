/*
 * Carries search text plus three ints (type, page p and searchtype), set by the constructor in
 * that order. The two type ints are easy to swap, and a swap still compiles.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSearchProductEntity extends BaseRequestEntity {
    public String	key;//搜索内容
    public int	type;
    public int	p;
    public int	searchtype;


    public ReqSearchProductEntity(String key, int type, int p, int searchtype) {
        this.key = key;
        this.type = type;
        this.p = p;
        this.searchtype = searchtype;
    }
}
