/*
 * Binds each share-material item into a list row and wires the row's two taps. convert hands every
 * bind to recommendContent, which looks up the row's views and fills them: cover image, sold-out
 * and return labels, promotion marker, a title with an optional highlighted tag, label and price
 * views. Tapping the row records a statistics event and opens product detail. Tapping the
 * recommend button goes through showShareDialog, which keeps one dialog in mDShareDialog and
 * reuses it across taps.
 */
package com.pritefen.ui.practice.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.ui.dialog.ShareProductDetailDialog;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HomeCountDownView;
import com.pritefen.view.RoundBackgroundColorSpan;

import java.util.List;

public class PracticeMerchandiseAdapter extends BaseQuickAdapter<ResePracticeShareMatListEntity.ShareMat, BaseViewHolder> {
    private int hotSaleCount;

    public PracticeMerchandiseAdapter(Context context, int layout, List<ResePracticeShareMatListEntity.ShareMat> data) {
        super(layout, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, ResePracticeShareMatListEntity.ShareMat item, int position) {
        recommendContent(helper,item,position);
    }
    /**
     * Pixel sizes are converted from dp once, when the adapter is constructed, not on every bind.
     */
    private final int dp12 = YHDXUtils.dip2px(12);
    private final int dp7 = YHDXUtils.dip2px(7);
    private final int dp5 = YHDXUtils.dip2px(5);
    private void recommendContent(BaseViewHolder helper, ResePracticeShareMatListEntity.ShareMat item, final int position) {
        LinearLayout llLayout = (LinearLayout) helper.getView(R.id.llLayout);
        SimpleDraweeView imageView = (SimpleDraweeView) helper.getView(R.id.imageView);
        TextView tvSaleOut = (TextView) helper.getView(R.id.tv_sold_out);

        TextView tvReturn = (TextView) helper.getView(R.id.tv_return);

        HomeCountDownView countDownView = (HomeCountDownView) helper.getView(R.id.homeCountDownView);
        TextView tvisPromotion=(TextView) helper.getView(R.id.tvisPromotion);
        countDownView.setText();
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        HomeLabelView healthy = (HomeLabelView) helper.getView(R.id.homeLabelView);
        HomePriceView vipPrice = (HomePriceView) helper.getView(R.id.ll_price);
        final HomePriceView originalPrice = (HomePriceView) helper.getView(R.id.ll_price_line);
        TextView tvRecommend = (TextView) helper.getView(R.id.tv_purchase);

        final String merchandiseId = item.merchandiseId;
        String coverImage = item.squareCoverImage;
        int soldout = item.soldout;
        String returnAmount = item.brokerageAmount;
        // The cover is loaded with a corner radius of 2dp, converted to pixels on each bind.
        ImageLoader.loadRoundImageView(coverImage, imageView, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 108, 108);
        HomeUtils.getInstance().showSaleOut(tvSaleOut, soldout);
        HomeUtils.getInstance().fillReturnView(tvReturn, returnAmount);
        // Only a value of exactly 1 shows the marker. INVISIBLE, unlike GONE, keeps the view's
        // space, so the row layout does not shift between promoted and plain items.
        if(item.isPromotion==1){
            tvisPromotion.setVisibility(View.VISIBLE);
        }else{
            tvisPromotion.setVisibility(View.INVISIBLE);
        }

        setTitleContent(item,tvTitle);

        //标签
        HomeUtils.getInstance().fillLabelView(healthy,item.promotionFee,item.svipDiscount,item.tagTitle,false);

        // Both price views are filled from the same pair of minPrice and minVipPrice.
        // HomePriceUtils decides what each one shows.
        HomePriceUtils.getInstance().setPriceByIdentity(vipPrice, item.minPrice, item.minVipPrice);//vip价格
        HomePriceUtils.getInstance().setLinePriceByIdentity(originalPrice, item.minPrice, item.minVipPrice);
        //点击整个条目进入商品详情
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user id is read from LoginEngine when the tap happens, not when the row is
                // bound, and is turned into a string by concatenation.
                DataStatisticsEngine.getInstance().clickHomePromotionDetail(merchandiseId,""+ LoginEngine.getUser().userid);
                ProductDetailThirdActivity.gotoActivity(mContext, merchandiseId);
            }
        });
        //点击立即推荐进行分享
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spec argument is always an empty string here. The prices and name come from
                // the item captured when this row was bound.
                showShareDialog(item.purchasePrice,item.contrastPrice,item.abbreviation,"",merchandiseId);
            }
        });

    }

    /**
     * Returns without change when either argument is null. Only the first tag's title is used.
     * With no tags, or an empty first title, the plain title is shown. For example, tag "New" and
     * title "Tea" give "New  Tea", with the rounded background over characters 0 to 3.
     */
    public void setTitleContent(ResePracticeShareMatListEntity.ShareMat item, TextView tvTitle) {
        if(item == null)
            return;
        if(tvTitle == null)
            return;
        List<ResePracticeShareMatListEntity.MerchandiseTags> merchandiseTags = item.merchandiseTags;
        String promotionFee = "";
        if(merchandiseTags != null && !merchandiseTags.isEmpty()) {
            promotionFee = merchandiseTags.get(0).merchandiseTagTitle;
        }
        String title = item.abbreviation;

        if(TextUtils.isEmpty(promotionFee)) {
            tvTitle.setText(StringUtils.getString(title));
        } else {
            SpannableString spannableString = new SpannableString(promotionFee+"  "+StringUtils.getString(title));
            // The span is given the tag length so that it can draw its background over exactly the
            // tag characters.
            RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(color_ffed8c, color_232323, promotionFee.length());
            // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted at the span's end join the span, while
            // text inserted at its start does not.
            spannableString.setSpan(roundBackgroundColorSpan, 0, promotionFee.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tvTitle.setText(spannableString);

        }
    }


        /**
         * Colors are parsed once per adapter instance. They are field initializers, so they are
         * ready before any bind calls setTitleContent.
         */
        private int color_ffed8c = Color.parseColor("#FFED8C");
        private int color_232323 = Color.parseColor("#232323");



    /**
     * Created lazily on the first share tap and kept for the adapter's lifetime.
     */
    private ShareProductDetailDialog mShareDialog = null;
    /**
     * The first call builds the dialog on whatever activity AppContext reports as current at that
     * moment. Later calls reuse that same dialog. Both branches show the dialog first and then
     * fill it with the new product's data.
     */
    private void showShareDialog(String purchasePrice, String contrastPrice, String productName, String productSpec, String merchandiseId) {
        if (null == mShareDialog) {
            mShareDialog = new ShareProductDetailDialog(AppContext.getApp().getcurrentActivity());
            mShareDialog.dialogShow();
            mShareDialog.fillData(productName, productSpec, merchandiseId, purchasePrice, contrastPrice,"");
        } else {
            mShareDialog.dialogShow();
            mShareDialog.fillData(productName, productSpec, merchandiseId, purchasePrice, contrastPrice,"");
        }
    }
}
