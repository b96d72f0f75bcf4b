/*
 * Holds the parts of an order price as strings. They default to "0.00", except goldCount, which
 * defaults to "0", and toString renders them as JSON-like text.
 */
package com.pritefen.protocol.entity;

public class OrderPriceEntity {
    public String giftcard = "0.00";
    public String discount = "0.00";
    public String gold = "0.00";
    public String goldCount = "0";
    public String fregiht = "0.00";
    public String total = "0.00";
    public String mSatisFy  = "0.00";

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        builder.append("\"giftcard\":");
        builder.append("\"");
        builder.append(this.giftcard);
        builder.append("\",");
        builder.append("\"discount\":");
        builder.append("\"");
        builder.append(this.discount);
        builder.append("\",");
        builder.append("\"gold\":");
        builder.append("\"");
        builder.append(this.gold);
        builder.append("\",");
        builder.append("\"goldCount\":");
        builder.append("\"");
        builder.append(this.goldCount);
        builder.append("\",");
        builder.append("\"fregiht\":");
        builder.append("\"");
        builder.append(this.fregiht);
        builder.append("\",");
        builder.append("\"total\":");
        builder.append("\"");
        builder.append(this.total);
        // The last pair closes its quote with no trailing comma, which keeps the text well formed
        // before the closing brace.
        builder.append("\"");
        builder.append("}");
        return builder.toString();
    }
}
