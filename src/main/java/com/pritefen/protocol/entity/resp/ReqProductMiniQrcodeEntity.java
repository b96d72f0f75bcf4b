/*
 * Sends a merchandise id and a user id, both strings set once by the constructor; like the request
 * classes it extends BaseRequestEntity, even though it is placed in the resp package.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.reqeust.BaseRequestEntity;

/**
 * 获取小程序二维码图片
 */
public class ReqProductMiniQrcodeEntity extends BaseRequestEntity {
    /**
     * 商品 ID
     */
    public String merchandiseId;
    /**
     * 用户 ID
     */
    public String UserId;

    public ReqProductMiniQrcodeEntity(String merchandiseId, String UserId) {
        this.merchandiseId = merchandiseId;
        this.UserId = UserId;
    }
}
