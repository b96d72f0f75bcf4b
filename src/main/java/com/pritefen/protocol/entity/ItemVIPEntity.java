/*
 * A Serializable item that holds either a URL or an integral merchandise type list. Each
 * constructor sets only one of them and leaves the other null, so readers must check which one is
 * present.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;

import java.io.Serializable;

public class ItemVIPEntity implements Serializable {
    public String url;
    public ReseVIPMerchadniseEntity.IntgMerchTypeList intgMerchTypeList;

    public ItemVIPEntity(String url) {
        this.url = url;
    }
    public ItemVIPEntity(ReseVIPMerchadniseEntity.IntgMerchTypeList intgMerchTypeList) {
        this.intgMerchTypeList = intgMerchTypeList;
    }
}
