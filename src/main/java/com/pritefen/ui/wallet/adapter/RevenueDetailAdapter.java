/*
 * Fills the rows of a revenue-detail list: each AccountLogDetailsBean becomes a row with a title,
 * one or two description lines, an amount, and one added text line per entry in its items list.
 * Which lines appear and which amount is shown depend on the changeType passed to update, which
 * applies to every row alike. Rows are reused through the tag-held ViewHolder, so getView resets
 * visibility and clears the item container on each bind before filling them.
 */
package com.pritefen.ui.wallet.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.resp.AccountLogDetailsBean;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * Description: 收益明细
 */

public class RevenueDetailAdapter extends AbstractAdapter<AccountLogDetailsBean> {

    /**
     * Shared by all rows. The values 1, 2 and 3 each pick a layout in getView; any other value
     * matches no case in the switch.
     */
    private int changeType;

    public RevenueDetailAdapter(Context context, List<AccountLogDetailsBean> listData) {
        super(context, listData);
    }

    public void update(List<AccountLogDetailsBean> listData, int changeType) {
        // Assigned before the list goes to the base class, so the type is already in place while
        // that call runs.
        this.changeType = changeType;
        super.update(listData);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_revenue_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AccountLogDetailsBean entity = getItem(position);
        String abbreviation = StringUtils.getString(entity.abbreviation);
        String rebateBase = StringUtils.getString(entity.rebateBase);
        String rebateAmount = StringUtils.getString(entity.rebateAmount);
        String leaderRatio = StringUtils.getString(entity.leaderRatio);
        String leaderAmount = StringUtils.getString(entity.leaderAmount);
        List<AccountLogDetailsBean.ItemsBean> items = entity.items;

        holder.tvTitle.setText(abbreviation);
        // Reset on every bind because a reused row may still carry the visibility set for an
        // earlier item.
        holder.tvFirst.setVisibility(View.VISIBLE);
        holder.tvSecond.setVisibility(View.GONE);
        switch (changeType) {
            case 1:
                // Type 1 colours the rebate base inside its sentence and shows the rebate amount.
                SpannableString revenueBase = spannableString(mContext.getString(R.string.wallet_revenue_base, rebateBase), rebateBase);
                holder.tvFirst.setText(revenueBase);
                String addMoney1 = mContext.getString(R.string.wallet_add, rebateAmount);
                holder.tvMoney.setText(addMoney1);
                break;
            case 2:
                SpannableString revenueBase2 = spannableString(mContext.getString(R.string.wallet_select_revenue, rebateAmount), rebateAmount);
                holder.tvFirst.setText(revenueBase2);
                // Appends a percent sign, so a ratio of "10" becomes "10%"; the same text is then
                // passed as the part to colour.
                String leaderRatio2 = String.valueOf(leaderRatio + "%");
                SpannableString awards = spannableStringMethod(mContext.getString(R.string.wallet_team_awards, leaderRatio2), leaderRatio2);
                holder.tvSecond.setText(awards);
                holder.tvSecond.setVisibility(View.VISIBLE);
                String addMoney2 = mContext.getString(R.string.wallet_add, leaderAmount);
                holder.tvMoney.setText(addMoney2);
                break;
            // Type 3 hides both description lines and leaves only the title, the item lines and
            // the rebate amount.
            case 3:
                holder.tvFirst.setVisibility(View.GONE);
                String addMoney3 = mContext.getString(R.string.wallet_add, rebateAmount);
                holder.tvMoney.setText(addMoney3);
                break;
        }
        // Cleared first because a reused row still holds the item lines of the item it showed
        // before.
        holder.llContent.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView tvContent = generateTextView();
            AccountLogDetailsBean.ItemsBean itemsBean = items.get(i);
            String content = "";
            // A null entry still adds an empty line, so the container always holds one TextView
            // per element of items.
            if (itemsBean != null) {
                content = itemsBean.merchtypeContent + " x " + itemsBean.quantity;
            }
            tvContent.setText(StringUtils.getString(content));
            holder.llContent.addView(tvContent);
        }

        return convertView;
    }

    /**
     * Colours the tail of content, covering the last subString.length() + 2 characters. For
     * content of length 20 and a subString of length 4, the span runs from 14 to 20.
     */
    private SpannableString spannableString(String content, String subString) {
        int length = content.length();
        int subStringLength = subString.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_991f5c)), length - subStringLength - 2, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Works like spannableString but colours exactly the last subString.length() characters. With
     * "10%" ending a 15-character text, the span covers 12 to 15.
     */
    private SpannableString spannableStringMethod(String content, String subString) {
        int length = content.length();
        int subStringLength = subString.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_991f5c)), length - subStringLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Builds one item line as 12dp grey text with no font padding and wrapped size, padded 10dp on
     * the left and 5dp at the bottom after conversion to pixels.
     */
    private TextView generateTextView() {
        TextView textView = new TextView(mContext);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        textView.setIncludeFontPadding(false);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setPadding(YHDXUtils.dip2px(10), 0, 0, YHDXUtils.dip2px(5));
        return textView;
    }

    /**
     * Holds the row's views; the constructor binds the annotated fields to the matching ids inside
     * view.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_first)
        TextView tvFirst;
        @BindView(R.id.tv_second)
        TextView tvSecond;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
