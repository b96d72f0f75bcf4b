/*
 * Binds recommended merchandise items into cells of a two-column grid. For each cell, convert
 * hands off to recommendContent, which sizes the square image area to half the usable screen
 * width, sets side margins by column, loads the cover image and fills labels, title, prices, the
 * brokerage line and the sold-out or preheat state. Display strings and dp sizes are resolved once
 * in the constructor. newContent is a second cell layout that builds member and regular price text
 * with spans through setMemberPrice and setNewPrice and opens product details on click.
 */
package com.pritefen.ui.recommend.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HomeAlreadyBuyAndReturnView;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<ReseRecommendMerchandiseEntity.RecmmerdEntity, BaseViewHolder> {
    /**
     * Held for callers through setHotSaleCount and getHotSaleCount.
     */
    private int hotSaleCount;
    /**
     * Pixel sizes of 12, 7 and 5 dp, converted once so each bind reuses them.
     */
    private final int dp12, dp7, dp5;
    /**
     * Localized labels read from resources once at construction.
     */
    private final String purchaseNow;
    private final String saleOut;

    public RecommendAdapter(Context context,int layoutResId, List<ReseRecommendMerchandiseEntity.RecmmerdEntity> data) {
        super(layoutResId, data);
        purchaseNow = context.getResources().getString(R.string.product_details_buy);
        saleOut = context.getResources().getString(R.string.product_details_sellout);

        dp12 = YHDXUtils.dip2px(12);
        dp7 = YHDXUtils.dip2px(7);
        dp5 = YHDXUtils.dip2px(5);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item,int position) {
        recommendContent(helper,item,position);
    }

    /**
     * 推荐商品
     * @param helper
     * @param item
     * @param pos
     */
    private void recommendContent(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item, int pos) {
        // 0 marks the left column and 1 the right, which decides the margins below.
        int i = pos % 2; // 判断奇数偶数
        // Half of the screen width left after 34dp of margins; e.g. if dip2px(34) returns 102, a
        // 1080px-wide screen gives (1080 - 102) / 2 = 489px per cell.
        int width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(34))/2;
        changeRelativeLayout(width, helper);
        changeRecommendLinearLayout(i, helper);

        TextView tvPreheatDate = helper.getView(R.id.tv_preheat_date);
        String squareCoverImage = item.squareCoverImage;
        SimpleDraweeView sivImage = helper.getView(R.id.imageView);
        // Corner radius is 2dp; the remaining arguments go unchanged to ImageLoader.
        ImageLoader.loadRoundImageView(squareCoverImage,sivImage, YHDXUtils.dip2px(2
        ),"!/fw/330", R.drawable.default_banner_home,171,171);

        HomeTagsView label = helper.getView(R.id.ll_label);
        HomeUtils.getInstance().fillLabelView(label,item.promote_info,item.svipDiscount,item.tagTitle,true);

        // Order matters: subjectCommon writes the abbreviation into tv_title, then setTitleContent
        // sets tv_title again, so whatever that call writes is what shows.
        subjectCommon(helper,item);
        TextView tvTitle = helper.getView(R.id.tv_title);
        HomeUtils.getInstance().setTitleContent(item,tvTitle);

        TextView soldOut = helper.getView(R.id.tv_sold_out);
        // With promotion info, the sold-out view also depends on the promotion status and
        // setPreheat handles the preheat date; without it, only the soldout flag counts and the
        // preheat date is hidden.
        if(item.promote_info != null){
            HomeUtils.getInstance().showNone(soldOut,item.promote_info.status, item.soldout);
           BusinessUtils.setPreheat(item.promote_info,tvPreheatDate);
        }else {
            HomeUtils.getInstance().showSaleOut(soldOut,item.soldout);
           tvPreheatDate.setVisibility(View.GONE);
        }
    }

    private void subjectCommon(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item) {
        fillReturnView(helper,item); //设置返款金额
        helper.setText(R.id.tv_title, StringUtils.getString(item.abbreviation));
        //价格处理
        HomePriceView pricePng = helper.getView(R.id.ll_price);
        HomePriceView priceLinePng = helper.getView(R.id.ll_price_line);
        // Both the current and the struck-line price views get the same price and vipPrice;
        // HomePriceUtils decides what each displays.
        HomePriceUtils.getInstance().setPriceByIdentity(pricePng, item.price,item.vipPrice);
        HomePriceUtils.getInstance().setLinePriceByIdentity(priceLinePng, item.price, item.vipPrice);
    }

    /**
     * 按奇偶位置设置左右边距
     * @param i
     * @param helper
     */
    private void changeRecommendLinearLayout(int i,BaseViewHolder helper) {
        LinearLayout linearLayout = helper.getView(R.id.linearLayout);
        // The cast requires the cell root to sit directly in a RecyclerView; outer edges get 12dp
        // and inner edges 5dp, so two neighbouring cells sit 10dp apart.
        RecyclerView.LayoutParams linearLayoutParms = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        if(i==0){
            linearLayoutParms.setMargins(dp12,0,dp5,0);
        }else {
            linearLayoutParms.setMargins(dp5,0,dp12,0);
        }
        linearLayout.setLayoutParams(linearLayoutParms);
    }

    /**
     * 推荐商品
     * @param width
     * @param helper
     */
    private void changeRelativeLayout(int width, BaseViewHolder helper) {
        RelativeLayout relativeLayout = helper.getView(R.id.relativeLayout);
        // The cast requires relativeLayout to sit inside a LinearLayout; width and height are set
        // equal to keep the image area square.
        LinearLayout.LayoutParams l0 = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        l0.width = width;
        l0.height = width;
        relativeLayout.setLayoutParams(l0);
    }

    /**
     * 设置返款金额
     * @param helper
     * @param mRecommedBean
     */
    private void fillReturnView(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity mRecommedBean) {
        // setGone's boolean is visibility, so false hides: the brokerage line shows only when
        // isSelector is true and the amount is non-empty, otherwise tv_return is hidden.
        if (BusinessUtils.isSelector()) {
            String brokerageAmount = StringUtils.getString(mRecommedBean.brokerageAmount);
            if (TextUtils.isEmpty(brokerageAmount)) {
                helper.setGone(R.id.tv_return, false);
            } else {
                helper.setGone(R.id.tv_return, true);
                helper.setText(R.id.tv_return, YHDXUtils.getFormatResString(R.string.return_home, brokerageAmount));
            }
        } else {
            helper.setGone(R.id.tv_return, false);
        }
    }

    /**
     * 推荐商品
     * @param helper
     * @param item
     * @param pos 在集合中的位置
     */
    private void newContent(BaseViewHolder helper, ReseRecommendMerchandiseEntity.RecmmerdEntity item, final int pos) {
        LinearLayout relativeLayout = helper.getView(R.id.relativeLayout);
        LinearLayout.LayoutParams l0 = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        // Half the screen width after 32dp, with height following content; even positions get 12dp
        // outer and 4dp inner margins, odd positions the mirror of that.
        l0.width = (YHDXUtils.m_widthPixels - YHDXUtils.dip2px(32))/2;
        l0.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(pos%2 == 0){
            l0.setMargins(YHDXUtils.dip2px(12),0,YHDXUtils.dip2px(4),0);
        }else {
            l0.setMargins(YHDXUtils.dip2px(4),0, YHDXUtils.dip2px(12),0);
        }
        relativeLayout.setLayoutParams(l0);
        String squareCoverImage = item.squareCoverImage;
        int sale = item.buyertotal;

        String abbreviation = item.abbreviation;
        String title = item.title;
        String price = StringUtils.getString(item.price);
        String grouponPrice = StringUtils.getString(item.grouponPrice);
        int soldout = item.soldout;
        SimpleDraweeView sivImage = helper.getView(R.id.imageView);
        ImageLoader.loadImageView(squareCoverImage,sivImage,"!/fw/280",R.drawable.default_product_home,108,108);
        HomeAlreadyBuyAndReturnView view = helper.getView(R.id.buyAndReturn);
        view.setCountContent(sale);
        helper.setText(R.id.tv_title, StringUtils.getString(abbreviation));
        helper.setText(R.id.tv_desc, StringUtils.getString(title));
        TextView presetPrice = helper.getView(R.id.tv_price_member);
        TextView nowPrice = helper.getView(R.id.tv_price);
        // Selector and VIP users see the member price plus the regular price struck through;
        // no-VIP identities see only the regular price. If neither check passes, both price views
        // keep their previous state.
        if (BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip()) {
            presetPrice.setVisibility(View.VISIBLE);
            nowPrice.setVisibility(View.VISIBLE);
            String memberPrice = YHDXUtils.getFormatResString(R.string.member_price_price, StringUtils.getString(grouponPrice));
            setMemberPrice(memberPrice, grouponPrice, presetPrice);
            nowPrice.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(price)));
            YHDXUtils.setMidStrikeLine(nowPrice);
        } else if (BusinessUtils.isNoVipIdentity()) {
            presetPrice.setVisibility(View.VISIBLE);
            nowPrice.setVisibility(View.GONE);
            String str = YHDXUtils.getFormatResString(R.string.price_home, StringUtils.getString(price));
            setNewPrice(str,price,presetPrice);
        }
        // The header image and recommend tag are hidden in this layout.
        helper.setGone(R.id.iv_header, false);
        helper.setGone(R.id.tv_recommend, false);
        // The item is read by pos at click time; a null item or an empty merchandiseid ends the
        // handler without navigating.
        helper.getView(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReseRecommendMerchandiseEntity.RecmmerdEntity item = getItem(pos);
                if(item == null){
                    return;
                }
                if (!TextUtils.isEmpty(item.merchandiseid)){
                  ProductDetailThirdActivity.gotoActivity(mContext,item.merchandiseid);
                }
            }
        });
    }

    /**
     * Enlarges to 16dp and bolds the last goodsPrice.length() + 1 characters, clamped at index 0,
     * then greys the first 4 characters when the text is longer than 3. E.g. memberPrice of length
     * 10 with goodsPrice "5.00" gives start 10 - 4 - 1 = 5, so indexes 5 to 10 are styled.
     */
    private void setMemberPrice(String memberPrice, String goodsPrice, TextView mPresetPriceTV) {
        SpannableStringBuilder ss = new SpannableStringBuilder(memberPrice);
        int color = memberPrice.length();
        int start = color - goodsPrice.length() - 1;
        if (start < color) {
            ss.setSpan(new AbsoluteSizeSpan(16, true), start > 0 ? start : 0, color, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start > 0 ? start : 0, color, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color > 3)
            ss.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_999999)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPresetPriceTV.setText(ss);
    }
    /**
     * Same sizing and bolding as setMemberPrice, but greys only the first 3 characters, and only
     * when the text is longer than 2.
     */
    private void setNewPrice(String memberPrice, String goodsPrice, TextView mPresetPriceTV) {
        SpannableStringBuilder ss = new SpannableStringBuilder(memberPrice);
        int color = memberPrice.length();
        int start = color - goodsPrice.length() - 1;
        if (start < color) {
            ss.setSpan(new AbsoluteSizeSpan(16, true), start > 0 ? start : 0, color, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start > 0 ? start : 0, color, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color > 2)
            ss.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_999999)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPresetPriceTV.setText(ss);
    }

    public void setHotSaleCount(int hotSaleCount) {
        this.hotSaleCount = hotSaleCount;
    }

    public int getHotSaleCount() {
        return hotSaleCount;
    }

}
