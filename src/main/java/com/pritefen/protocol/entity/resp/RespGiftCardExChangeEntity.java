/*
 * Holds the coupon returned by a gift card exchange, as a GiftCardExchange under data. Unlike the
 * sibling entities, its fields are private and are reached only through getter and setter pairs.
 * Each getter or setter reads or writes one field with no checks or conversion.
 */
package com.pritefen.protocol.entity.resp;

public class RespGiftCardExChangeEntity extends BaseResp{

    /*{“status”:0,
    “message”:”成功”,
    ”data":{
        "startTime":“1493276369”(有效期开始日期)
        "endTime":“1493276369”(有效期结束日期)
        "amount":“20.00”(优惠券限制金额)	string
        "money”:”20.00”(抵扣的金额)	string
        "salerName”:”优惠券标题”(优惠券标题)	string
        "title”:”20.00”(优惠券名称)	string
        "useScope”:”null"(优惠券使用范围)
        "collectRule":"null”(优惠券满赠鲜花)
        "quantity”:”500”(优惠券数量)
        "isRepeated”:“0”(是否重复使用)
        "useLimit”:“1”( 可用店铺)
    }

    }*/

    public class GiftCardExchange{
        /**
         * startTime and endTime stay as text, matching the quoted values in the sample.
         */
        private String startTime;
        private String endTime;
        /**
         * amount and money are decimal text such as 20.00; any arithmetic on them needs parsing
         * first.
         */
        private String amount;
        private String money;
        private String title;
        /**
         * If a field is never set, each int reads as 0 and each String or Object reads as null.
         */
        private int useScope;
        private int collectRule;
        private int quantity;
        private int isRepeated;
        /**
         * salerName and balance are typed Object, so callers get whatever value was stored and
         * must check its type before use.
         */
        private Object salerName;
        private int useLimit;
        private int validType;
        private Object balance;
        private int receiveNum;
        private String tagId;
        private int userType;
        private int validDay;
        private String salerId;
        private String remark;
        private int category;
        private int isAutogenerate;
        private int couponCategory;

        /**
         * Getters return the stored field unchanged. An unset String field comes back as null, and
         * an unset int comes back as 0.
         */
        public String getStartTime() {
            return startTime;
        }

        /**
         * Setters overwrite the field without validation, and null is accepted for String and
         * Object fields.
         */
        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Returns Object, so callers cast the value or call toString as needed; a null return
         * means nothing was stored.
         */
        public Object getSalerName() {
            return salerName;
        }

        /**
         * Accepts any Object, so a String, a number or null can all be stored here.
         */
        public void setSalerName(Object salerName) {
            this.salerName = salerName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getUseScope() {
            return useScope;
        }

        public void setUseScope(int useScope) {
            this.useScope = useScope;
        }

        public int getCollectRule() {
            return collectRule;
        }

        public void setCollectRule(int collectRule) {
            this.collectRule = collectRule;
        }

        /**
         * quantity is returned as an int, and nothing here rejects zero or negative values.
         */
        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        /**
         * The sample lists isRepeated as 0, and nothing here limits it to 0 or 1.
         */
        public int getIsRepeated() {
            return isRepeated;
        }

        public void setIsRepeated(int isRepeated) {
            this.isRepeated = isRepeated;
        }

        /**
         * useLimit is returned as a raw int code with no mapping applied.
         */
        public int getUseLimit() {
            return useLimit;
        }

        public void setUseLimit(int useLimit) {
            this.useLimit = useLimit;
        }

        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        /**
         * validDay does not appear in the sample and reads 0 until it is set.
         */
        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public int getReceiveNum() {
            return receiveNum;
        }

        public void setReceiveNum(int receiveNum) {
            this.receiveNum = receiveNum;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getSalerId() {
            return salerId;
        }

        public void setSalerId(String salerId) {
            this.salerId = salerId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public int getIsAutogenerate() {
            return isAutogenerate;
        }

        public void setIsAutogenerate(int isAutogenerate) {
            this.isAutogenerate = isAutogenerate;
        }

        public int getCouponCategory() {
            return couponCategory;
        }

        public void setCouponCategory(int couponCategory) {
            this.couponCategory = couponCategory;
        }

        /**
         * Returns the Object balance as stored, which may be a number, text or null.
         */
        public Object getBalance() {
            return balance;
        }

        /**
         * Stores any Object as the balance without converting it.
         */
        public void setBalance(Object balance) {
            this.balance = balance;
        }
    }

    /**
     * The single exchange result, which is null until it is assigned.
     */
    public GiftCardExchange data;
}
