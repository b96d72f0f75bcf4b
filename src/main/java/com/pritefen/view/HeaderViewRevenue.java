/*
 * Stacks a revenue record's head in one centred column: a 50dp avatar, then title, amount and info
 * lines built by text(). fillData writes one record into these views. The lines appear in the
 * order they are created, because text() adds each line to the layout as it makes it.
 */
package com.pritefen.view;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespRevenueDetailsEntity;
import com.pritefen.utils.YHDXUtils;

/**
 * Head of a revenue record: who caused it, what it is, the amount, the time and the balance after.
 */
public class HeaderViewRevenue extends LinearLayout {

    private SimpleDraweeView mAvatar;
    private TextView mTitle;
    private TextView mAmount;
    private TextView mInfo;

    public HeaderViewRevenue(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = YHDXUtils.dip2px(20);
        setPadding(padding, padding, padding, padding);
        mAvatar = new SimpleDraweeView(activity);
        int size = YHDXUtils.dip2px(50);
        addView(mAvatar, new LayoutParams(size, size));
        mTitle = text(14, "#333333");
        mAmount = text(24, "#991F5C");
        mInfo = text(12, "#999999");
    }

    /**
     * Adds the line as a side effect, so reordering the constructor calls reorders the column.
     */
    private TextView text(int sp, String color) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        addView(view);
        return view;
    }

    public void fillData(RespRevenueDetailsEntity.DataBean bean) {
        ImageLoader.loadAvatar(bean.actionAvatar, mAvatar);
        mTitle.setText(bean.title);
        mAmount.setText(bean.amount);
        // A null dateline gives an empty first part, and a null balance drops the balance line.
        // With both dateline and balance set, the info shows two lines.
        mInfo.setText((bean.dateline == null ? "" : bean.dateline) + (bean.balance == null ? "" : "\n余额：" + bean.balance));
    }
}
