/*
 * Shows a list of image source strings in a RecyclerView through the load-more base adapter.
 * onCreateViewHolderSuper inflates one image row, and onBindViewHolderSuper loads the string at
 * that position from the base class's mDataList into the row's image. Taps on an image are
 * forwarded to the OnItemClickListener set through setOnItemClickListener, which must be in place
 * before the first tap.
 */
package com.pritefen.ui.wallet.adapter;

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
import com.pritefen.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

import java.util.List;

public class ShopDetailImageAdapter extends RecyclerLoadMoreAdapater<String> {
    private Context mContext;
    private List<String> mList;
    private OnItemClickListener onItemClickListener;

    public ShopDetailImageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListData(List<String> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_image_detail, parent, false);
        ShopViewHolder holder = new ShopViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder holder, int position) {
        ShopViewHolder shopHolder = (ShopViewHolder) holder;
        ImageLoader.loadImageView(mDataList.get(position), shopHolder.ivShopImg, "!/fw/220", R.drawable.default_icon, 60, 60);
        // A new listener is set on each bind, replacing the one left by the item the reused holder
        // showed before. It hands over only the tapped view, not the position.
        shopHolder.ivShopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnClick(v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop_img)
        SimpleDraweeView ivShopImg;

        ShopViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for image taps; OnClick receives the view that was clicked.
     */
    public interface OnItemClickListener {

        public void OnClick(View v);
    }
}
