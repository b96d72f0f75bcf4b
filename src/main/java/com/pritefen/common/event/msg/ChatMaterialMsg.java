/*
 * Reports the outcome for a chat image or video item, identified by a tag.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class ChatMaterialMsg  extends EventHub.UI.Msg{
    public int type;
    public int status;
    public String tag;

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIODE = 2;

    public static final int SUCCEED = 1;
    public static final int FAIL =2;

    /**
     * Arguments come as status first, then type. Both sets of codes use 1 and 2, so the compiler
     * cannot catch a swapped pair.
     */
    public ChatMaterialMsg(int status , int type, String tag) {
        this.status = status;
        this.type = type;
        this.tag = tag;
    }
}
