/*
 * Response whose data holds three strings: an ID name, an ID card number and a realNameId.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class ReseVerifySaveIdInfoEntity extends BaseResp implements Serializable {

    public Entity data;

    public class Entity implements Serializable{

        public String idName;
        public String idCard;
        public String realNameId;
    }
}
