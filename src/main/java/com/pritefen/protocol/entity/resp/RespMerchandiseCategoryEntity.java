/*
 * Wraps the product list one level deep: data is an object whose own data field holds the Product
 * list.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;

import java.util.List;

/**
 * 商品列表
 */
public class RespMerchandiseCategoryEntity extends BaseResp {


    public CategoryEntity data;

    public class CategoryEntity{
        public List<Product> data;
    }


}
