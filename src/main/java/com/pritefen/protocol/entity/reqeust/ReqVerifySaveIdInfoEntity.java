/*
 * Request body holding the ID card name and number for a withdrawal identity check.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 提现-保存身份信息请求Entity
 */
public class ReqVerifySaveIdInfoEntity extends BaseRequestEntity {
    /**
     * 身份证号码
     */
    public String idCard;
    /**
     * 身份证姓名
     */
    public String idName;


    /**
     * Takes the name first and the card number second, the reverse of the field order.
     */
    public ReqVerifySaveIdInfoEntity(String idName, String idCard) {
        this.idName = idName;
        this.idCard = idCard;
    }
}
