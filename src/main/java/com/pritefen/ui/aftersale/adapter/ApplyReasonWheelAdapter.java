/*
 * Supplies the text for each row of a wheel picker from an array. Pay-reason DataBean items show
 * their title, any other item shows its toString, and an out-of-range index yields null. The item
 * count is the array length, so a null array fails in getItemsCount.
 */
package com.pritefen.ui.aftersale.adapter;

import android.content.Context;

import com.pritefen.protocol.entity.resp.RespPayReasonEntity;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class ApplyReasonWheelAdapter<T> extends AbstractWheelTextAdapter {
    // items
    private T items[];

    /**
     * Constructor
     *
     * @param context the current context
     * @param items   the items
     */
    public ApplyReasonWheelAdapter(Context context, T items[]) {
        super(context);

        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // DataBean items are matched at runtime because T is unbounded. Any other item falls
            // back to toString.
            if (item instanceof RespPayReasonEntity.DataBean) {
                return ((RespPayReasonEntity.DataBean) item).title;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }
}
