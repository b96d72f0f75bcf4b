/*
 * Holds a leader's sales list, where LeaderSalesEntity pairs a total with a list of Product.
 * Merchandise extends ProductLine and adds listing fields and a Groupon. Groupon's id is an int
 * starting at 0, and its text fields start empty.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ProductLine;

import java.util.List;

public class RespLeaderSalesEntity extends BaseResp {

    public class LeaderSalesEntity{
        /**商品的总数*/
        public int total;
        /**
         * The list is typed Product, not the nested Merchandise class.
         */
        public List<Product> data;
    }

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
     * Unlike RespLeaderListEntity.Groupon, grouponid here is an int defaulting to 0, so 0 rather
     * than an empty string marks an unset id.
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

    public LeaderSalesEntity data;



    /*{"status":0,"message":"成功","totalPage":1,
    "data":[
	{{"merchandiseid":"7d816b315c69298eb64576ca39d20e10",
    	"salerstatus":"6",
    	"title":"JKKP阿尔图耐普目标期货会所客服人员分类",
    	"price":"1000.00",
    	"abbreviation":"期货高端定制",
    	"sloganList":null}]}
*/

}
