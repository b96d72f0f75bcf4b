/*
 * Binds each HomeHeadBean into a single-product card with a selling point, title, formatted price,
 * avatar image, tag, sold-out overlay and optional background. Tapping the card opens
 * ProductDetailThirdActivity for the item's contentId. One background URL, set through
 * setBackgroundImage, is shared by every row. The setter does not refresh the list, so rows
 * already bound keep their old background until they are bound again.
 */
package com.pritefen.ui.home.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.HomeHeadBean;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.video.utils.DeviceInfoUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.RoundRelativeLayout;

import java.util.List;

public class HomeOneProductAdapter extends BaseQuickAdapter<HomeHeadBean, BaseViewHolder> {

    /**
     * Shared by all rows; null or empty hides the background view.
     */
    private String backgroundImage;

    public HomeOneProductAdapter(int layoutId, List<HomeHeadBean> data) {
        super(layoutId, data);
    }


    public void setBackgroundImage(String url){
        backgroundImage = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeHeadBean item, int position) {
        TextView title = helper.getView(R.id.item_one_product_one_ll_right_tv_title);
        TextView subTitle = helper.getView(R.id.item_one_product_one_ll_right_tv_sub_title);
        TextView price = helper.getView(R.id.item_one_product_one_ll_right_tv_price);
        SimpleDraweeView avatar = helper.getView(R.id.item_one_product_one_sdv);
        TextView tag = helper.getView(R.id.item_one_product_one_sdv_left);
        SimpleDraweeView leftBg = helper.getView(R.id.item_one_product_one_bg);
        RoundRelativeLayout saleOut = helper.getView(R.id.item_one_product_one_sale_out);

        // Each optional field is both set and shown or hidden on every bind, so a recycled row
        // never keeps the previous item's text or visibility.
        if (TextUtils.isEmpty(item.sellingPoint)){
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(item.sellingPoint);
        }

        if (TextUtils.isEmpty(item.title)){
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(item.title);
        }

        if (!TextUtils.isEmpty(item.price)){
            // Formats the price into R.string.price_unit and gives the first character of the
            // result 13dp type through the span [0, 1). An empty price uses INVISIBLE rather than
            // GONE, so the price keeps its space in the layout.
            SpannableString marketPrice = new SpannableString(YHDXUtils.getFormatResString(R.string.price_unit,item.price));
            marketPrice.setSpan(new AbsoluteSizeSpan(YHDXUtils.dip2px(13)), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price.setText(marketPrice);
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(item.image)){
            // An empty image shows the default avatar instead.
            ImageLoader.loadRoundCircleWholeImageView(item.image, avatar, YHDXUtils.dip2px(9), "!/fw/120", R.drawable.default_avatar_icon, 96, 96);
        } else {
            avatar.setImageResource(R.drawable.default_avatar_icon);
        }

        if (TextUtils.isEmpty(item.tag)){
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(item.tag);
        }

        //设置背景
        if (!TextUtils.isEmpty(backgroundImage)){
            leftBg.setVisibility(View.VISIBLE);
            // The background is sized to the screen width less 22dp, and its height follows the
            // image.
            ImageLoader.loadImageOrGifByDynamicHeight(leftBg, backgroundImage, "", "", DeviceInfoUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 22));

        } else {
            leftBg.setVisibility(View.GONE);
        }


        //是否售罄
        if (item.soldout == 1){
            saleOut.setVisibility(View.VISIBLE);
        } else {
            saleOut.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so the lambda captures the item now shown, not
        // one from an earlier use of this view.
        helper.getView(R.id.item_home_subject_one_product).setOnClickListener(v -> {
            ProductDetailThirdActivity.gotoActivity(mContext, item.contentId);
        });
    }
}
