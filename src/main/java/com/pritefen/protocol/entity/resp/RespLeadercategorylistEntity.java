/*
 * Holds one product category for a leader, where LeadercategorylistEntity carries a class id, a
 * name, a total and a list of Product. Merchandise extends ProductLine with string status flags,
 * ids, a price and a Groupon. Groupon starts with an int id of 0 and empty text fields.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;

import java.util.List;

public class RespLeadercategorylistEntity extends BaseResp {

    /**
     * The data list is typed Product rather than the nested Merchandise class, so Merchandise-only
     * fields such as groupon are not read through it.
     */
    public class LeadercategorylistEntity {
        /**商品分类的id*/
        public String classid;
        /**商品分类的名称*/
        public String classname;
        public int total;
        public List<Product> data;
    }

    /**
     * Merchandise inherits the ProductLine fields and adds string status flags, ids, a price, a
     * buyer total and a Groupon on top.
     */
    public class Merchandise extends ProductLine{
        public List<String> tags;
        /**是否下架了*/
        public String soldout;
        /**是否下过架*/
        public String onsale;
        /**商品分类*/
        public String classid;
        /**商品标签的id*/
        public String tagid;
        /**购买了多少次*/
        public String buyertotal;
        /**商品的图标*/
        public String itemimage;
        /**商品价格*/
        public String price;
        /**商品名称*/
        public String title;
        /**商品的ID*/
        public String merchandiseid;
        /**商品的名称*/
        public String abbreviation;
        /**状态 普通的商品是 1 */
        public String salerstatus;

        public Groupon groupon;
    }

    /**
     * grouponid is an int starting at 0, while the other Groupon fields start as empty strings, so
     * none of them is null on a fresh instance.
     */
    public class Groupon{
       /**团购id*/
        public int grouponid = 0;
       /**团购规则id*/
        public String grouponruleid = "";
           /**文案*/
        public String slogon = "";
        /**佣金*/
        public String brokerage = "";

        public String shareurl = "";

        public String shareicon = "";
    }

    public LeadercategorylistEntity data;

/*    {"status":0,
        "message":"成功",
        "totalPage":2,
        "data":[
	{
		"classid":"bb8ddf20991eeda56588b119c4599da9",
		"classname":"猫人专场",
	"total":4,
	"merchandise":[
		{
			"abbreviation":"阿诸格牌阿诸格牌阿诸格牌阿诸格牌阿诸格牌",
			"buyertotal":"4",
			"price":"199.0",
			"tagid":"",
			"merchandiseid":"5da5fe3d234d6c555b0b54f6469f459b"
		}]
	}]
	}*/

}
