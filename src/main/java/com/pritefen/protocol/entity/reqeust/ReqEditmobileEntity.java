/*
 * Sends a phone and a captcha, along with an int type chosen by the caller.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqEditmobileEntity extends BaseRequestEntity
{
    public int type;
    public String phone;
    public String captcha;

    public ReqEditmobileEntity(int type,String phone, String captcha) {
        this.type = type;
        this.phone = phone;
        this.captcha = captcha;
    }

}
