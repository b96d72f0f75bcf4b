/*
 * Supplies list rows for product material posts, each showing an author avatar, nickname, date,
 * text and a grid of images. getView reuses or inflates a row, sizes the grid from the image
 * count, fills the text fields and passes the image list to the grid's ShareImageAdapter.
 * ViewHolder binds the row's views via ButterKnife and creates that inner adapter once per row
 * view. Recycled rows therefore reuse both the views and the grid adapter.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailMaterialEntity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyGridView;

import java.util.List;

public class ProductDetailMaterialAdapter extends AbstractAdapter<RespProductDetailMaterialEntity.ProductDetailMaterialEntity.DataBean> {

    public ProductDetailMaterialAdapter(Context ctx, List<RespProductDetailMaterialEntity.ProductDetailMaterialEntity.DataBean> data) {
        super(ctx, data);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The resource string is read only when a new holder is built, and it goes to that
            // holder's ShareImageAdapter.
            String material = YHDXUtils.getResString(R.string.track_goodsdetails_savematerial_click_name);
            convertView = inflater.inflate(R.layout.item_product_detail_material_layout, parent, false);
            holder = new ViewHolder(convertView, material);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each item needs a non-null imagesList, because its size is read below without a check.
        RespProductDetailMaterialEntity.ProductDetailMaterialEntity.DataBean dataBean = getItem(position);
        // -1 marks an unset size. Every branch below assigns both values, so the grid's layout
        // params are rewritten on every bind. This matters because a recycled row may still carry
        // the previous item's size.
        int mW = -1, mH = -1;
        // One image gets a single 231dp square column. Four images get two columns in a 218dp
        // square, which gives a 2x2 layout.
        if (dataBean.imagesList.size() == 1) {
            mW = YHDXUtils.dip2px(231);
            mH = YHDXUtils.dip2px(231);
            holder.seekImgGrid.setNumColumns(1);
        } else if (dataBean.imagesList.size() == 4) {
            mW = YHDXUtils.dip2px(218);
            mH = YHDXUtils.dip2px(218);
            holder.seekImgGrid.setNumColumns(2);
        } else {
            // Every other count uses three columns 331dp wide, with the height set by the count. 0
            // to 3 images give 105dp, 5 or 6 give 218dp, and 7 or more give 331dp, so ten images
            // are held to the same height as nine.
            mW = YHDXUtils.dip2px(331);
            if (dataBean.imagesList.size() <= 3) {
                mH = YHDXUtils.dip2px(105);
            } else if (dataBean.imagesList.size() > 3 && dataBean.imagesList.size() <= 6) {
                mH = YHDXUtils.dip2px(218);
            } else if (dataBean.imagesList.size() > 6 && dataBean.imagesList.size() <= 9) {
                mH = YHDXUtils.dip2px(331);
            } else if (dataBean.imagesList.size() > 9) {
                mH = YHDXUtils.dip2px(331);
            }
            holder.seekImgGrid.setNumColumns(3);
        }
        if (mW != -1 && mH != -1) {
            ViewGroup.LayoutParams p = holder.seekImgGrid.getLayoutParams();
            p.width = mW;
            p.height = mH;
            holder.seekImgGrid.setLayoutParams(p);
        }
        ImageLoader.loadAvatar(dataBean.avatar, holder.seekAvatorIv);
        // Null or empty values set "", so a recycled row does not keep the previous item's text.
        if (!TextUtils.isEmpty(dataBean.nickname)) {
            holder.seekNicknameTv.setText(dataBean.nickname);
        } else {
            holder.seekNicknameTv.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.storyDate)) {
            holder.seekDateTv.setText(dataBean.storyDate);
        } else {
            holder.seekDateTv.setText("");
        }
        if (!TextUtils.isEmpty(dataBean.storyContent)) {
            holder.seekMessageTv.setText(dataBean.storyContent);
        } else {
            holder.seekMessageTv.setText("");
        }

        // Swaps in this item's images. The grid adapter belongs to the row view, so it always
        // shows the last item bound to that view.
        holder.mShareImageAdapter.initData(dataBean.imagesList);
        holder.seekOptionFavoriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏素材
            }
        });
        holder.seekOptionTransmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //转产素材
            }
        });
        return convertView;
    }

    /**
     * Non-static so its constructor can reach mContext, which the enclosing adapter inherits from
     * AbstractAdapter.
     */
    public class ViewHolder {
        TextView selectBannerTv;
        TextView seekCreateHintTv;
        LinearLayout seekTextimgBanner;
        SimpleDraweeView seekAvatorIv;
        TextView seekDateTv;
        TextView seekMessageTv;
        TextView seekNicknameTv;
        TextView seekFavoriteTimeTv;
        TextView seekStatusTv;
        LinearLayout materialClearLayout;
        RelativeLayout seekStatusLayout;
        LinearLayout seekTopLayout;
        MyGridView seekImgGrid;
        SimpleDraweeView seekVideoIv;
        FrameLayout seekVideoLayout;
        FrameLayout seekTypeContentLayout;
        LinearLayout seekLayoutLayout;
        SimpleDraweeView seekProductImg;
        TextView seekProductTv;
        LinearLayout seekProductLayout;
        RelativeLayout stockoutLayout;
        SimpleDraweeView favoriteIv;
        TextView favoriteCountTv;
        LinearLayout seekOptionFavoriteLayout;
        SimpleDraweeView seekOptionTransmitIv;
        TextView seekOptionTransmitText;
        LinearLayout seekOptionTransmitLayout;
        LinearLayout seekOptionShareLayout;
        LinearLayout seekOptionLayout;
        RelativeLayout seekDetailsLayout;

        LinearLayout seekTextimgLayout;
        ShareImageAdapter mShareImageAdapter;

        ViewHolder(View view, String material) {
            // Fills every view field through the generated binding class. It must run first,
            // because the next lines use seekImgGrid.
            ButterKnife.bind(this, view);
            // Starts with null data; getView supplies the images through initData on each bind.
            mShareImageAdapter = new ShareImageAdapter(mContext, null, material);
            seekImgGrid.setAdapter(mShareImageAdapter);
            // Three columns is only the starting value; getView sets the column count again for
            // each item.
            seekImgGrid.setNumColumns(3);
        }
    }
}
