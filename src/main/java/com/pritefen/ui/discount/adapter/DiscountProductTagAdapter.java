/*
 * Binds the product rows of a coupon tag's product list, on top of BaseQuickAdapter from
 * com.chad.library, which calls convert for each row it shows. Each bind fills the name, a
 * member-price line, the cover image, the promotion label and the sold-out state, then wires taps.
 * Taps on the cart icon, the image and the row root hand the product's merchandiseId to the
 * listeners given through the two setters. With no listener set, those taps do nothing.
 */
package com.pritefen.ui.discount.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;

import java.util.List;

/**
 * 优惠券适配器
 */
public class DiscountProductTagAdapter extends BaseQuickAdapter<RespDiscountTagEntity.ProductEntity, BaseViewHolder> {

    private OnShoppingCarClickListener onShoppingCarClickListener;//添加购物车
    private OnItemClickListener onItemClickListener;//商品进入详情

    /**
     * productInfo looks up all its views by id in the layout given here.
     */
    public DiscountProductTagAdapter(int layoutResId, List<RespDiscountTagEntity.ProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RespDiscountTagEntity.ProductEntity item, int position) {
        // Every row takes the same path. position is passed along but never read.
        productInfo(helper,item,position);
    }

    /**
     * 普通商品套餐
     */
    private void productInfo(BaseViewHolder helper, final RespDiscountTagEntity.ProductEntity item, int position) {
        SimpleDraweeView image = helper.getView(R.id.imageView);
        TextView tv_cus_product_price = helper.getView(R.id.tv_activity_price_value_shopping_subject);
        TextView tv_product_name = helper.getView(R.id.tv_prodpuct_name_single_shopping_subject);
        TextView tv_goods_description = helper.getView(R.id.tv_goods_description_shopping_subject);

        TextView tv_promote_fee = helper.getView(R.id.tv_promote_fee_single_shoppinhg_subject);
        ImageView iv_go_shopping_car = helper.getView(R.id.iv_go_shopping_car_shopping_subject);
        RelativeLayout rl_promotion_fee_single = helper.getView(R.id.rl_promotion_fee_single_shopping_subject);
        TextView tv_promotion_fee_key_single_shopping_subject = helper.getView(R.id.tv_promotion_fee_key_single_shopping_subject);
        TextView tv_activity_price_key_single = helper.getView(R.id.tv_activity_price_key_single_shopping_subject);

        TextView tv_preheat_date = helper.getView(R.id.tv_preheat_date);
        // The preheat view is handed, with the item's promote_info, to BusinessUtils.setPreheat.
        BusinessUtils.setPreheat(item.promote_info, tv_preheat_date);
        HomeLabelView priceLabel = helper.getView(R.id.price_label);
        FrameLayout fl_root_goods = helper.getView(R.id.fl_root_goods_single_shopping_subject);

        // A null abbreviation is written as empty text.
        tv_product_name.setText(item.abbreviation == null ? "" : item.abbreviation);
        // The key text becomes 立减 only when promotionFee compares as 1 against "0". Its row is
        // hidden further down in every case.
        if(BigDecimalUtils.compareTo(item.promotionFee, "0") == 1 ){
            tv_promotion_fee_key_single_shopping_subject.setText("立减");
        }

        String cusAct = "会员价：";
        tv_activity_price_key_single.setText(cusAct);

        String lableVipPrice =item.minVipPrice;
        //价格单位
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The line is the rmb string plus a space at 11dp, followed by minVipPrice at 25dp in
        // bold. The true flag makes both sizes dip. A null minVipPrice becomes the text "null"
        // through String.valueOf.
        SpannableString spPriceUnit = new SpannableString(String.format("%s ", mContext.getString(R.string.rmb)));
        spPriceUnit.setSpan(new AbsoluteSizeSpan(11, true), 0, spPriceUnit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString spPrice = new SpannableString(String.valueOf(lableVipPrice));
        spPrice.setSpan(new AbsoluteSizeSpan(25, true), 0, spPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spPrice.setSpan(new StyleSpan(Typeface.BOLD), 0, spPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(spPriceUnit);
        builder.append(spPrice);
        tv_cus_product_price.setText(builder);
        tv_cus_product_price.setTextColor(mContext.getResources().getColor(R.color.color_eb6b55));

        ImageLoader.loadCarouselItemXyCircle(item.coverImage, image, YHDXUtils.dip2px(3), 0, 0,YHDXUtils.dip2px(3));
        // The price label shows promotionFee only when the fee compares as 1 against "0".
        // Otherwise it is hidden, so a recycled row drops it.
        if(BigDecimalUtils.compareTo(item.promotionFee, "0") == 1 ){

            priceLabel.setVisibility(View.VISIBLE);
            priceLabel.setData(item.promotionFee,"0","",true);

        }else{
            priceLabel.setVisibility(View.GONE);
        }

        // The promotion fee row is hidden on every bind, whatever the fee.
        rl_promotion_fee_single.setVisibility(View.GONE);
        iv_go_shopping_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShoppingCarClickListener != null) {
                    // Sold-out items (soldOut 1) ignore cart taps. The icon below switches to its
                    // disabled image for them.
                    if(item.soldOut != 1){
                        onShoppingCarClickListener.onShoppingCarClick(item.merchandiseId);
                    }
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the image and the row root open the same product. item is the final
                // parameter captured by the listener.
                if (onItemClickListener != null && item != null) {
                    onItemClickListener.onItemClick(item.merchandiseId);
                }
            }
        });
        fl_root_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item != null) {
                    onItemClickListener.onItemClick(item.merchandiseId);
                }
            }
        });
        // In this holder, setGone(id, true) shows the view and false hides it as GONE, so the
        // sold-out label appears only for soldOut 1.
        if (item.soldOut ==1) {
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_unable);
            helper.setGone(R.id.tv_sold_out, true);
        } else {
            helper.setGone(R.id.tv_sold_out, false);
            iv_go_shopping_car.setImageResource(R.drawable.icon_shopping_car_shopping_subject_enable);
        }

    }
    public void setOnShoppingCarClickListener(OnShoppingCarClickListener onShoppingCarClickListener) {
        this.onShoppingCarClickListener = onShoppingCarClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the merchandiseId of the product whose cart icon was tapped.
     */
    public interface OnShoppingCarClickListener {
        void onShoppingCarClick(String productMerchandiseId);
    }

    /**
     * Receives the merchandiseId of the product whose image or row was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(String productMerchandiseId);
    }
}
