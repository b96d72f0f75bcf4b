/*
 * The data of this response carries one existsShareOrder string that tells whether a share order
 * exists.
 */
package com.pritefen.protocol.entity.resp;

public class RespShareorderExistsShareEntity extends BaseResp {

    public class Entity{
        public String existsShareOrder;
    }

    public Entity data;
}
