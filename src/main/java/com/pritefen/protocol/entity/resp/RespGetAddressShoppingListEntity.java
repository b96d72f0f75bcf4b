/*
 * Wraps a list of AddressEntity items from RespAddressListEntity inside an Entity holder under
 * data.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 获取购物车地址列表
 */
public class RespGetAddressShoppingListEntity extends BaseResp {
    public class Entity {
        public List<RespAddressListEntity.AddressEntity> addressList;
    }

    public Entity data;
}
