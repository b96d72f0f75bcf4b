/*
 * Backs a RecyclerView with one image per cart merchandise entry, loading each cover image through
 * ImageLoader.loadOrderImage. postChange can replace the list. A null list is replaced with an
 * empty one, so getItemCount returns 0 instead of failing.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarInventoryAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShoppingCartOrderEntity.MerchtypeEntity> mList;
    private String mOrderId;

    public ShoppingCarInventoryAdapter(Context context, List<ShoppingCartOrderEntity.MerchtypeEntity> list) {
        this.mList = list;
        mContext = context;
        // Null is replaced with an empty list here and in postChange, so mList is never null after
        // either call.
        if(mList == null){
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws all items.
     */
    public void postChange(List<ShoppingCartOrderEntity.MerchtypeEntity> list){
        this.mList = list;
        if(mList == null){
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemChild = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_shoppingcar_merchandise_image, null);
        return new ViewHolder(itemChild);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShoppingCartOrderEntity.MerchtypeEntity bean = mList.get(position);
        // The cast holds because onCreateViewHolder only returns this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        //图片
        ImageLoader.loadOrderImage(bean.coverimage, viewHolder.ivMerchandise);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Binds only ivMerchandise through ButterKnife and keeps no other state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMerchandise)
        SimpleDraweeView ivMerchandise;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
