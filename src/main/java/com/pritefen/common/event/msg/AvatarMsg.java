/*
 * Carries a user's avatar, nickname and mobile strings together. All three are set once through
 * the single constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class AvatarMsg extends EventHub.UI.Msg {
	public String avatra;
	public String nickName;
	public String mobile;
	public AvatarMsg(String avatra, String nickName, String mobile) {
		super();
		this.avatra = avatra;
		this.nickName = nickName;
		this.mobile = mobile;
	}
	
}
