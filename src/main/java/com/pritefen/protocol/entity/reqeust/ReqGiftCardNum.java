/*
 * Declares no fields, so only the BaseRequestEntity state is carried.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGiftCardNum extends BaseRequestEntity {

	public ReqGiftCardNum() {
		super();
	}

}
