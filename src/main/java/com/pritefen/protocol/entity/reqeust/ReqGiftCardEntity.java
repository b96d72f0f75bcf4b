/*
 * Builds a paged query in which expire and page come from the caller, while the constructor fixes
 * size and category.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqGiftCardEntity extends BaseRequestEntity {

	/**加载列表分页页数*/
	public int p;
	/**返回条数*/
	public int size;
	/**确定长期有效返回类型*/
	public int expire;
	//限制返回商品券
	public int category;
	
	public ReqGiftCardEntity(int expire,int p) {
		super();
		this.expire=expire;
		this.p=p;
		// Each page asks for 10 items, and p counts pages, not items.
		this.size=10;
		this.category=3;
	}
}
