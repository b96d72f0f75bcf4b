/*
 * RecyclerView adapter for one order's merchandise strip. Each cell loads the item's square cover
 * image and, when tapped, opens the product detail screen for that item's merchandise id. The
 * owning order row creates it once and refreshes it through postChange.
 */
package com.pritefen.ui.tasktimelimit.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderMerchandiseAdapter extends RecyclerView.Adapter {

    /**
     * Never null after the constructor or postChange, which lets getItemCount and onBindViewHolder
     * skip null checks.
     */
    private List<RespTaskListOderEntity.ItemList> mList;
    private Context mContext;
    private String mOrderId;

    public TaskOrderMerchandiseAdapter(Context context, List<RespTaskListOderEntity.ItemList> list) {
        mList = list;
        mContext = context;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public void postChange(List<RespTaskListOderEntity.ItemList> list) {
        // Replaces the list reference instead of copying the items, then requests a full rebind; a
        // null list shows as zero cells.
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_merchandise_image, null);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final RespTaskListOderEntity.ItemList entity = mList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        ImageLoader.loadOrderImage(entity.squarecOverImage, vh.ivMerchandise);

        // The listener is set on every bind and captures this position's entity, so a recycled
        // cell opens the item it currently shows.
        vh.ivMerchandise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //商品 商品详情
                Product product = new Product();
                product.merchandiseId = entity.merchandiseId;
                // The context must be an Activity, or this cast throws when the image is tapped.
                ProductDetailThirdActivity.gotoActivity((Activity) mContext, product.merchandiseId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list or for a null list passed in.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView ivMerchandise;
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
