/*
 * Works like GoupMsg but adds a copyurl. Its static helpers accept any object as the tag and build
 * the tag string before publishing.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.common.logger.Logger;

public class GoupOtherMsg extends EventHub.UI.Msg {

    public int status;
    public String groupId;
    public String tag;
    public String merchandiseid;
    public boolean isShare;
    public String copyurl;

    /**
     * Fixes isShare to false.
     */
    public GoupOtherMsg(int status, String groupId, String tag,String merchandiseid,String copyurl) {
        super();
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = false;
        this.copyurl = copyurl;
    }

    public GoupOtherMsg(int status, String groupId, String tag,String merchandiseid,boolean isShare,String copyurl) {
        super();
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = isShare;
        this.copyurl = copyurl;
    }

    public static void startGoup(Object tag,String groupId,String merchadiseId,boolean isShare,String copyurl){
        String str = null;
        // A String tag is used as is. Any other object contributes only its class through
        // Logger.makeTag, and a null tag throws NullPointerException at getClass.
        if (tag instanceof String)
            str = (String)tag;
        else
            str = Logger.makeTag(tag.getClass());
        new GoupOtherMsg(0,String.valueOf(groupId),str,merchadiseId,isShare,copyurl).publish();
    }

    public static void closeGoup(Object tag,String groupId,String merchadiseId,boolean isShare,String copyurl){
        // Unlike startGoup, this always derives the tag from the class, so even a String argument
        // yields the tag for String's class. The status here is 1.
        String s = Logger.makeTag(tag.getClass());
        new GoupOtherMsg(1,String.valueOf(groupId),s,merchadiseId,isShare,copyurl).publish();
    }

}
