/*
 * Wraps a product detail page as a single content string under data.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

/**
 * 商品详情html response
 *
 */

public class RespProductDetailPageEntity extends BaseResp implements Serializable {

    public DataBean data;

    public class DataBean implements Serializable {
        public String content;
    }
}
