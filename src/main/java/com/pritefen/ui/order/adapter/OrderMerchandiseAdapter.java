/*
 * Shows each merchandise of one order as its square cover image in a RecyclerView, and tapping any
 * image opens that order's details. The list arrives through the constructor or postChange, which
 * replaces null with an empty list and refreshes. setOrderId should be called before the user can
 * tap, because the click handler reads mOrderId at that moment. The context must be an Activity,
 * since the click casts it.
 */
package com.pritefen.ui.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.ui.order.OrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表中一个订单的商品图片横条。图片会吃掉点击，所以点图片同样打开该订单详情。
 */
public class OrderMerchandiseAdapter extends RecyclerView.Adapter {
    /**
     * Cast to Activity when an image is tapped, so a non-Activity context would fail at click
     * time.
     */
    private Context mContext;
    private List<RespPayStatusEntity.MerchandiseListBean> mList;
    private String mOrderId;

    public OrderMerchandiseAdapter(Context context, List<RespPayStatusEntity.MerchandiseListBean> list) {
        mContext = context;
        postChange(list);
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void postChange(List<RespPayStatusEntity.MerchandiseListBean> list) {
        // Null becomes an empty list, so getItemCount and onBindViewHolder never see null.
        mList = list == null ? new ArrayList<RespPayStatusEntity.MerchandiseListBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout params declared on the item's root view are not
        // applied.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_merchandise_image, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleDraweeView image = ((ViewHolder) holder).ivMerchandise;
        ImageLoader.loadOrderImage(mList.get(position).getSquareCoverImage(), image);
        // A new listener is set on every bind; it reads mOrderId when clicked, so a later
        // setOrderId also affects rows that are already bound.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.gotoActivity((Activity) mContext, mOrderId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivMerchandise;

        ViewHolder(View view) {
            super(view);
            ivMerchandise = (SimpleDraweeView) view.findViewById(R.id.ivMerchandise);
        }
    }
}
