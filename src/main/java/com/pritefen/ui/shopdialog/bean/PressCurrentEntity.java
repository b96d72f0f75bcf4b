/*
 * Holds one selected tag, with its class id, item id and title set by the constructor; lists of
 * these reach updateSelectedItem as the current selection.
 */
package com.pritefen.ui.shopdialog.bean;

import java.io.Serializable;

/**
 * 作用：用作已经选中的标签的封装
 */
public class PressCurrentEntity implements Serializable {

    public String classId;
    public String itemId;
    public String itemTitle;

    public PressCurrentEntity(String classId, String itemId, String itemTitle) {
        this.classId = classId;
        this.itemId = itemId;
        this.itemTitle = itemTitle;
    }
}
