/*
 * The data of this response is a list of entries, each pairing a title with a serviceReason string
 * for revoking an order.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespRevokeOrderEntity extends BaseResp implements Serializable{
    public class Entity{
        public String title;
        public String serviceReason;
    }
    public List<Entity> data;
}
