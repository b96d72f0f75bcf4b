/*
 * Shows seller merchandise in a load-more RecyclerView, one item_seek_product_layout row per
 * entity. onCreateViewHolderSuper builds rows, and onBindViewHolderSuper fills them from the base
 * class's mDataList. Each bind loads the image, title and buyer count, and picks an overlay for
 * off-sale or sold-out items. It also wires a tap that records a statistics event and opens the
 * product detail screen. The context given to the constructor must be an Activity, because the tap
 * handler casts it.
 */
package com.pritefen.ui.seek.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespSellerMerchandiseEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.scrollableLayout.recyclerloadmore.RecyclerLoadMoreAdapater;

public class SeekProductTabAdapter extends RecyclerLoadMoreAdapater<RespSellerMerchandiseEntity.MerchandiseEntity> {

    /**
     * Kept only for navigation on tap, so it has to outlive the rows and be an Activity.
     */
    private Context mContext;

    public SeekProductTabAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderSuper(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seek_product_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolderSuper(RecyclerView.ViewHolder viewHolder, int position) {

        // Reads by the bound position argument. The result must be a valid
        // index into mDataList.
        final RespSellerMerchandiseEntity.MerchandiseEntity entity = mDataList.get(position);

        final ViewHolder holder = (ViewHolder) viewHolder;

        ImageLoader.loadSeekPritefen(entity.itemimage, holder.mProductImg);
        // Fills the select_purchase format string with the entity's manually set buyer total.
        holder.mBuyText.setText(YHDXUtils.getFormatResString(R.string.select_purchase, entity.manualsetbuyertotal));
        holder.mProductText.setText(entity.title);

        // 未上架
        if (TextUtils.equals(entity.onsale, "0")) {
            // The off-sale check (onsale equal to "0") wins over sold-out. TextUtils.equals treats
            // a null onsale as unequal, so such items fall through to the sold-out check.
            holder.mProductColoseImg.setVisibility(View.VISIBLE);
            holder.mProductColoseImg.setImageResource(R.drawable.product_close);
        } else if (BusinessUtils.checkShouQin(entity.soldout)) { // 已售罄
            holder.mProductColoseImg.setVisibility(View.VISIBLE);
            holder.mProductColoseImg.setImageResource(R.drawable.product_ic_shouqing);
        } else {
            // Recycled holders need this branch: a row reused after an off-sale item would
            // otherwise keep its overlay.
            holder.mProductColoseImg.setVisibility(View.GONE);
        }

        // Each bind replaces the previous listener, so a recycled row opens the entity it was last
        // bound to, which the final local captures.
        holder.mProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsEngine.getInstance().clickSeekerProductDetail("openGoodsDetail",
                        BusinessUtils.getUserID(), "tasterMyGoods", "", ProductLine.builder(entity).merchandiseId);
                // The merchandise id is derived through ProductLine.builder for both the event and
                // the navigation. A non-Activity context makes this cast throw on tap.
                ProductDetailThirdActivity.gotoActivity((Activity) mContext, ProductLine.builder(entity).merchandiseId);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seek_product_img)
        SimpleDraweeView mProductImg;
        @BindView(R.id.seek_product_colose_img)
        ImageView mProductColoseImg;
        @BindView(R.id.seek_product_img_layout)
        FrameLayout mProductImgLayout;
        @BindView(R.id.seek_product_tv)
        TextView mProductText;
        @BindView(R.id.seek_buy_tv)
        TextView mBuyText;

        @BindView(R.id.seek_product_layout)
        RelativeLayout mProductLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
