/*
 * Getter and setter record for a push payload's seller id, message id, merchandise id and int
 * content type.
 */
package com.pritefen.protocol.entity;

public class JPushEntity  {
    private String sellerid;
    private String messageid;
    private String merchandiseid;

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    private int content_type;


    /**
     * Only the seller id is set here, so messageid and merchandiseid stay null and content_type
     * stays 0 until their setters are called.
     */
    public JPushEntity(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getSellerid() {
        return sellerid;
    }

    public void setSellerid(String sellerid) {
        this.sellerid = sellerid;
    }

    public String getMessageid() {
        return messageid;
    }

    public void setMessageid(String messageid) {
        this.messageid = messageid;
    }

    public String getMerchandiseid() {
        return merchandiseid;
    }

    public void setMerchandiseid(String merchandiseid) {
        this.merchandiseid = merchandiseid;
    }
}
