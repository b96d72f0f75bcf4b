/*
 * Builds each category cell in code and binds its icon and title by child index. A cell is created
 * only when no recycled view is supplied, and each bind sets the click listener again so the
 * listener reports that cell's current item and position.
 */
package com.pritefen.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 首页分类格子: 图标在上, 名称在下. 点击回报 contentId, contentType, 位置和名称.
 */
public class HomeClassAdapter extends AbstractAdapter<HomeHeadBean> {

    private ItemClickListener itemClickListener;

    public HomeClassAdapter(Context context, List<HomeHeadBean> list) {
        super(context, list);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cell holds a 40dp icon at child 0 and the title at child 1; the binding code
            // below relies on this order.
            LinearLayout cell = new LinearLayout(mContext);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, YHDXUtils.dip2px(8), 0, YHDXUtils.dip2px(4));
            int size = YHDXUtils.dip2px(40);
            cell.addView(new SimpleDraweeView(mContext), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(mContext);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
            name.setSingleLine(true);
            // Titles stay on one line and are cut off with an ellipsis at the end.
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER_HORIZONTAL);
            name.setPadding(0, YHDXUtils.dip2px(4), 0, 0);
            cell.addView(name);
            convertView = cell;
        }
        final HomeHeadBean bean = getItem(position);
        ViewGroup cell = (ViewGroup) convertView;
        ImageLoader.loadClassItem(bean.imageUrl, (SimpleDraweeView) cell.getChildAt(0));
        ((TextView) cell.getChildAt(1)).setText(bean.title);
        // The position is the index within this adapter's list. When the adapter is used by
        // HomeClassPagerAdapter, that is the position within one page.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(bean.contentId, bean.contentType, position, bean.title);
                }
            }
        });
        return convertView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        /**
         * urlString 为 contentId, applinkType 为 contentType, type 为格子位置, keyString 为名称.
         */
        void itemClick(String urlString, int applinkType, int type, String keyString);
    }
}
