/*
 * Shows team members with the shared member row, formatting sales amount and team volume into the
 * first detail line and choosing the second line from the member's diffTime.
 */
package com.pritefen.ui.rights.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;

import java.util.List;

/**
 * 我的团队成员列表，按首字母分组（isFirst 为 1 的行显示字母）
 */
public class TeamManagerAdapter extends AbstractAdapter<RespMyTeamInfoEntity.TeamEntity> {

    public TeamManagerAdapter(Context context, List<RespMyTeamInfoEntity.TeamEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder = MemberViewHolder.of(inflater, convertView, parent);
        RespMyTeamInfoEntity.TeamEntity item = getItem(position);
        // A positive diffTime, e.g. 5, shows the double-rebate date; zero or below, e.g. 0, shows
        // the ratio and rebate amount. isFirst and intern count only when equal to 1.
        holder.bind(item.isFirst == 1, item.initial, item.avatar, item.nickname, item.intern == 1,
                mContext.getString(R.string.rights_member_sales, item.salerAmount, item.teamVolume),
                item.diffTime > 0
                        ? mContext.getString(R.string.rights_member_double, item.doubleRebateDate)
                        : mContext.getString(R.string.rights_member_rebate, item.ratio, item.rebateAmount));
        return holder.root;
    }
}
