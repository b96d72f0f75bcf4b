/*
 * Returns one cart address, reusing the AddressEntity shape from RespAddressListEntity.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 获取购物车地址
 */
public class RespGetAddressShoppingEntity extends BaseResp {
    public RespAddressListEntity.AddressEntity data;
}
