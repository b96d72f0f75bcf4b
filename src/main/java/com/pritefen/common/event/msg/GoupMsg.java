/*
 * Carries a group status with a group id, tag, merchandise id and share flag. Static helpers build
 * and publish one in a single call.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class GoupMsg extends EventHub.UI.Msg {

	public int status;
	public String groupId;
	public String tag;
    public String merchandiseid;
    public boolean isShare;

	public GoupMsg(int status, String groupId, String tag,String merchandiseid, boolean isShare) {
		super();
		this.status = status;
		this.groupId = groupId;
		this.tag = tag;
		this.merchandiseid = merchandiseid;
        this.isShare = isShare;
	}

	/**
	 * Matches the five-argument form, with isShare set to false.
	 */
	public GoupMsg(int status, String groupId, String tag,String merchandiseid) {
		super();
		this.status = status;
		this.groupId = groupId;
		this.tag = tag;
		this.merchandiseid = merchandiseid;
        isShare = false;
	}

    /**
     * Publishes status 0. A tag of 7 becomes "7", and a null tag or groupId becomes the string
     * "null" through String.valueOf.
     */
    public static void startGoup(Integer tag,String groupId,String merchadiseId,boolean isShare){
        String s = String.valueOf(tag);
        new GoupMsg(0,String.valueOf(groupId),s,merchadiseId,isShare).publish();
    }

    /**
     * Same as startGoup, except the published status is 1.
     */
    public static void closeGoup(Integer tag,String groupId,String merchadiseId,boolean isShare){
        String s = String.valueOf(tag);
        new GoupMsg(1,String.valueOf(groupId),s,merchadiseId,isShare).publish();
    }
}
