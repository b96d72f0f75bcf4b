/*
 * Renders the wallet detail list: each WalletDetailEntity becomes a row with an avatar, a title, a
 * type tag, a shortened date, a signed amount and the balance after it. getView picks colours and
 * backgrounds from the sign of the amount and from changeType. The tag uses changeTypeName, or a
 * fixed label chosen by setChangeTypeInfo when that name is empty. Tapping a row sends its
 * changeType and accountLogId to the listener from setOnGetTypeClickListener, which must be set
 * before a row is tapped. Every view property is assigned on each bind, because rows are reused
 * through the tag-held ViewHolder.
 */
package com.pritefen.ui.wallet.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * Description: 钱包管理详情Adapter
 */
public class WalletManagerAdapter extends AbstractAdapter<RespWalletDetailEntity.WalletDetailEntity> {

    public WalletManagerAdapter(Context context, List<RespWalletDetailEntity.WalletDetailEntity> listData) {
        super(context, listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_manager_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespWalletDetailEntity.WalletDetailEntity entity = getItem(position);
        // Only the first row gets the wallet_item_bg drawable. The others are set back to white
        // explicitly, because a reused view may have been the first row.
        if (position == 0) {
            holder.rlWalletBg.setBackgroundResource(R.drawable.wallet_item_bg);
        } else {
            holder.rlWalletBg.setBackgroundResource(R.color.white);
        }
        // A result of -1 against "0" marks a spending entry, which shows the amount as it comes in
        // color_408a31 with a grey consume tag. Any other result is formatted with wallet_add and
        // drawn in color_ed5252.
        if (BigDecimalUtils.compareTo(entity.amount, "0") == -1) {
            holder.tvWalletIncome.setTextColor(mContext.getResources().getColor(R.color.color_408a31));
            holder.tvWalletIncome.setText(entity.amount);
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_consume_bg);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_959595));
        } else {
            holder.tvWalletIncome.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
            holder.tvWalletIncome.setText(YHDXUtils.getFormatResString(R.string.wallet_add, entity.amount));
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_selector);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_ed5252));
        }
        // Runs after the sign branch, so type 2 replaces whichever tag background and colour that
        // branch set.
        if (entity.changeType == 2) {
            holder.tvWalletTypeInfo.setBackgroundResource(R.drawable.wallet_team_income);
            holder.tvWalletTypeInfo.setTextColor(mContext.getResources().getColor(R.color.color_158AFF));
        }
        if (!TextUtils.isEmpty(entity.title)) {
            holder.tvWalletDetailTitle.setText(entity.title);
        } else {
            holder.tvWalletDetailTitle.setText("");
        }

        if (!TextUtils.isEmpty(entity.balance)) {
            holder.tvWalletBalance.setText(YHDXUtils.getFormatResString(R.string.wallet_balance, entity.balance));
        } else {
            holder.tvWalletBalance.setText("");
        }
        if (!TextUtils.isEmpty(entity.dateline)) {
            // 去掉年份
            String date = "";
            // Strings of five characters or fewer end up empty, while a 16-character dateline
            // shows its last 11 characters.
            if (entity.dateline.length() > 4) {
                date = entity.dateline.substring(5);
            }
            holder.tvWalletInfoDate.setText(date);
        } else {
            holder.tvWalletInfoDate.setText("");
        }
        // Made visible again on each bind, because setChangeTypeInfo hides the tag for unknown
        // types and the view may be reused.
        holder.tvWalletTypeInfo.setVisibility(View.VISIBLE);
        // A non-empty changeTypeName takes priority; only when it is empty does changeType pick a
        // fixed label.
        if (!TextUtils.isEmpty(entity.changeTypeName)) {
            holder.tvWalletTypeInfo.setText(entity.changeTypeName);
        } else {
            setChangeTypeInfo(holder.tvWalletTypeInfo, entity.changeType);
        }
        // Replaced on every bind, so the captured entity is always the one this row now shows.
        holder.rlWalletBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetTypeClickListener.OnGetTypeClickListener(entity.changeType, entity.accountLogId);
            }
        });
        ImageLoader.loadCircleImageView(entity.actionAvatar, holder.ivWalletAvatar, "!/fw/120", R.drawable.default_icon, 40, 40);

        return convertView;
    }

    /**
     * Maps changeType 1 to 12 to the matching wallet_change_type string. Any other value blanks
     * the tag and makes it INVISIBLE, which unlike GONE keeps its space in the layout.
     */
    private void setChangeTypeInfo(TextView tvWalletTypeInfo, int changeType) {
        switch (changeType) {
            case 1:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type1));
                break;
            case 2:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type2));
                break;
            case 3:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type3));
                break;
            case 4:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type4));
                break;
            case 5:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type5));
                break;
            case 6:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type6));
                break;
            case 7:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type7));
                break;
            case 8:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type8));
                break;
            case 9:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type9));
                break;
            case 10:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type10));
                break;
            case 11:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type11));
                break;
            case 12:
                tvWalletTypeInfo.setText(mContext.getString(R.string.wallet_change_type12));
                break;
            default:
                tvWalletTypeInfo.setText("");
                tvWalletTypeInfo.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills its fields.
     */
    public class ViewHolder {
        @BindView(R.id.iv_wallet_avatar)
        SimpleDraweeView ivWalletAvatar;
        @BindView(R.id.tv_wallet_detail_title)
        TextView tvWalletDetailTitle;
        @BindView(R.id.tv_wallet_type_info)
        TextView tvWalletTypeInfo;
        @BindView(R.id.tv_wallet_info_date)
        TextView tvWalletInfoDate;
        @BindView(R.id.tv_wallet_income)
        TextView tvWalletIncome;
        @BindView(R.id.tv_wallet_balance)
        TextView tvWalletBalance;
        @BindView(R.id.rl_wallet_bg)
        RelativeLayout rlWalletBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnGetTypeClickListener onGetTypeClickListener;

    public void setOnGetTypeClickListener(OnGetTypeClickListener onGetTypeClickListener) {
        this.onGetTypeClickListener = onGetTypeClickListener;
    }

    /**
     * Receives the changeType and accountLogId of the tapped row.
     */
    public interface OnGetTypeClickListener {
        void OnGetTypeClickListener(int changeType, String accountLogId);
    }
}
