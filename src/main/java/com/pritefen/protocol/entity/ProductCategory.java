/*
 * A category row among the product lines, with its id and name.
 */
package com.pritefen.protocol.entity;

/**
 * 商品分类行
 */
public class ProductCategory extends ProductLine {
    public String classid;
    public String classname;
}
