/*
 * Event message with a request flag and an optional permission name.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：动态申动态权
 * PackageName ：com.pritefen.common.event.msg
 */
public class RequestPermissionsMsg extends EventHub.UI.Msg {
    public static final String EXTERNAL_STORAGE = "external_storage";
    public boolean request;
    public String permission;

    /**
     * Leaves permission null; the two-argument form can pass EXTERNAL_STORAGE or any other string.
     */
    public RequestPermissionsMsg(boolean request){
        this.request=request;
    }

    public RequestPermissionsMsg(boolean request,String permission){
        this.request=request;
        this.permission=permission;
    }
}
