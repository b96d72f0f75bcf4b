/*
 * Balance pay response whose data holds two strings, withdrawAmount and balancediscount.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class ReseBalancepayEntity extends BaseResp implements Serializable {
    public Entity data;
    public class Entity implements Serializable{
        public String withdrawAmount;
        public String balancediscount;
    }


}
