/*
 * Lists task orders. data holds total, totalCount and Order rows. Each row has buyer and saler
 * ids, amounts and dates as strings, and an itemList of merchandise with cover image and title.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespTaskListOderEntity extends BaseResp {

    public class ItemList{
        public String squarecOverImage;
        public String merchandiseId;
        public String title;
    }

    public class Order{
        public String merchandiseCount;
        public String buyerName;
        public String avatar;
        public String orderAmount;
        public String orderId;
        public String orderDate;
        public List<ItemList> itemList;
        public String buyerId;
        public String salerId;
    }

    /**
     * Entity carries both total and totalCount as separate ints next to the data rows.
     */
    public class Entity{
        public List<Order> data;
        public int total;
        public int totalCount;
    }

    public Entity data;
}
