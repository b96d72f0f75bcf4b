/*
 * Fills the rows of a monthly bill list, one MonthEntity per row, and reuses inflated rows through
 * a holder stored in the view tag. Each row shows a month label derived by DateUtils.billDate, the
 * order count, the amount formatted by StringUtils.amountBill and an optional first-month note. A
 * click on the row opens TeamDetailsActivity for the stored user id and that row's order month.
 * The context given to the constructor must be an Activity, because the click handler casts it.
 */
package com.pritefen.ui.team.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.ui.team.TeamDetailsActivity;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.StringUtils;

import java.util.List;

public class TeamBillAdapter extends AbstractAdapter<RespRecommendMonthiEntity.MonthEntity> {

    /**
     * Kept so the row click can cast it to Activity when starting the details screen.
     */
    private Context mContext;
    /**
     * User id sent with every row click; it is the same for all rows.
     */
    private String userId;

    public TeamBillAdapter(Context mContext, List<RespRecommendMonthiEntity.MonthEntity> data,String uid) {
        super(mContext, data);
        this.userId = uid;
        this.mContext = mContext;
    }
    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and binds only when the list gives no reusable row; reused rows take their
        // holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bill_team_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RespRecommendMonthiEntity.MonthEntity entity = getItem(pos);
        List<String> mDate = DateUtils.billDate(entity.ordermonth);
        // A one-element result is shown as the current month with the year label hidden. A
        // two-element result is read as year at index 0 and month at index 1. For null or any
        // other size, both labels keep what a reused row last showed.
        if (mDate != null && mDate.size() == 1) {
            holder.mBillLeftText.setText("本月");
            holder.billDateText.setVisibility(View.INVISIBLE);
        } else if(mDate != null && mDate.size() == 2){
            holder.mBillLeftText.setText(mDate.get(1)+"月");
            holder.billDateText.setText(mDate.get(0)+"年");
            holder.billDateText.setVisibility(View.VISIBLE);
        }
        holder.mBillDingdanText.setText(entity.ordernum);
        holder.mBillZongliushuiText.setText(StringUtils.amountBill(entity.amount));
        // The note appears only when firstmonth is non-empty. A monthordernum of "0" shows
        // firstmonth alone; any other value appends the required order count.
        if (!TextUtils.isEmpty(entity.firstmonth)) {
            if (TextUtils.equals(entity.monthordernum, "0")) {
                holder.billBtnText.setText(entity.firstmonth);
            } else {
                holder.billBtnText.setText(entity.firstmonth + "，要求" + entity.monthordernum + "单");
            }
            holder.billBtnText.setVisibility(View.VISIBLE);
            holder.mBillBtnLayout.setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because a recycled row may still show the note of an earlier item.
            holder.mBillBtnLayout.setVisibility(View.GONE);
            holder.billBtnText.setVisibility(View.GONE);
        }
        // The listener is set again on each bind, so a reused row opens the month of its current
        // item, held in the final entity.
        holder.billLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeamDetailsActivity.gotoActivity((Activity) mContext, userId,entity.ordermonth);
            }
        });
        return convertView;
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated binding class, whose ids match
     * these annotations.
     */
    static class ViewHolder {
        @BindView(R.id.bill_left_tv)
        TextView mBillLeftText;
        @BindView(R.id.bill_dingdan_tv)
        TextView mBillDingdanText;
        @BindView(R.id.bill_zongliushui_tv)
        TextView mBillZongliushuiText;
        @BindView(R.id.bill_btn_layout)
        LinearLayout mBillBtnLayout;

        @BindView(R.id.bill_date_tv)
        TextView billDateText;
        @BindView(R.id.bill_btn_tv)
        TextView billBtnText;
        @BindView(R.id.bill_layout)
        LinearLayout billLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
