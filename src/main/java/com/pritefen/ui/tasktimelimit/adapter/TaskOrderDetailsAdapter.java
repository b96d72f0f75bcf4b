/*
 * Supplies ListView rows for task orders. Each row shows the buyer's avatar, name, order date,
 * item count and formatted total, plus a horizontally scrolling strip of the order's merchandise
 * images. Row views are recycled through a ViewHolder kept in the view tag. Each holder owns one
 * TaskOrderMerchandiseAdapter, which is refilled through postChange for whichever order the row
 * currently shows. Items, the inflater and the context come from AbstractAdapter.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.ui.tasktimelimit.TaskContract;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 做任务领奖 任务订单
 */
public class TaskOrderDetailsAdapter extends AbstractAdapter<RespTaskListOderEntity.Order> {

    private TaskContract.Presenter mOrderPresenter;
    private ListView mListView;
    private String mSelectOrderID;

    public TaskOrderDetailsAdapter(Context mContext, List<RespTaskListOderEntity.Order> list, TaskContract.Presenter orderPresenter, ListView listview) {
        super(mContext, list);
        mOrderPresenter = orderPresenter;
        mListView = listview;
    }

    public String getSelectOrderID() {
        return mSelectOrderID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // holder stored as the tag; otherwise the tag holds a holder created here earlier.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_task_order_layout, parent, false);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final RespTaskListOderEntity.Order entity = getItem(position);
        ImageLoader.loadAvatar(entity.avatar, holder.ivPortrait);

        holder.tvNickName.setText(entity.buyerName);
        holder.tvDate.setText(DateUtils.longFormatDates(entity.orderDate));
        holder.tvProductCount.setText(YHDXUtils.getFormatResString(R.string.order_count, entity.merchandiseCount));
        // The amount goes through BigDecimalUtils.toMoney before being put into the price_unit
        // format string.
        holder.tvTotal.setText(YHDXUtils.getFormatResString(R.string.price_unit, BigDecimalUtils.toMoney(entity.orderAmount)));

        //设置订单商品
        if (holder.merchandiseAdapter == null) {
            holder.merchandiseAdapter = new TaskOrderMerchandiseAdapter(mContext, entity.itemList);
        } else {
            // Reusing the holder's adapter swaps in this order's items, so a recycled row stops
            // showing the previous order's images.
            holder.merchandiseAdapter.postChange(entity.itemList);
        }
        holder.rvList.setAdapter(holder.merchandiseAdapter);

        return convertView;
    }

    static class ViewHolder {
        SimpleDraweeView ivPortrait;
        TextView tvNickName;
        TextView tvDate;
        RecyclerView rvList;
        RelativeLayout rlRight;
        TextView tvProductCount;
        TextView tvTotal;
        LinearLayout llLayout;

        TaskOrderMerchandiseAdapter merchandiseAdapter;

        /**
         * Binds the row's views, then attaches a merchandise adapter that starts with an empty
         * list (the null argument becomes an empty ArrayList) and a horizontal LinearLayoutManager
         * so the strip scrolls sideways; getView fills it for each order.
         */
        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            merchandiseAdapter = new TaskOrderMerchandiseAdapter(context, null);
            rvList.setAdapter(merchandiseAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvList.setLayoutManager(layoutManager);
        }
    }
}
