/*
 * Real-name identity list response: data holds totalPages and idcardList, whose records give name,
 * id card number, ids and a deleted marker.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 返回实名认证信息
 */
public class ReseAddressListhistoryIdCardEntity extends BaseResp implements Serializable {
    public IdCard data;
    /**
     * Non-static inner class, so an instance belongs to an enclosing response; Entity is static
     * and stands alone.
     */
    public class IdCard implements Serializable{
        public int totalPages;
        public List<Entity> idcardList;
    }
    public static class Entity implements Serializable{
        public String idName;
        public String realNameId;
        public String idCard;
        public String userId;
        public String deleted;
    }


}
