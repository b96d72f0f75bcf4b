/*
 * Fills product cards for goods tied to a reduction promotion. convert loads the cover image,
 * sold-out marker, cashback, title with an optional highlighted tag, prices, labels and preheat
 * date, and opens product detail on click. screenTag rewrites each item's promotion tags against
 * the list given to setTags, so setTags must come first to have any effect. With the default empty
 * list, screenTag leaves every item unchanged.
 */
package com.pritefen.ui.shoppingcart.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.PromoteEntity;
import com.pritefen.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.HomeUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.RoundBackgroundColorSpan;

import java.util.ArrayList;
import java.util.List;

public class WithReduceGoodsAdapter extends BaseQuickAdapter<ResWithReduceGoodsEntity.ReduceProductDataEntity, BaseViewHolder> {

    /**
     * Reference tags for screenTag; starts empty, and setTags replaces it with the caller's list
     * as given.
     */
    private List<PromoteEntity.Tags> tags = new ArrayList<>();

    public WithReduceGoodsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setTags(List<PromoteEntity.Tags> tags) {
        this.tags = tags;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResWithReduceGoodsEntity.ReduceProductDataEntity item, int position) {
        String coverImage = item.squareCoverImage;
        SimpleDraweeView with_reduce_goods_imageView = (SimpleDraweeView) helper.getView(R.id.with_reduce_goods_imageView);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.linearLayout);
        // The cover is drawn with rounded corners of 2dp converted to pixels; the suffix string
        // and the 171 by 171 size are passed to the loader unchanged, with default_banner_home as
        // the fallback drawable.
        ImageLoader.loadRoundImageView(coverImage,
                with_reduce_goods_imageView,
                YHDXUtils.dip2px(2),
                "!/fw/330",
                R.drawable.default_banner_home, 171, 171);

        //售罄判断
        int soldout = item.soldout;
        // The sold-out marker's visibility is decided by HomeUtils from the item's soldout flag.
        View tvSoldOut = helper.getView(R.id.tv_sold_out);
        HomeUtils.getInstance().showSaleOut(tvSoldOut, soldout);

        //返现
        TextView tvReturn = helper.getView(R.id.tv_return);
        String brokerageAmount = StringUtils.getString(item.brokerageAmount);
        HomeUtils.getInstance().fillReturnView(tvReturn, brokerageAmount);

        TextView tagText = helper.getView(R.id.with_reduce_goods_tv_title);
        setTitleContent(item, tagText);

        String displayPrice = StringUtils.getString(item.price);
        String vipPrice = StringUtils.getString(item.vipPrice);
        HomePriceView with_reduce_goods_llprice = (HomePriceView) helper.getView(R.id.with_reduce_goods_ll_price);
        HomePriceView with_reduce_goods_llprice_line = (HomePriceView) helper.getView(R.id.with_reduce_goods_ll_price_line);
        // Both the main price and the struck-through line price are chosen from the same price and
        // vip price pair.
        HomePriceUtils.setPriceByIdentity(with_reduce_goods_llprice, displayPrice, vipPrice);
        HomePriceUtils.setLinePriceByIdentity(with_reduce_goods_llprice_line, displayPrice, vipPrice);

        HomeTagsView tagsView = helper.getView(R.id.with_reduce_goods_ll_label);
        HomeUtils.getInstance().fillLabelView(tagsView, item.promote_info, item.svipDiscount, item.tagTitle, false);

        TextView tv_preheat_date = helper.getView(R.id.with_reduce_goods_tv_preheat_date);
        BusinessUtils.setPreheat(item.promote_info, tv_preheat_date);

        // A fresh listener is set on every bind, replacing the one from the recycled view's
        // earlier item, so a click opens the item currently shown.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductDetailThirdActivity.gotoActivity(mContext, item.merchandiseId);
            }
        });
    }

    /**
     * Mutates the given items in place. For each product with promotion tags, it keeps the product
     * tags that differ in both text and type from at least one reference tag, each kept once. For
     * example, reference [(A,1),(C,3)] and product [(A,1),(B,2)]: (A,1) differs from (C,3) and is
     * kept, and (B,2) is kept, giving both.
     */
    public void screenTag(List<ResWithReduceGoodsEntity.ReduceProductDataEntity> cartReduceGoodsBanners) {
        for (ResWithReduceGoodsEntity.ReduceProductDataEntity data : cartReduceGoodsBanners) {
            if (data.promote_info != null && data.promote_info.tags != null) {
                List<PromoteEntity.Tags> newTags = new ArrayList<>();
                // An empty product tag list yields no new tags and so stays as it is.
                if (data.promote_info.tags != null && !data.promote_info.tags.isEmpty()) {
                    for (PromoteEntity.Tags tag1 : tags) {
                        for (PromoteEntity.Tags tag2 : data.promote_info.tags) {
                            if (!TextUtils.equals(tag1.text, tag2.text) &&
                                    !TextUtils.equals(tag1.type, tag2.type)) {
                                if (!newTags.contains(tag2)) {
                                    newTags.add(tag2);
                                }
                            }
                        }
                    }
                }
                // An empty result keeps the original tags, so a product is never left with its
                // tags cleared here.
                if (!newTags.isEmpty()) {
                    data.promote_info.tags = newTags;
                }
            }
        }
    }

    /**
     * Only the first merchandise tag's title is used. When it is missing or empty, the plain
     * abbreviation is shown. Otherwise the tag and two spaces come before the abbreviation, and
     * the rounded span covers just the tag: for tag "Hot" it spans indexes 0 to 3 of "Hot  Name".
     * A null item or view returns without touching anything.
     */
    public void setTitleContent(ResWithReduceGoodsEntity.ReduceProductDataEntity cartReduceGoodsBean, TextView view) {
        if (cartReduceGoodsBean == null || view == null) {
            return;
        }
        String tagTitle;
        List<ResWithReduceGoodsEntity.ReduceProductTagEntity> merchandiseTags = cartReduceGoodsBean.merchandiseTags;
        if (merchandiseTags != null && !merchandiseTags.isEmpty()) {
            tagTitle = merchandiseTags.get(0).merchandiseTagTitle;
        } else {
            tagTitle = "";
        }
        String content = cartReduceGoodsBean.abbreviation;
        if (TextUtils.isEmpty(tagTitle)) {
            view.setText(StringUtils.getString(content));
        } else {
            SpannableString contentSpannable = new SpannableString(tagTitle + "  " + StringUtils.getString(content));
            RoundBackgroundColorSpan msp = new RoundBackgroundColorSpan(Color.parseColor("#FFED8C"), Color.parseColor("#232323"), tagTitle.length());
            contentSpannable.setSpan(msp, 0, tagTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(contentSpannable);
        }
    }
}
