/*
 * Response whose data holds one user's avatar, nickname and userid, all as strings.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * Description：店铺首页用户头像和昵称
 */
public class RespChatroomGetuserEntity extends BaseResp {

	public GetuserEntity data;

	public class GetuserEntity implements Serializable {
		public String avatar;
		public String nickname;
		public String userid;
	}
}
