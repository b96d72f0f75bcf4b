/*
 * The data of this response carries one int, isOpen, for whether the task bar is open.
 */
package com.pritefen.protocol.entity.resp;

public class RespTaskIsOpenBarEntity extends BaseResp {
    public class Entity{
        public int isOpen;
    }
    public Entity data;
}
