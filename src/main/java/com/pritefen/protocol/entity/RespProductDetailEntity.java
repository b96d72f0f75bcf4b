/*
 * Response type extending BaseResp, with a single Product as its data payload.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.BaseResp;

public class RespProductDetailEntity extends BaseResp{
    public Product data;
}
