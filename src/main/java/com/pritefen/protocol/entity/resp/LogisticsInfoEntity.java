/*
 * Logistics query response: the delivery address, the carrier and tracking number, an overall
 * expressStatus code, timestamped tracking entries, and cover images of the shipped items. Unlike
 * most beans here it is not Serializable, so it cannot go through Java serialization as it is.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 查询物流信息
 */

public class LogisticsInfoEntity {

    public AddressBean address;
    public ExpressBean express;
    public int expressStatus;
    public List<ExpressListBean> expressList;
    public List<MerchandiseListBean> merchandiseList;

    public static class AddressBean {

        public String address;
        public String recipient;
        public String tel;
    }

    public static class ExpressBean {

        public String company;
        public String expressNo;
    }

    public static class ExpressListBean {

        public String content;
        public String time;
    }

    public static class MerchandiseListBean {

        public String squareCoverImage;
    }
}
