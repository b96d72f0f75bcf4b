/*
 * Base item for the home screen's multi-type list. It implements the adapter library's
 * MultiItemEntity, so getItemType decides which layout each row gets. It also records the item's
 * position in the list and how many columns it spans. Subclasses set itemType through setItemType,
 * some in their constructors.
 */
package com.pritefen.protocol.entity.resp;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeBean implements MultiItemEntity {

    /**
     * The adapter sees only the int from getItemType, so constants with equal values cannot be
     * told apart. Each value from 0 to 8 is shared by at least two names; for example
     * ITEM_PROMOTION, ITEM_PRODUCT and ITEM_SUBJECT_TITLE are all 5.
     */
    public static final int ITEM_IMAGE_SUBJECT = 0;//图片专题
    public static final int ITEM_TITLE = 0;
    public static final int ITEM_SUBJECT = 1;
    public static final int ITEM_PRODUCT_SUBJECT = 1;
    public static final int ITEM_COUPON_SUBJECT = 2;
    public static final int ITEM_SPECIAL_TOPIC_IMAGE_SUBJECT = 3;//原图组专题（缺少跳转链接，不能点击，个别含名称）
    public static final int ITEM_RECOMMEND = 4;
    public static final int ITEM_PROMOTION = 5;
    public static final int ITEM_PRODUCT = 5;
    public static final int ITEM_PRODUCT_DOUBLE = 4;
    public static final int ITEM_PRODUCT_THREE = 6;
    public static final int ITEM_CONTENT_SINGLE = 2;
    public static final int ITEM_CONTENT_THIRD = 3;
    public static final int ITEM_WEBVIEW__ONE_SUBJECT = 7;
    public static final int ITEM_WEBVIEW__TWO_SUBJECT = 8;

    public static final int ITEM_SUBJECT_SINGLE_MODE = 6;
    public static final int ITEM_SUBJECT_TWO_MODE = 7;
    public static final int ITEM_SUBJECT_THREE_MODE = 8;

    public static final int ITEM_SUBJECT_LEFT_MODE = 9;
    public static final int ITEM_SUBJECT_RIGHT_MODE = 10;
    public static final int ITEM_SUBJECT_ONE_WITH_MORE = 11;
    public static final int ITEM_SUBJECT_ONE_PRODUCT = 12;

    public static final int ITEM_SUBJECT_TITLE = 5;

    /**
     * Defaults to 0, so an item whose type is never set reports ITEM_TITLE, which is also
     * ITEM_IMAGE_SUBJECT.
     */
    private int itemType;
    // 该类型的Item在列表中的位置
    private int location = -1;
    // 该Item类型在一行中占多少列
    private int columns = 1;


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns -1 until setLocation is called.
     */
    public int getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    /**
     * Returns 1 until setColumns changes it.
     */
    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public static int getItemTitle() {
        return ITEM_TITLE;
    }
}
