/*
 * Holds a date, a time and a list of MerchandiseEntity. MerchandiseEntity declares no fields, so
 * its list entries carry no data of their own.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespOrderStatusEntity extends BaseResp {
    public Entity data;

    public class Entity{
        public String date;
        public String time;
        public List<MerchandiseEntity> list;
    }
    public class MerchandiseEntity{
    }
}
