/*
 * A product row for a chat: a 60 dp square picture and a two-line title, with the price below it.
 * setData fills the row and sets a click listener that opens the product detail by merchandiseid.
 * Only the constructor with AttributeSet exists, so the view is made by inflation or by passing
 * attrs, possibly null.
 */
package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespChatroomGoingEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.YHDXUtils;

/**
 * Card of the product a chat is about: its picture, name and price; a tap opens its detail.
 */
public class ChatMerchandiseView extends LinearLayout {

    private SimpleDraweeView mImage;
    private TextView mTitle;
    private TextView mPrice;

    public ChatMerchandiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(12);
        // Padding is 12 dp on the sides and 8 dp at the top and bottom.
        setPadding(padding, YHDXUtils.dip2px(8), padding, YHDXUtils.dip2px(8));
        mImage = new SimpleDraweeView(context);
        mImage.setBackgroundColor(Color.parseColor("#F2F2F2"));
        int size = YHDXUtils.dip2px(60);
        addView(mImage, new LayoutParams(size, size));
        LinearLayout text = new LinearLayout(context);
        text.setOrientation(VERTICAL);
        text.setPadding(padding, 0, 0, 0);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setMaxLines(2);
        text.addView(mTitle);
        mPrice = new TextView(context);
        mPrice.setTextColor(Color.parseColor("#ED5252"));
        mPrice.setPadding(0, YHDXUtils.dip2px(6), 0, 0);
        text.addView(mPrice);
        // The text column takes the width left after the image.
        addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * merchandise is used without a null check, so it must not be null.
     */
    public void setData(final RespChatroomGoingEntity.Merchandise merchandise) {
        ImageLoader.loadSquare(merchandise.itemimage, mImage);
        mTitle.setText(merchandise.title);
        // With no groupon, the price is empty. Otherwise it is "¥" followed by the groupon price
        // as given.
        mPrice.setText(merchandise.groupon == null ? "" : "¥" + merchandise.groupon.price);
        // Each call replaces the click listener, so a tap opens the most recently set product.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductDetailThirdActivity.gotoActivity(getContext(), merchandise.merchandiseid);
            }
        });
    }
}
