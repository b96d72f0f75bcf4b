/*
 * Fills list rows with discount tips, where each Calculator item supplies a title, a description
 * and an amount shown through the price_unit string. A row view is inflated only when there is
 * none to recycle. Each new row gets a ViewHolder bound by ButterKnife, stored as the view's tag,
 * so a recycled view reuses its holder instead of looking up views again.
 */
package com.pritefen.ui.vip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.ui.dialog.TipsVIPDialog.Calculator;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class VIPDiscountTipsAdapter extends AbstractAdapter<Calculator> {
    public VIPDiscountTipsAdapter(Context context, List<Calculator> list) {
        super(context, list);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle. The tag set here is what the else
        // branch reads back later.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_tips_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Calculator entity = getItem(position);
        viewHolder.tvTitle.setText(entity.title);
        viewHolder.tvInfo.setText(entity.description);
        // amount is turned into text by string concatenation before it is put into the price_unit
        // format, so an amount of 5 becomes "5".
        viewHolder.tvPrice.setText(YHDXUtils.getFormatResString(R.string.price_unit, "" + entity.amount));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
