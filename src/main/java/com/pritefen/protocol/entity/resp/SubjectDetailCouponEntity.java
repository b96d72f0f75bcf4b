package com.pritefen.protocol.entity.resp;

/**
 * 专题里面的优惠券实体类
 */
public class SubjectDetailCouponEntity extends HomeBean {

    public String couponKey;//优惠券key
    public String merchandiseid;//商品ID
    public String merchimage;//商品图片
    /**
     * Holds TYPE_COUPON or TYPE_IMAGE_PRODUCT; combineData overwrites it when it builds rows.
     */
    public int type; //判断是什么类型  1 优惠券 2 带图的商品

    //代表优惠券是否已经领取了
    public int received;//0 未领取 1 已领取
    public int isRepeated;//是否可以重复领取 0不能 1能
    public String usedImage;//优惠券已经使用过得图片
    public String unUsedImage;//优惠券没有使用过图片


    public void setType(int type){
        this.type = type;
    }

    /**
     * Only exactly 1 counts; 0 or any other code reads as false.
     */
    public boolean hasReceived() {
        return received == 1;
    }

    /**
     * Only exactly 1 allows repeat claiming.
     */
    public boolean isRepeatAward() {
        return isRepeated == 1;
    }

    public static final int TYPE_COUPON = 1;
    public static final  int TYPE_IMAGE_PRODUCT = 2;
}
