/*
 * Response whose data returns grouponid as an int, though the sample shows it quoted as "971",
 * plus copyurl.
 */
package com.pritefen.protocol.entity.resp;

public class RespCreategrouponEntity extends BaseResp {

	/**
	 * data : {"grouponid":"971","copyurl":""}
	 */
	public Creategroupon data;

	public class Creategroupon {
		/**
		 * grouponid : 971
		 * copyurl : ""
		 */
		public int grouponid;
		public String copyurl;

	}
}
