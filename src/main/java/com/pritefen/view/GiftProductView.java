/*
 * Lays out one gift row left to right and fills all three parts from one gift record in setData.
 * The parts are a 70dp square image, a title column that takes the leftover width through its
 * weight of 1, and a count column.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.YHDXUtils;

/**
 * The gift that comes with a product: its picture, name and spec, how many are given and how many
 * are left.
 */
public class GiftProductView extends LinearLayout {

    private SimpleDraweeView mImage;
    private TextView mTitle;
    private TextView mNum;

    public GiftProductView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = YHDXUtils.dip2px(10);
        setPadding(padding, padding, padding, padding);
        mImage = new SimpleDraweeView(context);
        int size = YHDXUtils.dip2px(70);
        addView(mImage, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setPadding(padding, 0, padding, 0);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mNum = new TextView(context);
        mNum.setTextColor(Color.parseColor("#999999"));
        addView(mNum);
    }

    public void setData(RespProductSpecifyType.PromoteInfoBean.GiftMerchtypeBean gift) {
        ImageLoader.loadSquare(gift.image, mImage);
        // A missing title or spec title becomes an empty string on its side of the line break, so
        // the title keeps its two-line shape.
        mTitle.setText((gift.title == null ? "" : gift.title) + "\n" + (gift.merchtype_title == null ? "" : gift.merchtype_title));
        // For example, num 2 and gift_inventory 5 give "x2" above a line counting 5 left. An
        // inventory of 0 or below shows the fixed text instead of a count.
        mNum.setText("x" + gift.num + (gift.gift_inventory > 0 ? "\n剩余" + gift.gift_inventory + "件" : "\n已赠完"));
    }
}
