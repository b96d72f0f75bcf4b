/*
 * Detail-list item that holds the product's comments response in data.
 */
package com.pritefen.ui.product.bean;

import com.pritefen.protocol.entity.resp.RespProductDetailsComments;

public class ProductCommentBean extends ProductDetailBean {

    public RespProductDetailsComments data;

}
