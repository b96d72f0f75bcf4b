/*
 * Returns one seller, reusing RespSellerListsEntity.SellerEntity as its data.
 */
package com.pritefen.protocol.entity.resp;

public class RespSellerSingleEntity extends BaseResp{
    public RespSellerListsEntity.SellerEntity data;
}
