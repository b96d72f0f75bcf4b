package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 购物车修改数量
 */
public class ReseShoppingUpdateEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity {
        /**
         * Count returned with the update result.
         */
        public int count;
    }
}
