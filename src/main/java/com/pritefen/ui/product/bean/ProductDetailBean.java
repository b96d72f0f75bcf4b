/*
 * Base item for a multi-type product detail list. itemType picks the row kind from the constants
 * below, and location holds an optional position that stays -1 until set.
 */
package com.pritefen.ui.product.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProductDetailBean implements MultiItemEntity {
    public static final int ITEM_MATERIAL_SUB_TITLE = 100;
    public static final int ITEM_MATERIAL = 101;
    public static final int ITEM_SEEKER_SLOGAN = 102;
    public static final int ITEM_SELECTOR_SHARE = 103;
    public static final int ITEM_SELECTOR_ORDER_NUM = 104;

    /**
     * The constants are grouped by hundreds per section: 1xx for material and selector rows, 2xx
     * for comments, 3xx for H5 details and 5xx for recommendations.
     */
    public static final int ITEM_COMMENTS_SUB_TITLE = 200;
    public static final int ITEM_COMMENTS = 201;

    public static final int ITEM_DETAILS_H5_SUBTITLE = 300;
    public static final int ITEM_DETAILS_H5_MAIN = 301;

    public static final int ITEM_RECOMMEND_HEADER = 500;
    public static final int ITEM_RECOMMEND = 501;

    /**
     * Starts at 0, which matches none of the constants, until setItemType is called.
     */
    private int itemType;
    private int location = -1;



    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }
}
