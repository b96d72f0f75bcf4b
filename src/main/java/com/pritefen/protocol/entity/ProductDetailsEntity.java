/*
 * Holds the carousel image URLs for a product's detail view.
 */
package com.pritefen.protocol.entity;

import java.util.List;

/**
 * 商品详情
 */
public class ProductDetailsEntity {
    /**轮播图*/
    public List<Carousel> carousel;

    public class Carousel {
        public String url;
    }
}
