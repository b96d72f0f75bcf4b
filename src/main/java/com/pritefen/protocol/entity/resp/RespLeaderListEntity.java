/*
 * Holds a product category for a leader: the class id and name, a total count, and a list of
 * Merchandise. Each Merchandise has an image, a tag, a price, ids, a buyer total, a name and a
 * Groupon object.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespLeaderListEntity extends BaseResp {

    public class LeadercategorylistEntity {
        /**商品分类的id*/
        public String classid;
        /**商品分类的名称*/
        public String classname;
        public int total;
        public List<Merchandise> merchandise;
    }

    public class Merchandise {
        public String itemimage;
        public String tagid;
        public String price;
        public String merchandiseid;
        public String classid;
        /**
         * buyertotal and price are strings, as in the sample, so counting or summing them needs
         * parsing.
         */
        public String buyertotal;
        /**商品的名称*/
        public String abbreviation;

        public Groupon groupon;
    }

    /**
     * Every Groupon field starts as an empty string rather than null, so a Groupon built without
     * values can be read without null checks.
     */
    public class Groupon{
       /**团购id*/
        public String grouponid = "";
       /**团购规则id*/
        public String grouponruleid = "";
           /**文案*/
        public String slogon = "";
        /**佣金*/
        public String brokerage = "";

        public String shareurl = "";
    }

    public LeadercategorylistEntity data;

    /* {"status":0,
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
