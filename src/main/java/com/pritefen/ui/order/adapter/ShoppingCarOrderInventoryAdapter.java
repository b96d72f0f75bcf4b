/*
 * Shows a cart order's merchandise as a single RecyclerView row, and the whole list is handed to
 * one ShoppingCarInventoryView instead of one row per item. The constructor and postChange store
 * the list and request a redraw, and onBindViewHolder passes the stored list to the view.
 */
package com.pritefen.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.view.ShoppingCarInventoryView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarOrderInventoryAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> mList;
    /**
     * A null list is replaced with an empty one, so binding never passes null to the inventory
     * view.
     */
    public ShoppingCarOrderInventoryAdapter(Context context,List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list){
        this.mList=list;
        this.mContext=context;
        if (mList==null){
            mList=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    private String mOrderId;
    public void setOrderId(String orderId){
        mOrderId=orderId;
    }
    /**
     * Keeps the given list reference rather than a copy, turning null into an empty list, and
     * redraws the single row.
     */
    public void postChange(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list){
        this.mList=list;
        if (this.mList==null){
            this.mList=new ArrayList<>();
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shoppingcar_order_layout,null);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mViewHolder= (ViewHolder) holder;
        // The whole list goes to the one inventory view, which lays out every item itself.
        mViewHolder.inventoryView.setData(mList);
    }

    @Override
    public int getItemCount() {
        // Always one row, even for an empty list, because the list is drawn inside that single
        // view.
        return 1;
    }
    class ViewHolder extends RecyclerView.ViewHolder{

        ShoppingCarInventoryView inventoryView;

        ViewHolder(View view) {
            super(view);
            // Fills inventoryView through the generated binding class for this holder.
            ButterKnife.bind(this,view);
        }
    }
}
