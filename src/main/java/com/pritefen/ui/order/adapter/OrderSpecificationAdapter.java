/*
 * A single-choice spec list: each row shows a name, a price, and an icon and background chosen by
 * the item's select flag. setSelect() picks the spec whose merchTypeId matches the id given at
 * construction, and setSelect(int) clears every other flag and redraws. getData returns the first
 * flagged item, or null. Nothing else sets an initial choice, so setSelect() should be called
 * after construction.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;

import java.util.List;

/**
 * 会员下单页的规格单选列表。选中状态记在条目的 select 上，getData 返回选中的规格。
 */
public class OrderSpecificationAdapter extends AbstractAdapter<ReseVIPMerchadniseEntity.IntgMerchTypeList> {
    private String mSelectID;

    public OrderSpecificationAdapter(Context context, List<ReseVIPMerchadniseEntity.IntgMerchTypeList> list, String selectID) {
        super(context, list);
        this.mSelectID = selectID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_select, parent, false);
        }
        ReseVIPMerchadniseEntity.IntgMerchTypeList item = getItem(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(TextUtils.isEmpty(item.content) ? item.title : item.content);
        ((TextView) convertView.findViewById(R.id.tvPrice)).setText(item.price);
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(item.select ? R.drawable.vip_spec_s : R.drawable.vip_spec_n);
        convertView.findViewById(R.id.llSelect).setBackgroundResource(item.select ? R.drawable.vip_select_press_selector : R.drawable.vip_select_common_selector);
        // The divider is shown only under the last row.
        convertView.findViewById(R.id.viewLine).setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * 默认选中：传入的规格 id，找不到时选第一个。
     */
    public void setSelect() {
        // Starts at 0, so an id with no match, or a null id, selects the first spec; when ids
        // repeat, the last match wins because the loop never stops early.
        int position = 0;
        for (int i = 0; i < getCount(); i++) {
            if (TextUtils.equals(getItem(i).merchTypeId, mSelectID)) {
                position = i;
            }
        }
        setSelect(position);
    }

    public void setSelect(int position) {
        for (int i = 0; i < getCount(); i++) {
            // Exactly one item is flagged when the position is valid; an out-of-range position
            // clears them all, and getData then returns null.
            getItem(i).select = i == position;
        }
        notifyDataSetChanged();
    }

    public ReseVIPMerchadniseEntity.IntgMerchTypeList getData() {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i).select) {
                return getItem(i);
            }
        }
        return null;
    }
}
