/*
 * A GoupMsg subtype with the same fields and constructors, so product-share group events can be
 * told apart by type.
 */
package com.pritefen.common.event.msg;

public class GoupProductShareMsg extends GoupMsg {
    public GoupProductShareMsg(int status, String groupId, String tag, String merchandiseid, boolean isShare) {
        super(status, groupId, tag, merchandiseid, isShare);
    }
    public GoupProductShareMsg(int status, String groupId, String tag, String merchandiseid) {
        super(status, groupId, tag, merchandiseid);
    }

}
