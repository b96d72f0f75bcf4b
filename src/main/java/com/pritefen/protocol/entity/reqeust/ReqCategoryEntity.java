/*
 * Paged category query keyed by a parent id.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqCategoryEntity extends BaseRequestEntity {
    public String categoryid;
    public int p;
    public int size;
    //1 为按照顺序 2 为 随机 3 为按tab顺序
    public int type;
    /**
     * parentid is stored in categoryid. For example, ("5", 2, 20, 1) asks for page 2 with 20 items
     * in order.
     */
    public ReqCategoryEntity(String parentid, int pagenum,int number,int type) {
        this.categoryid = parentid;
        this.p = pagenum;
        this.size = number;
        this.type = type;
    }
    /**
     * categoryid stays null and type stays 0.
     */
    public ReqCategoryEntity(int pagenum,int number) {
        this.p = pagenum;
        this.size = number;
    }
}
