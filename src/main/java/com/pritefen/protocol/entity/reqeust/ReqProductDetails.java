/*
 * Carries a merchandise id and a merchTypeIdList string. Only merchandiseId is set by the
 * constructor, so the list stays null unless it is assigned.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqProductDetails extends BaseRequestEntity {


    public String  merchandiseId;
    public String merchTypeIdList;

    public ReqProductDetails(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}
