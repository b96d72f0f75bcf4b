/*
 * Title row for the home list, with id, title, style code and image.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class HomeTitleBean extends HomeBean implements Serializable{

    /**
     * id : id
     * title : 标题
     * specialtopicStyle : 0
     */

    public String id;
    public String title;
    public int specialtopicStyle;
    public String imageUrl;

    /**
     * Leaves itemType at HomeBean's default 0, which already equals ITEM_TITLE.
     */
    public HomeTitleBean() {
    }

    public HomeTitleBean(String title) {
        this.title = title;
        setItemType(HomeTitleBean.ITEM_TITLE);
    }
}
