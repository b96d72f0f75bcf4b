/*
 * setData clears the view and adds a coloured line for the delivery state, then one line per
 * suborder showing its type text and quantity. Calling it again replaces the previous content.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.utils.YHDXUtils;

/**
 * One parcel of a buyer's order seen by the seller: its delivery state and the pieces in it.
 */
public class SelectorDetailsItemView extends LinearLayout {

    public SelectorDetailsItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = YHDXUtils.dip2px(10);
        setPadding(0, padding / 2, 0, padding / 2);
    }

    public void setData(RespSelectorOrderDetailsEntity.ExpressEntity entity, String userId) {
        removeAllViews();
        addView(text(entity.deliveryStatusDesc, 13, "#991F5C"));
        // A null suborder list leaves only the status line.
        if (entity.suborders != null) {
            for (RespSelectorOrderDetailsEntity.SubOrder suborder : entity.suborders) {
                // A null type text becomes empty, so the line reads "  x2" rather than "null  x2".
                addView(text((suborder.merchTypeContent == null ? "" : suborder.merchTypeContent) + "  x" + suborder.quantity, 13, "#333333"));
            }
        }
    }

    private TextView text(String value, int sp, String color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }
}
