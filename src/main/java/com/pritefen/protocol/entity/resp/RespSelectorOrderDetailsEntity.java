/*
 * Pages selector orders. data gives totalCount and totalPages with a list of orders. Each order
 * holds an expressArray of shipments, and each shipment lists SubOrder items with merch type text
 * and quantity.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSelectorOrderDetailsEntity extends BaseResp implements Serializable{

    public class ExpressEntity{
        public String expressId;
        public String deliveryStatusDesc;
        /**
         * deliveryStatus is the int code, and deliveryStatusDesc is its text.
         */
        public int deliveryStatus;
        public List<SubOrder> suborders;
    }

    public class OrderDetailsEntity{
        public String dateline;
        public String userId;
        public List<ExpressEntity> expressArray;
        public String nickName;
        public String avatar;
    }

    public class SelectorOrderDetailsEntity{
        public int totalCount;
        public int totalPages;
        public List<OrderDetailsEntity> data;
    }

    public class SubOrder{
        public String merchTypeContent;
        public String quantity;
    }
    
    public SelectorOrderDetailsEntity data;
}
