/*
 * Request body carrying one integer material id, mid, although it sits in the resp package.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;

public class ReqMaterialCollectionEntity extends BaseRequestEntity {
    public int mid;

    public ReqMaterialCollectionEntity(int mid) {
        this.mid = mid;
    }
}
