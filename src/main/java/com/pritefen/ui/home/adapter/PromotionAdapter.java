/*
 * Binds a promotion list of round headers (type 0) and product rows (type 5). Headers show a round
 * label built by transformRound, either alone or with a description, depending on onlyShowTime and
 * the header's type. Product rows load the cover image, sold-out state, rebate, title, labels and
 * prices through HomeUtils and HomePriceUtils. They show a purchase label and countdown only once
 * the start time has passed, with diffTime computing the remaining time against the device clock.
 */
package com.pritefen.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.HomePromotionTitleBean;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HomeCountDownView;

import java.util.List;

public class PromotionAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    public PromotionAdapter(List<HomeBean> data) {
        super(data);
        // Keys must match the item types: type 0 items are cast to HomePromotionTitleBean and type
        // 5 items to HomeProductBean.
        addItemType(0, R.layout.layout_title_promotion);
        addItemType(5, R.layout.item_promotion_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item, int pos) {
        int viewType = helper.getItemViewType();
        switch (viewType){
            case 0:
                fillTitle(helper,item);
                break;
            case 5:
                fillProduct(helper,item);
                break;
        }
    }

    private void fillTitle(BaseViewHolder helper, HomeBean item) {
        HomePromotionTitleBean titleBean = (HomePromotionTitleBean) item;
        String round = titleBean.round;
        String desc = titleBean.desc;
        int type = titleBean.getType();
        boolean onlyTime = titleBean.onlyShowTime;

        // setGone shows the view when the flag is true and sets it GONE when false. R.id.view is
        // shown first, and only type 2 hides it again.
        helper.setGone(R.id.view, true);
        // Time-only headers show just the round label in tv_time_tomorrow and return before the
        // type switch.
        if (onlyTime) {
            helper.setGone(R.id.linearLayout, false);
            helper.setGone(R.id.tv_time_tomorrow, true);
            helper.setText(R.id.tv_time_tomorrow, StringUtils.getString(transformRound(round)));
            return;
        }
        helper.setGone(R.id.linearLayout, true);
        helper.setGone(R.id.tv_time_tomorrow, false);
        // Types 0 and 1 show the description, divider and round label, while type 2 shows only the
        // description. Any other type leaves these views as they were.
        switch (type) {
            case 0:
            case 1: {
                helper.setText(R.id.tv_desc, StringUtils.getString(desc));
                helper.setGone(R.id.divider, true);
                helper.setGone(R.id.tv_time, true);
                helper.setText(R.id.tv_time, StringUtils.getString(transformRound(round)));
            }
            break;
            case 2: {
                helper.setText(R.id.tv_desc, StringUtils.getString(desc));
                helper.setGone(R.id.divider, false);
                helper.setGone(R.id.tv_time, false);
                helper.setGone(R.id.view, false);
            }

            break;
        }
    }

    private String transformRound(String round) {
        // "tomorrow" and "yesterday" map to fixed words. Any other value gets 场 appended, so
        // "10:00" becomes "10:00场".
        if ("tomorrow".equals(round)) {
            return "明日";
        } else if ("yesterday".equals(round)) {
            return "昨日";
        } else {
            return round+"场";
        }
    }

    private void fillProduct(BaseViewHolder helper, HomeBean item) {
        HomeProductBean productBean = (HomeProductBean) item;
        String merchandiseId = productBean.merchandiseId;
        String merchTypeId = productBean.merchTypeId;
        String squareImageUrl = productBean.squareCoverImage;
        // The sold-out count is the value both showNone and showSaleOut receive.
        int totalLimit = productBean.soldout;
        String brokerageAmount = productBean.brokerageAmount;
        String price = StringUtils.getString(productBean.price);
        String vipPrice = StringUtils.getString(productBean.vipPrice);

        SimpleDraweeView draweeView = helper.getView(R.id.imageView);
        ImageLoader.loadRoundImageView(squareImageUrl, draweeView, YHDXUtils.dip2px(2), "!/fw/280", R.drawable.default_product_home, 108, 108);

        TextView tvSoldOut = helper.getView(R.id.tv_sold_out);
        if (productBean.promote_info!=null){
            HomeUtils.getInstance().showNone(tvSoldOut,productBean.promote_info.status,totalLimit);
        }else {
            HomeUtils.getInstance().showSaleOut(tvSoldOut,totalLimit);
        }

        TextView tvReturn = helper.getView(R.id.tv_return);
        HomeUtils.getInstance().fillReturnView(tvReturn,brokerageAmount);

        TextView tvPurchase = helper.getView(R.id.tv_purchase);
        HomeCountDownView countDownView = helper.getView(R.id.homeCountDownView);
        long diffTime = productBean.endTime;
        // startTime is in seconds, so it is scaled to milliseconds before the clock comparison.
        // Before the start the row is in preheat and hides the purchase label and countdown.
        long startTimeMillis = productBean.startTime * 1000;
        long currentTimeMillis = System.currentTimeMillis();
        if (startTimeMillis > currentTimeMillis) {
            //预热
            tvPurchase.setVisibility(View.GONE);
            countDownView.setVisibility(View.GONE);
        }else{
            tvPurchase.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            // endTime is passed still in seconds; diffTime does the conversion.
            countDownView.setData(diffTime(diffTime));
        }

        TextView tvTitle = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(productBean,tvTitle);

        HomeTagsView labelView = helper.getView(R.id.homeLabelView);
        HomeUtils.getInstance().fillLabelView(labelView,productBean,true);

        HomePriceView tvPrice = helper.getView(R.id.ll_price);
        HomePriceView tvLinePrice = helper.getView(R.id.ll_price_line);
        HomePriceUtils.setPriceByIdentity(tvPrice,price,vipPrice);
        HomePriceUtils.setLinePriceByIdentity(tvLinePrice,price,vipPrice);
    }

    /**
     * Returns the milliseconds left until end, which is given in seconds. With end 5000 and a
     * clock at 4,990,000 ms the result is 10,000; end times already past give a negative value.
     */
    public long diffTime(long end){
        long currentTime = System.currentTimeMillis();
        return end * 1000 - currentTime;
    }
}
