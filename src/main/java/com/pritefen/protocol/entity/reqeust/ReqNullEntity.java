/*
 * Declares no fields and passes straight through to the BaseRequestEntity constructor.
 */
package com.pritefen.protocol.entity.reqeust;

/**不带参数的请求**/
public class ReqNullEntity extends BaseRequestEntity {

	public ReqNullEntity() {
		super();
	}
	
}
