/*
 * Carries a group action code, a tag and a Product. The second constructor builds a minimal
 * Product from raw ids.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.Product;

public class GroupManagerMsg extends EventHub.UI.Msg {
    public static final int CREATE_GROUP = 1;
    public static final int CLOSE_GROUP = 2;
    public static final int REFRESH_SLOGAN = 3;

    public Product product;
    public int status;
    public String tag;

    public GroupManagerMsg(String tag, Product product, int status) {
        this.product = product;
        this.status = status;
        this.tag = tag;
    }

    /**
     * Builds a Product holding only the merchandise id and a Groupon with the parsed id and share
     * url. For example, groupId "42" gives grouponid 42.
     */
    public GroupManagerMsg(String tag, String groupId, String productId, int status, String shareurl) {
        try {
            this.status = status;
            this.tag = tag;
            Product p = new Product();
            p.merchandiseId = productId;
            // Groupon is an inner class, so it needs this Product as its enclosing instance.
            p.groupon = p.new Groupon();
            // A non-numeric or null groupId throws NumberFormatException here and the catch
            // absorbs it. Status and tag are already set, but product stays null.
            p.groupon.grouponid = Integer.valueOf(groupId).intValue();
            p.groupon.slogon="";
            p.groupon.shareurl=shareurl;
            this.product = p;
        }catch (Exception e){

        }

    }
}
