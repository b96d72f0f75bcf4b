/*
 * A header row that shares the ProductLine base with product rows.
 */
package com.pritefen.protocol.entity;

/**
 * 商品分组的头部行 (标题与横幅图)
 */
public class ProductHead extends ProductLine {
    public String title;
    public String image;
}
