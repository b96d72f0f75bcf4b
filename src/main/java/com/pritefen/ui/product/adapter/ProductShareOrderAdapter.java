/*
 * Fills a list of share posts for an order, sizing each row's image grid from its image count
 * before handing the images to a ShareImageAdapter. Rows are reused through a ViewHolder kept in
 * the view tag. Every bind therefore resets the grid's column count and size, and each text field.
 */
package com.pritefen.ui.product.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.adapter.AbstractAdapter;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.MyGridView;

import java.util.List;

public class ProductShareOrderAdapter extends AbstractAdapter<RespProductShareEntity.ProductShareEntity> {

    public ProductShareOrderAdapter(Context context, List<RespProductShareEntity.ProductShareEntity> dataSet) {
        super(context, dataSet);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder ;
        if (convertView == null) {
            // The tag string is used only to build the row's ShareImageAdapter.
            String tag = YHDXUtils.getResString(R.string.track_goodsdetails_donwloadshare_click_name);
            convertView = inflater.inflate(R.layout.item_product_order_to_share, parent, false);
           mHolder = new ViewHolder(convertView,tag);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        final RespProductShareEntity.ProductShareEntity entity = getItem(position);
        // The images list must not be null, since its size is read directly.
        int size = entity.shareorder.images.size();
        // Fixed grid sizes given in dp and converted to pixels.
        final int MAX_TOTAL_WIDTH = YHDXUtils.dip2px(331);
        final int TWO_TOTAL_WIDTH = YHDXUtils.dip2px(218);
        final int ONE_TOTAL_HEIGHT = YHDXUtils.dip2px(105);
        final int width;
        final int height;
        // One image gets a single column, 231dp square. Four images get a 2x2 grid, 218dp square.
        if (size == 1) {
            mHolder.myGridView.setNumColumns(1);
            width = YHDXUtils.dip2px(231);
            height = YHDXUtils.dip2px(231);
        } else if (size == 4) {
            width = YHDXUtils.dip2px(218);
            height = YHDXUtils.dip2px(218);
            mHolder.myGridView.setNumColumns(2);
        } else {
            width = YHDXUtils.dip2px(331);
            if (size <= 3) {//1*3
                height = ONE_TOTAL_HEIGHT;
            } else if (size > 3 && size <= 6) {//两行
                height = TWO_TOTAL_WIDTH;
            } else if (size > 6 && size <= 9) {//三行
                height = MAX_TOTAL_WIDTH;
            }else if (size > 9){
                height = MAX_TOTAL_WIDTH;
            }else {
                height = -1;
            }
            mHolder.myGridView.setNumColumns(3);
        }
        // Writes the size into the grid's current layout params and applies them again, so a
        // recycled row is resized for this item.
        if (width!=-1 && height!= -1){
            ViewGroup.LayoutParams layoutParams = mHolder.myGridView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            mHolder.myGridView.setLayoutParams(layoutParams);
        }
        // Replaces the grid adapter's images with this row's list.
        mHolder.mShareImageAdapter.initData(entity.shareorder.images);
        // Each field is set when non-empty and cleared otherwise, so a recycled row never keeps
        // the previous row's avatar or text.
        if (!TextUtils.isEmpty(entity.user.avatar)){
            ImageLoader.loadAvatar(entity.user.avatar,mHolder.ivProductOrderShareAvatar);
        } else {
            mHolder.ivProductOrderShareAvatar.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(entity.user.nickname)){
            mHolder.tvProductOrderShareName.setText(entity.user.nickname);
        } else {
            mHolder.tvProductOrderShareName.setText("");
        }
        if (!TextUtils.isEmpty(entity.shareorder.dateline)){
            mHolder.tvProductOrderDate.setText(entity.shareorder.dateline);
        } else {
            mHolder.tvProductOrderDate.setText("");
        }
        if (!TextUtils.isEmpty(entity.shareorder.description)){
            mHolder.tvProductOrderShareIntro.setText(entity.shareorder.description);
        } else {
            mHolder.tvProductOrderShareIntro.setText("");
        }
        return convertView;
    }




    public class ViewHolder {


        @BindView(R.id.rl_Product_mid_detail)
        RelativeLayout rlProductMidDetail;
        @BindView(R.id.iv_product_order_share_avatar)
        SimpleDraweeView ivProductOrderShareAvatar;
        @BindView(R.id.tv_product_order_share_name)
        TextView tvProductOrderShareName;
        @BindView(R.id.tv_product_order_date)
        TextView tvProductOrderDate;
        @BindView(R.id.tv_product_order_share_intro)
        TextView tvProductOrderShareIntro;
        @BindView(R.id.my_grid_view)
        MyGridView myGridView;
        ShareImageAdapter mShareImageAdapter;


        ViewHolder(View view,String tag) {
            ButterKnife.bind(this, view);
            mShareImageAdapter = new ShareImageAdapter(mContext,null,tag);
            myGridView.setAdapter(mShareImageAdapter);
            myGridView.setNumColumns(3);
        }
    }
}
