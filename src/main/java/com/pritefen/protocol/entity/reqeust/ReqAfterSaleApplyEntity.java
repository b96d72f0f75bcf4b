/*
 * Holds an after-sale application for one sub-order: damage count, contact phone, reason,
 * description and images. Every field is a private String set only by the constructor, and this
 * class has no accessors.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAfterSaleApplyEntity extends BaseRequestEntity{
    private String suborderId;//子订单id
    private String damageCount;//破损数量
    private String phone;//手机号码
    private String serviceReason;
    private String reasonDesc;
    /**
     * The images travel as a single String, not as a list.
     */
    private String imageList;

    public ReqAfterSaleApplyEntity(String suborderId,String damageCount,String phone,String serviceReason,String reasonDesc,String imageList){
        this.suborderId = suborderId;
        this.damageCount = damageCount;
        this.phone = phone;
        this.serviceReason = serviceReason;
        this.reasonDesc = reasonDesc;
        this.imageList = imageList;
    }
}
