/*
 * Token refresh response whose data carries only the new token string.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 刷新token
 */
public class ReseRefreshTokenEntity extends BaseResp implements Serializable {
    public Entity data;
    public static class Entity{
        public String token;
    }

}
