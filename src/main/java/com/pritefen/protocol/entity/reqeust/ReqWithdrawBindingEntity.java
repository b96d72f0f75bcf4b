/*
 * Request body for binding a withdrawal card: card number, ID card number, ID name, phone and
 * captcha, all strings, taken by the constructor in that order.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqWithdrawBindingEntity extends BaseRequestEntity {

    public String cardno;
    public String idcard;
    public String idname;
    public String phone;
    public String captcha;


    public ReqWithdrawBindingEntity(String cardno, String idcard, String idname, String phone, String captcha) {
        this.cardno = cardno;
        this.idcard = idcard;
        this.idname = idname;
        this.phone = phone;
        this.captcha = captcha;
    }
}
