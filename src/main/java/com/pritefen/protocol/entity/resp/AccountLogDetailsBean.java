/*
 * Response bean for one account log detail: order, suborder and merchandise ids, rebate and leader
 * amounts, plus nested discount details, a package item list and a linked limited-time task. It is
 * Serializable so a whole instance can go through Java serialization.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class AccountLogDetailsBean implements Serializable {

    /**
     * abbreviation : 【特卖会】精选秋日牛奶客测试规则.[yhdxnljlx]
     * accountLogId : 1600
     * leaderAmount : 3
     * leaderRatio : 0.500
     * logDetailsId : 17
     * merchandiseId : 658
     * orderId : 10053
     * rebateAmount : 0
     * rebateBase : 10
     * suborderId : 5696
     */

    public int accountLogId;
    public String abbreviation;
    /**
     * Amounts and ratios stay strings, for example "0.500" in the sample above, so the server's
     * decimal text is kept exactly as sent rather than converted to floating point.
     */
    public String leaderAmount;
    public String leaderRatio;
    public int logDetailsId;
    public long merchandiseId;
    public long orderId;
    public String rebateAmount;
    public String rebateBase;
    public long suborderId;
    public ExtensionBean extension;
    public List<ItemsBean> items;
    public RespTasklimitEntity.TaskEntity limitTask;

    /**
     * Must stay Serializable, because the outer bean holds it as a field and Java serialization
     * writes every non-transient field.
     */
    public static class ExtensionBean implements Serializable {
        /**
         * caption : 娜塔丽 日式和风便当包寿司包饭团包三明治包吐司包 一次性日本料理轻食打包袋
         * discountAmount : 5.5
         * discountRatio : 0.55
         * originalAmount : 10.0
         * quantity : 5
         */

        public String caption;
        public String discountAmount;
        public String discountRatio;
        public String images;
        public String originalAmount;
        public int quantity;
    }

    /**
     * 套餐的套餐清单
     */
    public static class ItemsBean implements Serializable {
        public String merchtypeContent;
        public int quantity;
    }
}
