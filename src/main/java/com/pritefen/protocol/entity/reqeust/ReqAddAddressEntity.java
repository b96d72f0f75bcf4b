/*
 * Fields for adding an address; defaultAddress is an int flag and every other field is a String.
 */
package com.pritefen.protocol.entity.reqeust;

public class ReqAddAddressEntity extends BaseRequestEntity {
    public String type;
    public String province;
    public String city;
    public String district;
    public String recipient;
    public String tel;
    public String address;
    public int defaultAddress;
    public String merchandiseId;
}
