/*
 * Pairs a variant id with its selected value, both set by the constructor.
 */
package com.pritefen.protocol.entity;

public class ShoppingDeleteOpertaionEntity {
    public String merchtypeid;
    public String selected;

    public ShoppingDeleteOpertaionEntity(String merchtypeId,String selected){
        this.merchtypeid = merchtypeId;
        this.selected = selected;
    }
}
