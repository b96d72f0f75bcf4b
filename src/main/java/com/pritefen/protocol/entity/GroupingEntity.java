package com.pritefen.protocol.entity;

public class GroupingEntity {

    public String type;
    public String k;
    public String v;
    public String amount;

    /**
     * The parameters come in the order k, v, amount, type, which differs from the order the fields
     * are declared in.
     */
    public GroupingEntity(String k, String v, String amount, String type) {
        this.k = k;
        this.v = v;
        this.amount = amount;
        this.type = type;
    }
}
