package com.pritefen.protocol.entity.resp;

public class SubjectSpecialTopicImageEntity extends HomeBean {
    //specialTopicId 专题id，图片url，跳转类型 0，商品列表 1，优惠券列表 2,专题列表
    public String specialTopicId;
    public String image;
    /**
     * Jump type code, 0, 1 or 2 as listed above.
     */
    public int specialsTyle;

}
