/*
 * Response whose data reuses RespAddressListEntity.AddressEntity to describe one address.
 */
package com.pritefen.protocol.entity.resp;

public class RespAddressDetailEntity extends BaseResp{

	public RespAddressListEntity.AddressEntity data;
}
