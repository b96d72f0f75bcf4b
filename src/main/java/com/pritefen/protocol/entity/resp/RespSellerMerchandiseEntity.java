/*
 * Lists a seller's merchandise. data holds a total and MerchandiseEntity rows. Each row keeps its
 * status flags as strings and has a Groupon block with price, brokerage and share details.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespSellerMerchandiseEntity extends BaseResp{

    public class SellerMerchandiseEntity{
        public int total;
        public List<MerchandiseEntity> data;
    }

    public class MerchandiseEntity{
        public String shareicon;
        public String manualsetbuyertotal;
        public String merchandiseid;
        /**
         * soldout, sellout and onsale are separate string fields, and nothing here combines them.
         */
        public String soldout;
        public String salerstatus;
        public String title;
        public String onsale;
        public String itemimage;
        public Groupon groupon;
        public String sellout;


        public class Groupon{
            public String grouponruleid;
            public String shareicon;
            public String slogon;
            /**
             * grouponid is an int, while grouponruleid is a string.
             */
            public int grouponid;
            public String price;
            public String brokerage;
            public String shareurl;
        }
    }
    
    public SellerMerchandiseEntity data;
}
