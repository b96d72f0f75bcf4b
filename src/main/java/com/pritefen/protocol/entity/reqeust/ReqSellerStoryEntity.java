/*
 * Carries a post type, a seller id, an optional merchandise id and page p. The two constructors
 * differ only in whether merchandiseid is set.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqSellerStoryEntity extends BaseRequestEntity{
    public String type;//	帖子类型
    public String userid;// 	销售人ID
    public String merchandiseid;// 	商品ID
    public int p;//	页数

    /**
     * Leaves merchandiseid null; use the four-argument form to set it.
     */
    public ReqSellerStoryEntity(String type, String userid, int p) {
        this.type = type;
        this.userid = userid;
        this.p = p;
    }

    public ReqSellerStoryEntity(String type, String userid, String merchandiseid, int p) {
        this.type = type;
        this.userid = userid;
        this.merchandiseid = merchandiseid;
        this.p = p;
    }
}
