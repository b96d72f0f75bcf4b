/*
 * Holds one service item's title, styled description, image resource id and click listener, all
 * set by the constructor.
 */
package com.pritefen.protocol.entity;

import android.text.SpannableString;
import android.view.View;

public class MyServiceItemEntity {
    public String name;//标题
    public SpannableString des;//描述
    public int imageId;
    public View.OnClickListener listener;

    public MyServiceItemEntity(String name, SpannableString des, int imageId, View.OnClickListener listener) {
        this.name = name;
        this.des = des;
        this.imageId = imageId;
        this.listener = listener;
    }
}
