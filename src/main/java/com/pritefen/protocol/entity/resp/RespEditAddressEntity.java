/*
 * Carries the result of saving an address, which is an address id and an express fee, both kept as
 * strings.
 */
package com.pritefen.protocol.entity.resp;

public class RespEditAddressEntity extends BaseResp {
    public class Entity{
        /**"addressId": "",
         "expressfee": 0*/
        public String addressId;
        public String expressfee;
    }
    public  Entity data;
}
