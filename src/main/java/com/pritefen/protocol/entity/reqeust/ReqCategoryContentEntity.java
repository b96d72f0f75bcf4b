/*
 * Paged query for one category's content with a priceType filter.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCategoryContentEntity extends BaseRequestEntity {
    public String categoryId;
    public int priceType ;

    public int p;
    public int size;
    public int type;//1,分页查询 ；2,随机查询

    /**
     * Mind the argument order: p goes to priceType, pagenum to p and number to size.
     */
    public ReqCategoryContentEntity(String categoryid, int p,int pagenum,int number) {
        this.categoryId = categoryid;
        this.priceType = p;
        this.p = pagenum;
        this.size = number;
       this.type = type;
    }
    /**
     * Leaves categoryId null and priceType and type at 0.
     */
    public ReqCategoryContentEntity(int pagenum,int number) {
        this.p = pagenum;
        this.size = number;
    }
}
