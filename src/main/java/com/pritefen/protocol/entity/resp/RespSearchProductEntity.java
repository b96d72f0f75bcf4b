package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;

import java.util.List;

public class RespSearchProductEntity extends BaseResp {
    /**
     * Product is the shared com.pritefen.protocol.entity type; changing it changes this
     * response too.
     */
    public List<Product> data;
}
