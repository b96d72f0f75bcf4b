/*
 * Carries a type, a merchandise id and page p. Type is "merch" on every new instance because the
 * constructor sets only the last two.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 优享故事素材
 */
public class ReqSellerStoryMaterialEntity extends BaseRequestEntity {
    public String type = "merch";//类型
    public String merchandiseid;//	商品ID
    public int p;//页数

    public ReqSellerStoryMaterialEntity(String merchandiseid, int p) {
        this.merchandiseid = merchandiseid;
        this.p = p;
    }
}
