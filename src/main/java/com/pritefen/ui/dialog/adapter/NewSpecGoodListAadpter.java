/*
 * Binds one row per product specification in a selection dialog: name, thumbnail, stock or
 * sold-out label, purchase-limit hint, prices, promotion tags, gift line and a quantity selector.
 * convert picks either a sold-out layout or a buyable one. For buyable rows it works out the
 * selector's maximum from cart limits, VIP status, promotion limits and stock. Count changes are
 * written back into the row's bean as selectedNum and passed on to NewSpecGoodListListener, so the
 * caller's list always holds the current selection. Every row shares the dialog-wide
 * ProductSpecifyType given at construction, which supplies the VIP check and the tag data.
 */
package com.pritefen.ui.dialog.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SelectCountView;

import java.util.ArrayList;
import java.util.List;

public class NewSpecGoodListAadpter extends BaseQuickAdapter<RespProductSpecifyType.IntgMerchTypeListBean, NewSpecGoodListAadpter.GoodHolder> {
    private NewSpecGoodListListener mNewSpecGoodListListener;
    private Context mContext;
    private RespProductSpecifyType.ProductSpecifyType specifyEntity;
    /**
     * Always uses the item_good_list_new_spec layout. specifyEntity is dereferenced on every
     * convert call, so it must be non-null.
     */
    public NewSpecGoodListAadpter(List<RespProductSpecifyType.IntgMerchTypeListBean> data, NewSpecGoodListListener listener, Context context,
                                  RespProductSpecifyType.ProductSpecifyType specifyEntity) {
        this(R.layout.item_good_list_new_spec, data);
        this.mNewSpecGoodListListener = listener;
        this.mContext = context;
        this.specifyEntity = specifyEntity;
    }
    private NewSpecGoodListAadpter(int layoutResId, List<RespProductSpecifyType.IntgMerchTypeListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on each bind, including holders recycled from other rows. item.promotion is read
     * without a null check in both branches, so every bean needs one.
     */
    @Override
    protected void convert(GoodHolder helper, final RespProductSpecifyType.IntgMerchTypeListBean
            item, int position) {
        // Copied into a final local so the count listener below compares against the stock value
        // seen at bind time.
        final int    quantity = item.quantity;
        helper.tvGoodsName.setText(item.content == null ? "" : item.content);
        // Falls back to the default_banner_home drawable as the placeholder.
        ImageLoader.loadRoundCircleWholeImageView(item.merchTypePic, helper.ivGoods, YHDXUtils.dip2px(8f), "!/fw/120", R.drawable.default_banner_home, 44, 44);
        // soldout is compared through its string form, so only a value that prints exactly as 1
        // marks the row sold out.
        if (TextUtils.equals(String.valueOf(item.soldout), "1")){
            helper.tvGoodsCount.setText(YHDXUtils.getResString(R.string.spec_sku_soldout));
            // For an active promotion (promote_id > 0), a status of 6 or an exhausted
            // promotion_inventory replaces the resource sold-out label with the literal sold-out
            // text. When both hold, the second check simply writes the same text again.
            if (item.promote_info != null && item.promote_info.promote_id > 0){
                if (item.promote_info.status == 6) {
                    helper.tvGoodsCount.setText(" | 已抢光");
                }
            }
            if (item.promote_info != null && item.promote_info.promote_id > 0){
                if (item.promote_info.promotion_inventory == 0) {
                    helper.tvGoodsCount.setText(" | 已抢光");
                 }
            }
            // Sold-out rows are greyed out and hide the selector with INVISIBLE rather than GONE,
            // so the row keeps its layout space.
            helper.tvGoodsName.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
            helper.selectCountView.setVisibility(View.INVISIBLE);
            // A positive promotion.num means a per-cart limit, and the hint shows it together with
            // historyNum.
            if (item.promotion.num > 0){
                helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(item.promotion.num),
                        String.valueOf(item.promotion.historyNum)));
                helper.tvPurchase.setVisibility(View.VISIBLE);
            }else{
                helper.tvPurchase.setVisibility(View.GONE);
            }
        }else {
            // Rows with isNew == 1 show the stock and an order_saleitem_start_new hint built from
            // promotion.num. They skip the cart-limit and promotion-limit hints below.
            if (item.promotion.isNew == 1){
                helper.tvGoodsCount.setText(String.format(" | 库存%s件", item.quantity));
                helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                helper.tvPurchase.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start_new, item.promotion.num));
                helper.tvPurchase.setVisibility(View.VISIBLE);
            }else {
                //库存
                if (item.promotion.num > 0) {
                    helper.tvGoodsCount.setText(String.format(" | 库存%s件", item.quantity));
                    helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                    helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(item.promotion.num),
                            String.valueOf(item.promotion.historyNum)));
                    helper.tvPurchase.setVisibility(View.VISIBLE);
                } else {
                    helper.tvGoodsCount.setText(String.format(" | 库存%s件", item.quantity));
                    helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                    helper.tvPurchase.setVisibility(View.GONE);
                }
                // limit_type 1 and 2 overwrite whatever hint the cart-limit step set. Type 2 picks
                // its wording by whether limit_already_num is zero. Any other positive type keeps
                // the earlier hint.
                if (item.promote_info != null && item.promote_info.limit_type > 0) {
                    if (item.promote_info.limit_type == 1) {
                        helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_specify_day_single, String.valueOf(item.promote_info.limit_num)));
                        helper.tvPurchase.setVisibility(View.VISIBLE);
                    } else if(item.promote_info.limit_type == 2){
                        if(item.promote_info.limit_already_num == 0) {
                            helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_zero_buy, String.valueOf(item.promote_info.limit_num)));
                        }else {
                            helper.tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_buy, String.valueOf(item.promote_info.limit_num),
                                    String.valueOf(item.promote_info.limit_already_num)));
                        }
                        helper.tvPurchase.setVisibility(View.VISIBLE);
                    }
                }
            }
            // Set on this path so that a recycled row previously greyed out as sold out gets the
            // normal name colour back.
            helper.tvGoodsName.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff333333));
            // Unlike the sold-out branch, a status of 6 here needs no promote_id check, and the
            // label has no leading separator. The selector stays visible.
            if (item.promote_info != null ) {
                if (item.promote_info.status == 6) {
                    helper.tvGoodsCount.setText( "已抢光");
                }
            }
            if (item.promote_info != null && item.promote_info.promote_id > 0){
                if (item.promote_info.promotion_inventory == 0) {
                    helper.tvGoodsCount.setText("已抢光");
                }
            }
            // The maximum is settled in stages, and each later step that applies overwrites the
            // earlier one. Example: promotion.num 5 with historyNum 2 gives 3. A VIP product then
            // forces 1. A promote_info with limit_num 4 and limit_already_num 1 then gives 3, or
            // the stock if quantity is 3 or less.
            if (item.promotion.num > 0) {
                //购物车限购
                helper.selectCountView.setMaxNum(item.promotion.num - item.promotion.historyNum);
            } else {
                helper.selectCountView.setMaxNum(item.quantity);
            }
            if (ShopFilterUtils.isVipProduct(specifyEntity)){
                helper.selectCountView.setMaxNum(1);
            }
            if (item.promote_info != null && item.promote_info.limit_num > 0) {
                //限购
                helper.selectCountView.setMaxNum(item.promote_info.limit_num - item.promote_info.limit_already_num);
                // Caps the promotion allowance by stock. With limit 4, already 1 and quantity 2,
                // the maximum becomes 2.
                if (item.quantity <= (item.promote_info.limit_num - item.promote_info.limit_already_num)) {
                    helper.selectCountView.setMaxNum(item.quantity);
                }
            } else if (item.promotion.num <= 0 && !ShopFilterUtils.isVipProduct(specifyEntity)) {
                helper.selectCountView.setMaxNum(item.quantity);
            }
            helper.selectCountView.setVisibility(View.VISIBLE);
            // Restores the bean's remembered count, so the selection survives scrolling and
            // rebinding.
            helper.selectCountView.setGoodCount(item.selectedNum);
            // A new listener is attached on each bind, so it closes over the current item and
            // holder rather than those of an earlier row.
            helper.selectCountView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
                @Override
                public void onGoodCountUpdate(boolean isIncrease, int goodCount) {
                    // Written first, so the outer listener receives a bean that is already
                    // updated.
                    item.selectedNum = goodCount;
                    // Only rows with neither a new-customer flag nor a cart limit track the stock
                    // ceiling. Reaching the bind-time quantity swaps in the limit-reached label
                    // through ShopFilterUtils, and going back below it restores the stock label.
                    if (item.promotion.isNew != 1 && item.promotion.num == 0){
                        if (goodCount >= quantity){
                            ShopFilterUtils.setSelectorButtonInfo( helper.tvGoodsCount , R.color.color_b4b4b4 ,
                                    R.color.color_F23030 , " | 已达库存上限");
                        }else {
                            helper.tvGoodsCount.setText(String.format(" | 库存%s件", item.quantity));
                            helper.tvGoodsCount.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        }
                    }
                    if (mNewSpecGoodListListener != null) {
                        mNewSpecGoodListListener.isIncrease(item,isIncrease);
                    }
                }
            });
        }

        // Opens the gallery on the current activity with the single spec picture at index 0.
        helper.ivGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                list.add(item.merchTypePic);
                GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),
                        list, 0,"goodDialog");
            }
        });

        // The tags combine the row's promote_info with the dialog-wide svipDiscount and tagTitle.
        // Both price and vipPrice go to HomePriceUtils for the sale and line price views.
        helper.homeLabelView.setSpecifyData(item.promote_info,specifyEntity.svipDiscount ,specifyEntity.tagTitle);
        HomePriceUtils.setPriceByIdentity(helper.tvPriceSale, item.price , item.vipPrice);
        HomePriceUtils.setLinePriceByIdentity(helper.tvPriceOriginal, item.price , item.vipPrice);

        // Shown only when the gift title is non-empty. The span covers characters 0 to 3, which is
        // the three-character prefix, so only the prefix is coloured.
        if (item.promote_info !=null && item.promote_info.gift_merchtype != null && !TextUtils.isEmpty(item.promote_info.gift_merchtype.merchtype_title )){
            SpannableString  spannableString = SpannalUtils.setInfoSpanableString("赠品:  "+item.promote_info.gift_merchtype.merchtype_title , 0 ,  3 ,R.color.color_ed5252);
            helper.tvGiftIntro.setVisibility(View.VISIBLE);
            helper.tvGiftIntro.setText(spannableString );
        }else{
            helper.tvGiftIntro.setVisibility(View.GONE);
        }

    }

    /**
     * Applies a 13dp AbsoluteSizeSpan from the dot in productprice to its end; for example,
     * "12.50" gets ".50" at 13dp. The guard checks the TextView's current text, not productprice.
     * If productprice has no dot, indexOf returns -1, setSpan throws, and the exception is only
     * logged.
     */
    private void fomatPrice(String productprice, TextView textView){
        try {
            if(textView.getText().toString().indexOf(".")!=-1) {
                SpannableString spannableString = new SpannableString(productprice);
                AbsoluteSizeSpan normalSpace = new AbsoluteSizeSpan(13, true);
                spannableString.setSpan(normalSpace, productprice.toString().indexOf("."), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Looks up the row's views once when the holder is created, so convert works only through
     * these fields.
     */
    static class GoodHolder extends BaseViewHolder {
        SimpleDraweeView ivGoods;
        TextView tvGoodsName;
        TextView tvGoodsCount, tvGiftIntro;
        TextView tvNoGoods;
        TextView tvPromoteFee;
        HomePriceView tvPriceOriginal;
        HomePriceView tvPriceSale;
        HomeTagsView homeLabelView;
        SelectCountView selectCountView;
        TextView tvPurchase;

        public GoodHolder(View view) {
            super(view);
            ivGoods = (SimpleDraweeView) view.findViewById(R.id.iv_good_new_spec);
            tvGoodsName = (TextView) view.findViewById(R.id.tv_good_name_new_spec);
            tvGoodsCount = (TextView) view.findViewById(R.id.tv_good_count_last_new_spec);
            tvPriceSale = (HomePriceView) view.findViewById(R.id.tv_price_sale_new_spec);
            tvPriceOriginal = (HomePriceView) view.findViewById(R.id.tv_price_original_new_spec);
            selectCountView = (SelectCountView) view.findViewById(R.id.select_count_view);
            tvNoGoods = (TextView) view.findViewById(R.id.tv_no_goods_single_spec);

            homeLabelView = (HomeTagsView) view.findViewById(R.id.home_line_price);
            tvPurchase = (TextView) view.findViewById(R.id.tvPurchase);
            tvGiftIntro = (TextView) view.findViewById(R.id.tv_gift_intro);
        }
    }

    /**
     * Called after each selector change with the bean whose selectedNum is already updated. isAdd
     * is true for an increase.
     */
    public interface NewSpecGoodListListener {
        void isIncrease(RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeListBean, boolean isAdd);

    }


}
