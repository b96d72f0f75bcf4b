/*
 * Response whose data holds one recommendid string in a non-static inner class.
 */
package com.pritefen.protocol.entity.resp;

public class RespRecommendEntity extends BaseResp {

    public RecommendEbtity data;
    public class RecommendEbtity{
        public String recommendid;
    }
}
