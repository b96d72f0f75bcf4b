/*
 * Shows a horizontal row of merchandise cover images from a logistics record in a RecyclerView.
 * setDataList copies items into the adapter's own list. Each bind loads one cover image and pads
 * the item by its position, so the row has wider outer margins.
 */
package com.pritefen.ui.logistics.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.LogisticsInfoEntity;
import com.pritefen.utils.YHDXUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<LogisticsInfoEntity.MerchandiseListBean> dataList = new ArrayList<>();

    public HorizontalLogisticsAdapter() {
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the contents are copied, so
     * later changes to the caller's list show up only after the next call.
     */
    public void setDataList(List<LogisticsInfoEntity.MerchandiseListBean> dataList) {
        if (dataList != null) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h_logistatics, parent, false);
        return new Holder(view);
    }

    /**
     * Pixel values for 12dp and 6dp are computed once when the adapter is built and reused for
     * every bind.
     */
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp6 = YHDXUtils.dip2px(6);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;
        ImageLoader.loadImageView(dataList.get(position).squareCoverImage,h.imageView, "!/fw/330", R.drawable.img_avatar_default, 60, 60);
        // With three items, position 0 gets 12dp on both sides, position 1 only 6dp on the right
        // and position 2 12dp on the right. A single item takes this first branch.
        if (position == 0) {
            h.ll_item.setPadding(dp12, 0, dp12, 0);
        } else if (position < dataList.size() - 1) {
            h.ll_item.setPadding(0, 0, dp6, 0);
        } else {
            h.ll_item.setPadding(0, 0, dp12, 0);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        LinearLayout ll_item;
        SimpleDraweeView imageView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
