/*
 * Fills team detail rows, one TeamDetailsShowEntity per row, each with its own nested package
 * list. Each holder creates a TeamsDetailsPackAdapter once and attaches it to its MyListView, and
 * every bind then passes the row's merchtype to that adapter. Amounts go through
 * BigDecimalUtils.toMoney and format resources. A total block with a date and a divider shows only
 * for rows whose total is non-empty.
 */
package com.pritefen.ui.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyListView;

import java.util.List;

public class TeamsDetailsAdapter extends AbstractAdapter<RespTeamDetailsEntity.TeamDetailsShowEntity> {

    /**
     * Kept so that each new holder can build its nested package adapter.
     */
    private Context mContext;
    public TeamsDetailsAdapter(Context mContext, List<RespTeamDetailsEntity.TeamDetailsShowEntity> data) {
        super(mContext, data);
        this.mContext = mContext;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_team_details, parent, false);
            // The holder needs the context here because it creates the nested adapter at
            // construction time, once per inflated row.
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RespTeamDetailsEntity.TeamDetailsShowEntity entity = getItem(pos);
        holder.mDetailsText.setText(entity.title);
        // Reuses the holder's nested adapter and replaces its data with this row's merchtype
        // rather than creating a new adapter.
        holder.mTeamsDetailsPackAdapter.update(entity.merchtype);
        // Amount and brokerage are turned into money strings before formatting, in the same way
        // for both.
        holder.mPriceValueText.setText(YHDXUtils.getFormatResString(R.string.team_item_cash_value, BigDecimalUtils.toMoney(entity.amount)));
        // Team brokerage is shown raw with a percent sign appended, for example "5" becomes "5%".
        holder.mAwardValueRightText.setText(entity.teambrokerage + "%");
        holder.mMoneyValueText.setText(YHDXUtils.getFormatResString(R.string.team_item_award_value, BigDecimalUtils.toMoney(entity.brokerage)));
        // With no total, the block is removed from layout and the divider is hidden but keeps its
        // space; with a total, both show, together with the date and the formatted total.
        if (TextUtils.isEmpty(entity.total)) {
            holder.mTotalLayout.setVisibility(View.GONE);
            holder.mTeamLine.setVisibility(View.INVISIBLE);
        } else {
            holder.mTotalLayout.setVisibility(View.VISIBLE);
            holder.mTeamLine.setVisibility(View.VISIBLE);
            holder.mdateText.setText(entity.dateline);
            holder.mTeamTotalText.setText(YHDXUtils.getFormatResString(R.string.team_item_cash_value, BigDecimalUtils.toMoney(entity.total)));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.team_details_tv)
        TextView mDetailsText;
        @BindView(R.id.team_pack_list)
        MyListView mPackList;
        @BindView(R.id.team_price_value_tv)
        TextView mPriceValueText;
        @BindView(R.id.team_award_value_tv)
        TextView mAwardValueText;
        @BindView(R.id.team_team_award_value_tv)
        TextView mAwardValueRightText;
        @BindView(R.id.team_money_value_tv)
        TextView mMoneyValueText;

        @BindView(R.id.team_tdate_tv)
        TextView mdateText;
        @BindView(R.id.total_layout)
        RelativeLayout mTotalLayout;
        @BindView(R.id.team_line)
        View mTeamLine;
        @BindView(R.id.team_total_tv)
        TextView mTeamTotalText;
        /**
         * One nested adapter per holder, created empty and filled by update on each bind.
         */
        TeamsDetailsPackAdapter mTeamsDetailsPackAdapter;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            mTeamsDetailsPackAdapter = new TeamsDetailsPackAdapter(context, null);
            mPackList.setAdapter(mTeamsDetailsPackAdapter);
            // Removes the default dividers between the package items.
            mPackList.setDivider(null);
        }
    }
}
