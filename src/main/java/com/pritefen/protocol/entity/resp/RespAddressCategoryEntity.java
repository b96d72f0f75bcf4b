/*
 * Response listing address categories as a flat categoryList; each Categpry entry keeps every
 * field, ids included, as a string.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespAddressCategoryEntity extends BaseResp{

	/**
	 * data : {"categoryList":[{"categoryId":"1","title":"其他","parentId":"0","displayorder":"0","alias":""},{"categoryId":"2","title":"家","parentId":"0","displayorder":"1","alias":""},{"categoryId":"3","title":"公司","parentId":"0","displayorder":"2","alias":""},{"categoryId":"4","title":"学校","parentId":"0","displayorder":"3","alias":""}]}
	 */

	public Entity data;

	public class Entity {
		public List<Categpry> categoryList;


	}



	public class Categpry {
		/**
		 * categoryId : 1
		 * title : 其他
		 * parentId : 0
		 * displayorder : 0
		 * alias :
		 */

		public String categoryId;
		public String title;
		public String parentId;
		/**
		 * Compared as text this orders badly: the sample runs "0" to "3", but "10" would sort
		 * before "2" unless parsed.
		 */
		public String displayorder;
		public String alias;
	}

}
