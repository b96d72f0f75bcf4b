/*
 * Builds a vertical card in code: a buyer line, a 240dp square picture, three centred text lines
 * and a row of three equal buttons. setData stores the order response and shows its first product,
 * and setDataInfo switches the product shown. The two share buttons send the product last shown,
 * held in mItem. The close button only calls back to the listener and leaves hiding the card to
 * its owner.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.utils.WechatUtils;

/**
 * Share card of one product of an order: the buyer, the product picture, name, price and slogan,
 * with sharing to a WeChat friend or to moments, and a close button.
 */
public class SharePicView extends LinearLayout {

    public interface OnFinishClickListener {
        void finishClick();
    }

    private final TextView mUser;
    private final SimpleDraweeView mImage;
    private final TextView mTitle;
    private final TextView mPrice;
    private final TextView mSlogon;
    private ReseOrderMerchandiseEntity mEntity;
    /**
     * The product on screen; share reads this field, so it follows whatever setDataInfo last
     * showed.
     */
    private ReseOrderMerchandiseEntity.Images mItem;
    private OnFinishClickListener mOnFinishClickListener;

    public SharePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // text() adds each view as soon as it is created, so the order of these calls is the order
        // on the card.
        mUser = text(13, "#666666");
        mImage = new SimpleDraweeView(context);
        int size = YHDXUtils.dip2px(240);
        addView(mImage, new LayoutParams(size, size));
        mTitle = text(15, "#333333");
        mPrice = text(15, "#991F5C");
        mSlogon = text(12, "#999999");
        LinearLayout buttons = new LinearLayout(context);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        button(buttons, "微信好友", new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(false);
            }
        });
        button(buttons, "朋友圈", new OnClickListener() {
            @Override
            public void onClick(View v) {
                share(true);
            }
        });
        button(buttons, "关闭", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnFinishClickListener != null) {
                    mOnFinishClickListener.finishClick();
                }
            }
        });
    }

    private TextView text(int sp, String color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        addView(view);
        return view;
    }

    private void button(LinearLayout parent, String text, OnClickListener listener) {
        TextView view = new TextView(getContext());
        view.setText(text);
        int padding = YHDXUtils.dip2px(12);
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(listener);
        // The three choices share the card's width.
        parent.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /**
     * The title is the product's abbreviation, the picture its square cover and the description
     * its slogon. With no product shown, the tap does nothing.
     */
    private void share(boolean toCircle) {
        if (mItem != null) {
            WechatUtils.shareWeb(mItem.abbreviation, mItem.shareUrl, mItem.squareCoverImage, mItem.slogon, toCircle);
        }
    }

    public void setData(ReseOrderMerchandiseEntity entity, Activity activity) {
        mEntity = entity;
        if (entity != null && entity.data != null) {
            // Missing parts become empty strings, so the two-space and one-space separators still
            // appear. Without data, the previous buyer line stays.
            mUser.setText((entity.data.nickName == null ? "" : entity.data.nickName) + "  " + (entity.data.orderDateText == null ? "" : entity.data.orderDateText)
                    + " " + (entity.data.orderDate == null ? "" : entity.data.orderDate));
        }
        // Runs even when entity or its data is null. setDataInfo then returns early, and any
        // product shown before stays on screen and shareable.
        setDataInfo(0);
    }

    /**
     * Shows the product at the position of the order's product list.
     */
    public void setDataInfo(int position) {
        // Any missing level or an out-of-range position leaves the card unchanged; for example,
        // position 3 of a three-product list is ignored.
        if (mEntity == null || mEntity.data == null || mEntity.data.itemList == null
                || position < 0 || position >= mEntity.data.itemList.size()) {
            return;
        }
        mItem = mEntity.data.itemList.get(position);
        ImageLoader.loadSquare(mItem.squareCoverImage, mImage);
        mTitle.setText(mItem.abbreviation);
        // The price is shown as given after the yuan sign, with no formatting.
        mPrice.setText("¥" + mItem.price);
        mSlogon.setText(mItem.slogon);
    }

    public void setOnFinishClickListener(OnFinishClickListener listener) {
        mOnFinishClickListener = listener;
    }
}
