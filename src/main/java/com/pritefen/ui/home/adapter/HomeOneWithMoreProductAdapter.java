/*
 * Binds each HomeHeadBean into a compact product tile with a title, price, image and sold-out
 * mark. Tapping the tile opens ProductDetailThirdActivity for the item's contentId.
 */
package com.pritefen.ui.home.adapter;

import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

public class HomeOneWithMoreProductAdapter extends BaseQuickAdapter<HomeHeadBean, BaseViewHolder> {

    public HomeOneWithMoreProductAdapter(int layoutId, List<HomeHeadBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHeadBean item, int position) {
        TextView title = helper.getView(R.id.item_one_with_more_product_tv);
        TextView price = helper.getView(R.id.item_one_with_more_product_ll_tv_price);
        SimpleDraweeView avatar = helper.getView(R.id.item_one_with_more_product_sdv);
        LinearLayout saleOut = helper.getView(R.id.item_one_product_one_sale_out);

        // An empty title uses INVISIBLE rather than GONE, so tiles with and without titles keep
        // the same height.
        if (TextUtils.isEmpty(item.title)){
            title.setVisibility(View.INVISIBLE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.title);
        }


        if (!TextUtils.isEmpty(item.price)){
            // The first character of the formatted price gets 11dp type, smaller than the 13dp
            // used in HomeOneProductAdapter.
            SpannableString marketPrice = new SpannableString(YHDXUtils.getFormatResString(R.string.price_unit,item.price));
            marketPrice.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(11)), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price.setText(marketPrice);
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.image)){
            // Uses a corner radius of 0 here, unlike the 9dp radius in HomeOneProductAdapter.
            ImageLoader.loadRoundCircleWholeImageView(item.image, avatar, 0, "!/fw/120", R.drawable.default_avatar_icon, 88, 88);
        } else {
            // An empty image clears the image URI instead of loading the default avatar as
            // HomeOneProductAdapter does.
            avatar.setImageURI((Uri) null);
        }

        //是否售罄
        if (item.soldout == 1){
            saleOut.setVisibility(View.VISIBLE);
        } else {
            saleOut.setVisibility(View.GONE);
        }

        // Set again on every bind so a recycled tile opens the product it now shows.
        helper.getView(R.id.layout).setOnClickListener(v -> {
            ProductDetailThirdActivity.gotoActivity(mContext, item.contentId);
        });
    }
}
