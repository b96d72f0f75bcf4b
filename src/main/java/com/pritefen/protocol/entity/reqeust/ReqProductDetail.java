/*
 * Carries a merchandise id plus a city id and a merchTypeIdList string. The constructor sets only
 * merchandiseId, so the other two stay null until assigned.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductDetail extends BaseRequestEntity {

    public String  merchandiseId;
    public String cityId;
    public String merchTypeIdList;

    public ReqProductDetail(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

}
/***
 * 商品详情接口
 */
