/*
 * Has no constructor, so data starts out null, and MySelectUserInfoEntity is a non-static inner
 * class, so creating one requires an enclosing instance.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMySelectUserInfoEntity extends BaseRequestEntity {


	public MySelectUserInfoEntity data;


	public class  MySelectUserInfoEntity{
		public String avatar;
		public String description;
		public String nickname;
		public String userid;
	}
}
