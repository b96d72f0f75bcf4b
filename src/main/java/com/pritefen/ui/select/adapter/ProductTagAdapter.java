/*
 * Turns a list of tag strings into plain text cells for a grid, one cell per string. A cell is
 * created and styled only when no view is offered for reuse; each call then just sets its text, so
 * a recycled cell keeps its styling and shows the new tag.
 */
package com.pritefen.ui.select.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.utils.ResourcesUtil;

import java.util.List;

/**
 * 商品标签格子: 每个标签一行小字.
 */
public class ProductTagAdapter extends AbstractAdapter<String> {

    public ProductTagAdapter(Context context, List<String> tags) {
        super(context, tags);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are ones this method returned, all TextViews, so the cast holds.
        TextView tag = (TextView) convertView;
        if (tag == null) {
            tag = new TextView(mContext);
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tag.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
            tag.setGravity(Gravity.CENTER);
            tag.setSingleLine(true);
            tag.setEllipsize(TextUtils.TruncateAt.END);
        }
        tag.setText(getItem(position));
        return tag;
    }
}
