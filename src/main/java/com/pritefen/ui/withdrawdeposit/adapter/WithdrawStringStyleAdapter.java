/*
 * A list adapter that shows each string of its data set as one plain TextView row, in 12 sp grey
 * text with 2 dp extra line spacing and 3 dp of padding above and below.
 */
package com.pritefen.ui.withdrawdeposit.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 提现说明：每条提示一行灰色小字
 */
public class WithdrawStringStyleAdapter extends AbstractAdapter<String> {

    public WithdrawStringStyleAdapter(Context context, List<String> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Styling is applied only when a new TextView is
        // created, while the text is set on every call.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            textView.setLineSpacing(YHDXUtils.dip2px(2), 1);
            textView.setPadding(0, YHDXUtils.dip2px(3), 0, YHDXUtils.dip2px(3));
        }
        textView.setText(getItem(position));
        return textView;
    }
}
