/*
 * Fills each ListView row with an OrderReminderEntity's image, title and details, reusing
 * convertView when one is given. Rows are inflated with the parent but not attached to it, so the
 * XML layout params apply while ListView adds the row itself.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.OrderReminderEntity;
import com.pritefen.utils.StringUtils;

import java.util.List;

/**
 * 支付失败提醒：列出不能购买的商品及原因。
 */
public class OrderReminderAdapter extends AbstractAdapter<OrderReminderEntity> {

    public OrderReminderAdapter(Context context, List<OrderReminderEntity> list, ListView listView) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_reminder_layout, parent, false);
        }
        OrderReminderEntity entity = getItem(position);
        // No holder is kept on the row, so the views are looked up by id on every call.
        ImageLoader.loadOrderImage(entity.image, (SimpleDraweeView) convertView.findViewById(R.id.ivMerchandise));
        ((TextView) convertView.findViewById(R.id.tvTitle)).setText(StringUtils.getString(entity.title));
        ((TextView) convertView.findViewById(R.id.tvDetails)).setText(StringUtils.getString(entity.details));
        return convertView;
    }
}
