/*
 * Response for a paged order list. data holds the page count and the orders, and each order
 * carries its status, amount, times, flags and a short list of its goods. Most fields are private
 * and have getters but no setters, so code outside the class can only read them. payOrderType and
 * goldNumber are public fields instead.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表 (按支付状态分页)
 */
public class RespPayStatusEntity extends BaseResp implements Serializable {

    /**
     * data : {"totalPages":1,"data":[{"orderId":"1","orderStatus":1,"amount":"19.90","dateline":"2019-01-01 12:00","endime":"2019-01-01 12:30","expressId":"0","canConFirm":0,"canShare":0,"showMyShareOrder":0,"payOrderType":1,"goldNumber":0,"merchandiseList":[{"merchandiseId":"1","abbreviation":"简称","squareCoverImage":"url"}]}]}
     */
    public DataBeanX data;

    /**
     * Page wrapper holding totalPages and this page's orders. The orders sit one level below the
     * response's own data, at data.getData().
     */
    public static class DataBeanX implements Serializable {
        private int totalPages;
        private List<DataBean> data;

        public int getTotalPages() {
            return totalPages;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean implements Serializable {
        private String orderId;
        /**1 待付款 2 待发货 3 已发货 4 已收货 5 服务关闭 6 已完成*/
        private int orderStatus;
        /**
         * The amount stays as the text that was sent, for example "19.90", with no conversion or
         * rounding.
         */
        private String amount;
        private String dateline;
        /**付款截止时间*/
        private String endime;
        private String expressId;
        /**是否可确认收货 1是*/
        private int canConFirm;
        private int canShare;
        private int showMyShareOrder;
        /**
         * The goods of the order, in the order sent. Each entry has only an id, a short name and a
         * square cover image.
         */
        private List<MerchandiseListBean> merchandiseList;
        public int payOrderType;
        /**确认收货可得金币*/
        public int goldNumber;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getAmount() {
            return amount;
        }

        public String getDateline() {
            return dateline;
        }

        public String getEndime() {
            return endime;
        }

        public String getExpressId() {
            return expressId;
        }

        public int getCanConFirm() {
            return canConFirm;
        }

        public int getCanShare() {
            return canShare;
        }

        public int getShowMyShareOrder() {
            return showMyShareOrder;
        }

        public List<MerchandiseListBean> getMerchandiseList() {
            return merchandiseList;
        }
    }

    public static class MerchandiseListBean implements Serializable {
        private String merchandiseId;
        private String abbreviation;
        private String squareCoverImage;

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getSquareCoverImage() {
            return squareCoverImage;
        }
    }
}
