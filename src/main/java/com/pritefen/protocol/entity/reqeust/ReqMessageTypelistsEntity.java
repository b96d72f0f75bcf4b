/*
 * Carries a push type and a seller ID as strings plus a page number p, all copied unchecked.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqMessageTypelistsEntity extends BaseRequestEntity{
	public String type;//	推送类型：1-商品分类
	public String sellerid;//	销售跟进团长ID
	public int p;//	分页page
	public ReqMessageTypelistsEntity(String type, String sellerid, int p) {
		super();
		this.type = type;
		this.sellerid = sellerid;
		this.p = p;
	}




}
