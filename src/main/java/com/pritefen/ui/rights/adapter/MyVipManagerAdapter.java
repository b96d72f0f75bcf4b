/*
 * Shows the fan list with the shared member row: each fan's first-letter flag, avatar, name and
 * intern flag go straight to the row, and its order amount and last order date are formatted into
 * the two detail lines through string resources.
 */
package com.pritefen.ui.rights.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;

import java.util.List;

/**
 * 我的会员（粉丝）列表，按首字母分组（isFirst 为 1 的行显示字母）
 */
public class MyVipManagerAdapter extends AbstractAdapter<RespMyVipEntity.FanEntity> {

    public MyVipManagerAdapter(Context context, List<RespMyVipEntity.FanEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder = MemberViewHolder.of(inflater, convertView, parent);
        RespMyVipEntity.FanEntity item = getItem(position);
        // isFirst and intern are compared with 1, so any other value hides the letter header or
        // the intern tag.
        holder.bind(item.isFirst == 1, item.initial, item.avatar, item.nickname, item.intern == 1,
                mContext.getString(R.string.rights_fan_amount, item.orderAmount),
                mContext.getString(R.string.rights_fan_last_order, item.lastOrderDate));
        return holder.root;
    }
}
