/*
 * Request body for sharing a special topic, holding the topic id string and an integer type, both
 * set once.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSubjectShareMiniProgramEntity extends BaseRequestEntity {
    /**
     * 分享专题活动的Id
     */
    public String specialTopicId;

    public int type;


    public ReqSubjectShareMiniProgramEntity(String specialTopicId, int type) {
        this.specialTopicId = specialTopicId;
        this.type = type;
    }
}
