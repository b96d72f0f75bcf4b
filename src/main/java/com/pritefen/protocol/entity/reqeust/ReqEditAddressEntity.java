/*
 * Edits a saved address; the combined region travels as one pcd String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEditAddressEntity extends BaseRequestEntity{
	public int defaultAddress;
	public String addressId;
	public String tel;
	public String recipient;
	public String pcd;
	public String address;
	public String type;
	/**
	 * defaultAddress is not set here, so it stays 0 unless assigned later.
	 */
	public ReqEditAddressEntity (String addressId,String tel,String recipient,String pcd,String address,String type){
		this.addressId = addressId;
		this.tel = tel;
		this.recipient = recipient;
		this.pcd = pcd;
		this.address = address;
		this.type = type;
	}
	/**
	 * No-argument form for callers that fill the public fields directly.
	 */
	public ReqEditAddressEntity () {
	}
}
