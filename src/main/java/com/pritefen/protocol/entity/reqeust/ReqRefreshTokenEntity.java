/*
 * Holds a refresh token together with the current token, both set by the constructor with
 * refreshToken first.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqRefreshTokenEntity extends BaseRequestEntity{
   public String refreshToken;
   public String token;

    public ReqRefreshTokenEntity(String refreshToken, String token) {
        this.refreshToken = refreshToken;
        this.token = token;
    }
}
