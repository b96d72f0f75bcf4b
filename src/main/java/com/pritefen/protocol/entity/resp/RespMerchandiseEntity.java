/*
 * Carries a Merchandise list together with its total, both nested one level under the data object.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Merchandise;

import java.util.List;

/**
 * 商品列表
 */
public class RespMerchandiseEntity extends BaseResp {



    public KeyMerchandise data;
    public class KeyMerchandise{
        public List<Merchandise> data;
        public int total;
    }



}
