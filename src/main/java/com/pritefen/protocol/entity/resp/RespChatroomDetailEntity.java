package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * Description：店铺首页详情
 */
public class RespChatroomDetailEntity extends BaseResp {

	public ChatroomEntity data;

	/**
	 * Every field is a String, including the numeric ids and timestamps in the sample, so parse
	 * before comparing.
	 */
	public class ChatroomEntity implements Serializable{
		/**
		 * deleted : 0
		 * chatroomdateline : 1459952789
		 * nickname : 海飞丝
		 * title : 店铺首页的活动
		 * pstnstatus : 0
		 * url :
		 * merchandiseid :
		 * description : 大海与天空一色彼岸是梦一般的伊甸园
		 * sellerid : 4
		 * online : 1
		 * userid : 5
		 * popularity : -10259
		 * pmstatus : 0
		 * chatroomid : 384
		 * pmtype :
		 * dateline : 1458130477
		 * startdateline : 1458130478
		 * pmtime : 1456990183
		 * presentationid : 375
		 */
		public String deleted;
		/**
		 * avatar and images are not in the sample; they stay null when omitted.
		 */
		public String avatar;
		public String images;
		public String chatroomdateline;
		public String nickname;
		public String title;
		public String pstnstatus;
		public String url;
		public String merchandiseid;
		public String description;
		public String sellerid;
		public String online;
		public String userid;
		/**
		 * popularity can be negative, e.g. -10259.
		 */
		public String popularity;
		public String pmstatus;
		public String chatroomid;
		public String pmtype;
		public String dateline;
		public String startdateline;
		public String pmtime;
		public String presentationid;
	}
}
