/*
 * Response for a chat room's details: data holds the room fields, the linked Merchandise with its
 * Groupon, and the chatroomusers list.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * Description：聊天室详情
 */
public class RespChatroomGoingEntity extends BaseResp {

	public ChatroomEntity data;

	public class ChatroomEntity implements Serializable {
		/**
		 * chatroomdateline : 1459698118
		 * chatroomid : 3-29
		 * title :
		 * description :
		 * itemimage :
		 * popularity :
		 * sellerid : 3
		 * chatroomusers : null
		 * istop : 1
		 * ismute : 0
		 */
		public String chatroomdateline;
		/**
		 * Not purely numeric: the sample id is "3-29", so it must not be parsed as a number.
		 */
		public String chatroomid;
		public String title;
		public String description;
		public String itemimage;
		public String popularity;
		public String sellerid;
		/**
		 * istop and ismute are "1"/"0" flag strings in the sample, compared as text.
		 */
		public String istop;
		public String ismute;
		public String images;
		public String pstnstatus;

		public Merchandise merchandise;
		/**
		 * The sample sends null here, so expect null as well as an empty list.
		 */
		public List<Chatroomusers> chatroomusers;

	}

	public class Merchandise implements Serializable {
		/**
		 * merchandiseid : 1
		 * title : 测试商品
		 * abbreviation : 测试缩略
		 * soldout : 0
		 * onsale :
		 */
		public String merchandiseid;
		public String title;
		public String abbreviation;
		public String itemimage;
		public String soldout;
		public String onsale;
		public String salerstatus;
		public String shareicon;
		public Groupon groupon;

	}

	/**
	 * Fields start as empty strings and grouponid as 0 when built through its constructor;
	 * grouponid is a long, unlike the string ids elsewhere.
	 */
	public class Groupon implements Serializable {
		public String brokerage = "";
		public String grouponruleid = "";
		public String shareurl = "";
		public String slogon = "";
		public String shareicon = "";
		public String price = "";
		public String buyertotal = "";
		public long grouponid = 0;
	}

	/**
	 * Static, so entries can be created without an enclosing response instance.
	 */
	public static class Chatroomusers implements Serializable {
		/**
		 * userid : 5
		 * nickname : system
		 * avatar :
		 */

		public String userid;
		public String nickname;
		public String avatar;
		public String usergroupid;

	}
}
