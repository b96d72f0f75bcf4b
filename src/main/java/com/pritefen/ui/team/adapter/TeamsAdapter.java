/*
 * Fills team member rows, one TeamEntity per row, and reuses inflated rows through a holder in the
 * view tag. Each row loads the avatar and shows the name, the amount, the order total and the
 * brokerage through formatted string resources. The date suffix follows the mode set through
 * setMode, and a day line appears only when the ratio and the day both hold real values. Clicking
 * a row opens TeamBillActivity with that row's entity, so the inherited context must be an
 * Activity.
 */
package com.pritefen.ui.team.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.team.TeamBillActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class TeamsAdapter extends AbstractAdapter<RespTeamsEntity.TeamEntity> {

    /**
     * Read on every bind; set it before the list is refreshed so that all rows use the same
     * suffix.
     */
    private String mode;
    private String mBestir;

    public TeamsAdapter(Context mContext, List<RespTeamsEntity.TeamEntity> data) {
        super(mContext, data);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setBestir(String bestir) {
        this.mBestir = bestir;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when no row is offered for reuse; otherwise the holder stored in
        // the tag is used.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_team_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespTeamsEntity.TeamEntity entity = getItem(pos);
        ImageLoader.loadAvatar(entity.avatar, holder.mAvatarImag);
        // Only the mode "ing" gives the joined suffix; any other mode, null included, gives the
        // closed suffix.
        if (TextUtils.equals("ing", mode)) {
            holder.mDateText.setText(entity.dateline + "加入");
        } else {
            holder.mDateText.setText(entity.dateline + "关闭");
        }
        holder.mNameText.setText(entity.nickname);
        // Amount, order total and brokerage each go through their own format resource, with the
        // raw entity value as the argument.
        holder.mBillText.setText(YHDXUtils.getFormatResString(R.string.team_bill_item, entity.amount));
        holder.mOrderText.setText(YHDXUtils.getFormatResString(R.string.team_order_item, entity.ordertotal));
        holder.mCashText.setText(YHDXUtils.getFormatResString(R.string.team_cash_item, entity.brokerage));
        // The day line needs a ratio that is present and other than "0", and a day that is neither
        // empty nor "0".
        if (entity.recommend_rank_ratio != null && !TextUtils.equals(entity.recommend_rank_ratio, "0") && !TextUtils.isEmpty(entity.recommend_bestir_day) && !TextUtils.equals(entity.recommend_bestir_day, "0")) {
            holder.mDayText.setVisibility(View.VISIBLE);
            // The day line formats the ratio and the day into the team_day resource, with the
            // ratio first.
            holder.mDayText.setText(AppContext.getApp().getString(R.string.team_day, String.valueOf(entity.recommend_rank_ratio), entity.recommend_bestir_day));
        } else {
            // INVISIBLE rather than GONE, so the row keeps the same height whether or not the day
            // line shows.
            holder.mDayText.setVisibility(View.INVISIBLE);
        }
        // The click hands the whole entity to TeamBillActivity; the listener is reset each bind,
        // so a recycled row opens its current item.
        holder.mBgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamBillActivity.gotoActivity((Activity) mContext, entity);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.team_avatar_tv)
        SimpleDraweeView mAvatarImag;
        @BindView(R.id.team_name_tv)
        TextView mNameText;
        @BindView(R.id.team_order_tv)
        TextView mOrderText;
        @BindView(R.id.team_bill_tv)
        TextView mBillText;
        @BindView(R.id.team_day_tv)
        TextView mDayText;
        @BindView(R.id.team_date_tv)
        TextView mDateText;
        @BindView(R.id.team_cash_tv)
        TextView mCashText;
        @BindView(R.id.team_bg_layout)
        RelativeLayout mBgLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
