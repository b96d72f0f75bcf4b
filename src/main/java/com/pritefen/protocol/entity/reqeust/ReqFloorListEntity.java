/*
 * Defines only two placement constants, 1 for the upper position and 2 for the lower one.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqFloorListEntity extends BaseRequestEntity {

	/**
	 * 首页上部分广告
	 */
	public static final int HOMEABOVE = 1;

	/**
	 * 首页下部分广告
	 */
	public static final int HOMEBELOW = 2;
	
}
