/*
 * Pairs a story id with page p, both set by the constructor.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqStorydetailEntity  extends BaseRequestEntity{

    public String storyid;
    public int p;

    public ReqStorydetailEntity(String storyid, int p) {
        this.storyid = storyid;
        this.p = p;
    }
}
