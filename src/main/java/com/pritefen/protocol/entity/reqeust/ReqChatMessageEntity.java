/*
 * Chat message query by id and dateline.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqChatMessageEntity extends BaseRequestEntity {
    public String dateline;
    public String id;
    public int limit;
    public int size;

    /**
     * The two-argument form sends limit 0 with size 10000.
     */
    public ReqChatMessageEntity(String id, String dateline) {
        this.id = id;
        this.dateline = dateline;
        this.limit = 0;
        this.size = 10000;
    }

    /**
     * When the caller passes a limit, size drops to 1000.
     */
    public ReqChatMessageEntity(String id, String dateline, int limit) {
        this.id = id;
        this.dateline = dateline;
        this.limit = limit;
        this.size = 1000;
    }
}
