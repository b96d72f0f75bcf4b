/*
 * Renders the shopping cart's promotion grouping rows. Each row shows a tip built from a threshold
 * and a reduction, and the total reduction as a negative amount. getView reuses rows through a
 * ViewHolder kept in each row's tag. setData swaps the backing list and asks the list to redraw.
 */
package com.pritefen.ui.shoppingcart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.protocol.entity.GroupingEntity;
import com.pritefen.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarGroupingAdapter extends AbstractAdapter<GroupingEntity> {

    private LayoutInflater inflater;
    public ShoppingCarGroupingAdapter(Context context, List<GroupingEntity> dataSetReference) {
        super(context, dataSetReference);
        inflater = LayoutInflater.from(mContext);
    }

    public void setData(List<GroupingEntity> referenceList) {
        // A null list is replaced with an empty one, so the adapter never holds a null data set.
        if (referenceList == null) {
            referenceList = new ArrayList<>();
        }
        this.dataSetReference = referenceList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the tag; recycled rows read that holder
        // back, so the tag must be set whenever a row is created.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_shoppingcar_promotions_grouping, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        GroupingEntity  entity = getItem(position);
        // k, v and amount are all divided by 100 before display; amount goes through divs with a
        // scale argument of 2, while k and v use div.
        String max = BigDecimalUtils.div(entity.k,"100");
        String reduce = BigDecimalUtils.div(entity.v,"100");
        String reduceAll = BigDecimalUtils.divs(entity.amount,"100",2);

        // Type "1" is a single threshold ("满…减…"), type "2" repeats for every threshold reached
        // ("每满…减…"). Other types clear the tip text.
        if (TextUtils.equals(entity.type,"1")){
            holder.tvNewTips.setText("满"+max+"减"+reduce+"优惠");
        }else {
            if (TextUtils.equals(entity.type,"2")){
                holder.tvNewTips.setText("每满"+max+"减"+reduce+"优惠");
            } else {
                holder.tvNewTips.setText("");
            }
        }

        // The total reduction is written for every type, including unknown ones, with a minus sign
        // and a yuan sign in front.
        holder.tvNew.setText("-¥"+reduceAll);
        return convertView;
    }

    /**
     * Its fields are filled and cleared by the generated binding class when the constructor binds
     * the row view.
     */
    static class ViewHolder {
        TextView tvNewTips;
        TextView tvNew;
        RelativeLayout rlNewView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
