/*
 * Shows purchased items as images from plain URL strings, and every tap opens the order details
 * for mOrderId. The list is fixed at construction. There is no holder class, so the image view is
 * found by id on each bind.
 */
package com.pritefen.ui.order.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.ui.order.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认收货完成页的已购商品图片横条，点图片打开订单详情。
 */
public class OrderMerchandiseAffirmAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<String> mImages;
    private String mOrderId;

    public OrderMerchandiseAffirmAdapter(Activity activity, List<String> images) {
        mActivity = activity;
        // A null list becomes an empty one, so the strip simply shows no items.
        mImages = images == null ? new ArrayList<String>() : images;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_merchandise_image, null);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; it keeps
        // nothing beyond itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView image = (SimpleDraweeView) holder.itemView.findViewById(R.id.ivMerchandise);
        ImageLoader.loadOrderImage(mImages.get(position), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mOrderId is read at click time; if setOrderId was never called, null is passed
                // on.
                OrderDetailsActivity.gotoActivity(mActivity, mOrderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mImages.size();
    }
}
