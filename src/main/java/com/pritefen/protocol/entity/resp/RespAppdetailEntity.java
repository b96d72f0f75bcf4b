/*
 * Response whose data deserializes directly into a Product.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;

public class RespAppdetailEntity extends BaseResp {

	public Product data;
	
}
