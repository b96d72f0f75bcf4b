/*
 * Holds order and merchandise IDs and has no constructor, so both start as null.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqOrderShareEntity extends BaseRequestEntity {
	public String orderId;
	public String merchandiseId;

}
