/*
 * Shows one chosen specification of a product in the header of the multi-item shop dialog: image,
 * title, prices, tags, gift line, stock text, purchase-limit hint and a quantity picker. The
 * constructor inflates view_shop_mult_item into this view and binds the child views. initData then
 * stores the product response and a count listener, and each updateItem call redraws everything
 * from the given spec entry. As the user changes the count, the new value is written back into the
 * entry's selectedNum and passed to the listener. initData must run before updateItem, because
 * drawing reads basicEntity.data.
 */
package com.pritefen.ui.shopdialog.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.home.view.HomeTagsView;
import com.pritefen.ui.product.GalleryActivity;
import com.pritefen.ui.shopdialog.ShopFilterUtils;
import com.pritefen.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.ui.shopdialog.callback.SpecGoodNumListener;
import com.pritefen.ui.shopdialog.callback.UpdateShopItem;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.SelectCountView;

import java.util.ArrayList;
import java.util.List;

public class ShopMultItemHeaderView extends RelativeLayout implements UpdateShopItem {

    /**
     * The child views below are assigned by ShopMultItemHeaderView_ViewBinding during initView and
     * set back to null by its unbind; their ids come from view_shop_mult_item.
     */
    TextView           tvTitle;

    HomePriceView      homeNormalPrice;

    HomePriceView      homeLinePrice;

    TextView           tvInventoryStatus;

    HomeTagsView  priceLabel;

    SelectCountView    selectCountView;

    TextView           tvNoSelected;

    SimpleDraweeView ivItemImage;

    TextView           tvPurchase;

    RelativeLayout     rlGoodNewSpecs;
    TextView tvGiftIntro;

    private Context                    mContext;
    /**
     * Product response from initData; its data supplies the tag title and the member-product
     * check, so it must be set before any updateItem call.
     */
    private RespProductSpecifyType basicEntity;

    /**
     * May be null; when set, it hears isIncrease on each redraw of an in-stock entry and on each
     * count change.
     */
    private SpecGoodNumListener        mSpecGoodNumListener;

    /**
     * Handle returned by ButterKnife.bind; calling unbind on it clears the view fields.
     */
    private Unbinder                   binder;

    public ShopMultItemHeaderView(Context context) {
        this(context, null);
    }

    public ShopMultItemHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopMultItemHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // With a non-null root, inflate attaches the layout to this view and returns this view, so
        // the child ids are looked up inside the header itself.
        binder = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_shop_mult_item, this));
    }

    /**
     * Only stores its arguments; nothing is redrawn until updateItem is called.
     */
    public void initData(RespProductSpecifyType basicEntity, SpecGoodNumListener listener) {
        this.basicEntity = basicEntity;
        this.mSpecGoodNumListener = listener;

    }

    /**
     * 填充当前的数据
     */
    private void ShowCurrentItem(final RespProductSpecifyType.IntgMerchTypeListBean entity) {

        // A null entry leaves every view showing the previous spec.
        if(entity==null){
            return;
        }



        // The gift line shows only when a gift title exists; the span colours the first three
        // characters, the label and its colon, in color_ed5252 and leaves the title in the default
        // colour.
        if(entity.promote_info!=null && entity.promote_info.gift_merchtype !=null &&  !TextUtils.isEmpty(entity.promote_info.gift_merchtype.merchtype_title)){

            String giftMsg = "赠品:  " +entity.promote_info.gift_merchtype.merchtype_title;
            SpannableString resString =  SpannalUtils.setInfoSpanableString(giftMsg,0,3, R.color.color_ed5252);
            tvGiftIntro.setVisibility(VISIBLE);
            tvGiftIntro.setText(resString);
        }else{
            tvGiftIntro.setVisibility(GONE);
        }

        tvNoSelected.setVisibility(GONE);

        // Loads the spec picture with 8dp rounded corners and falls back to default_banner_home.
        ImageLoader.loadRoundCircleWholeImageView(entity.merchTypePic,
                ivItemImage, YHDXUtils.dip2px(8),
                "!/fw/120",
                R.drawable.default_banner_home, 44, 44);


        if (!TextUtils.isEmpty(entity.content)) {
            tvTitle.setText(entity.content);
        }

        HomePriceUtils.setPriceByIdentity(homeNormalPrice,entity.price,entity.vipPrice);
        HomePriceUtils.setLinePriceByIdentity(homeLinePrice,entity.price,entity.vipPrice);
        priceLabel.setSpecifyData(entity.promote_info,entity.svipDiscount,basicEntity.data.tagTitle);
        tvInventoryStatus.setText(YHDXUtils.getFormatResString(R.string.shoppingcar_sku, entity.quantity));

        // Copied into a final local so the count listener below can compare new counts against
        // this entry's stock.
        final int quantity = entity.quantity;

        // soldout is compared as text via String.valueOf, so only a value that prints as 1 counts
        // as sold out.
        if (TextUtils.equals(String.valueOf(entity.soldout), "1")) {
            tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
            tvInventoryStatus.setText(YHDXUtils.getResString(R.string.spec_sku_soldout));

            // In the sold-out branch, a running promotion with status 6, or one with zero
            // promotion stock, replaces the sold-out text with the literal text set here.
            if(entity.promote_info!= null && entity.promote_info.promote_id>0&& entity.promote_info.status==6){
                tvInventoryStatus.setText(" | 已抢光");
            }

            if(entity.promote_info!= null && entity.promote_info.promote_id>0&&  entity.promote_info.promotion_inventory==0){
                tvInventoryStatus.setText(" | 已抢光");
            }



            // INVISIBLE rather than GONE keeps the picker's space in the layout.
            selectCountView.setVisibility(View.INVISIBLE);

            // entity.promotion is read without a null check in both branches, so every entry must
            // carry one; a positive num shows the promotion hint with num and historyNum.
            if (entity.promotion.num > 0) {
                tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(entity.promotion.num), String.valueOf(entity.promotion.historyNum)));
                tvPurchase.setVisibility(View.VISIBLE);
            } else {
                tvPurchase.setVisibility(View.GONE);
            }

        } else {
            tvTitle.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));

            if (entity.promotion.isNew == 1){  //限时购买的新人专享 只需提示 新人专享 即可
                tvPurchase.setText(YHDXUtils.getFormatResString(R.string.order_saleitem_start_new, entity.promotion.num));
                tvPurchase.setVisibility(View.VISIBLE);
            }else{
                // 限时抢购提示
                if (entity.promotion.num > 0) { //有抢购显示抢购
                    // Both num branches set the same stock text; only the purchase hint differs.
                    tvInventoryStatus.setText(String.format(" | 库存%s件", entity.quantity));
                    tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));

                    tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_hint, String.valueOf(entity.promotion.num), String.valueOf(entity.promotion.historyNum)));
                    tvPurchase.setVisibility(View.VISIBLE);
                } else {
                    tvInventoryStatus.setText(String.format(" | 库存%s件", entity.quantity));
                    tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                    tvPurchase.setVisibility(View.GONE);
                }

                //限时购买显示
                if (entity.promote_info != null && entity.promote_info.limit_type > 0) {
                    if (entity.promote_info.limit_type == 1) {
                        tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_specify_day_single, String.valueOf(entity.promote_info.limit_num)));
                        tvPurchase.setVisibility(View.VISIBLE);
                    } else if (entity.promote_info.limit_type == 2) {
                        if(entity.promote_info.limit_already_num==0){
                            tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_zero_buy, String.valueOf(entity.promote_info.limit_num)));
                        }else {
                            tvPurchase.setText(mContext.getString(R.string.shoppingcar_promotion_buy, String.valueOf(entity.promote_info.limit_num), String.valueOf(entity.promote_info.limit_already_num)));
                        }
                        tvPurchase.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Replaces every stock text set earlier in this branch; the checks after it may
            // override it again.
            tvInventoryStatus.setText(YHDXUtils.getFormatResString(R.string.spec_sku_count, quantity));

            if (entity.promote_info != null && entity.promote_info.promote_id>0&&  entity.promote_info.status==6){
                tvInventoryStatus.setText("已抢光");
            }

            if (entity.promote_info!=null && entity.promote_info.promote_id>0&&TextUtils.equals(String.valueOf(entity.soldout),"1")) {//已经售罄
                tvInventoryStatus.setText("已抢光");
            }

            // A positive limit_num below replaces the result of this block.
            if (entity.promotion.num > 0){
                selectCountView.setMaxNum(entity.promotion.num - entity.promotion.historyNum);//更新当前的限时购买
            } else {
                selectCountView.setMaxNum(entity.quantity);
            }

            // Example: limit_num 4 and limit_already_num 1 give 3; if quantity is 2, the stock is
            // the tighter bound and the max becomes 2. Without a positive limit_num, a positive
            // promotion num keeps the value from the block above.
            if (entity.promote_info != null && entity.promote_info.limit_num > 0) {  //限时限量购买
                selectCountView.setMaxNum(entity.promote_info.limit_num - entity.promote_info.limit_already_num);//更新当前的限时购买
                if (entity.quantity <= (entity.promote_info.limit_num - entity.promote_info.limit_already_num)) {
                    selectCountView.setMaxNum(entity.quantity);
                }
            } else if (entity.promotion.num <= 0) {
                selectCountView.setMaxNum(entity.quantity);
            }

            // 会员商品限购1件
            if (ShopFilterUtils.isVipProduct(basicEntity.data)) {
                selectCountView.setMaxNum(1);
            }

            selectCountView.setVisibility(View.VISIBLE);

            // Restores the count chosen earlier for this entry, after the max has been set.
            selectCountView.setGoodCount(entity.selectedNum);

            // Only for entries that are neither new-user nor under a promotion num: once the
            // chosen count reaches the stock, setSelectorButtonInfo shows the at-limit text; below
            // that, the plain stock text shows.
            if(entity.promotion.isNew != 1 && entity.promotion.num == 0){//对限时购买的数据进行显示判断
                if (entity.selectedNum >= quantity){
                    ShopFilterUtils.setSelectorButtonInfo(tvInventoryStatus, R.color.color_b4b4b4, R.color.color_F23030, " | 已达库存上限");
                }else{
                    tvInventoryStatus.setText(String.format(" | 库存%s件", entity.quantity));
                    tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                }
            }

            // Reports the entry with isIncrease true on every redraw, before any change by the
            // user.
            if (mSpecGoodNumListener != null) {
                mSpecGoodNumListener.isIncrease(entity, true);
            }
            // Replaces any listener set for an earlier entry; the callback writes newCount back
            // into the entry so selectedNum survives a redraw, then repeats the at-limit check
            // with the live count.
            selectCountView.setOnGoodCountUpadateListener(new SelectCountView.OnGoodCountUpdateListener() {
                @Override
                public void onGoodCountUpdate(boolean isIncrease, int newCount) {
                    entity.selectedNum = newCount;


                    if(entity.promotion.isNew != 1 && entity.promotion.num == 0){//对限时购买的数据进行显示判断
                        if (newCount >= quantity){
                            ShopFilterUtils.setSelectorButtonInfo(tvInventoryStatus, R.color.color_b4b4b4, R.color.color_F23030, " | 已达库存上限");
                        }else{
                            tvInventoryStatus.setText(String.format(" | 库存%s件", entity.quantity));
                            tvInventoryStatus.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_ff999999));
                        }
                    }

                    if (mSpecGoodNumListener != null) {
                        mSpecGoodNumListener.isIncrease(entity, isIncrease);
                    }
                }
            });
        }


        // Registered again on each update, so a tap opens the current entry's picture, and an
        // empty URL makes the tap do nothing. The gallery gets a one-item list starting at index 0
        // and opens from AppContext's current activity.
        ivItemImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(entity.merchTypePic)) {
                    List<String> picUrls = new ArrayList<>();
                    picUrls.add(entity.merchTypePic);
                    GalleryActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),
                            picUrls, 0, "multGoodDialog");
                }


            }
        });

    }

    @Override
    public void updateItem(RespProductSpecifyType.IntgMerchTypeListBean entity) {
        // The only update that redraws this header.
        ShowCurrentItem(entity);
    }

    /**
     * Left empty: list-level updates do not change this header.
     */
    @Override
    public void updateIntgList(List<RespProductSpecifyType.IntgMerchTypeListBean> allList) {

    }

    /**
     * Left empty: selection changes reach this header only through updateItem.
     */
    @Override
    public void updateSelectedItem(List<PressCurrentEntity> pressCurrentEntities, List<RespProductSpecifyType.SizeMapInfoBean> mSizeMapList) {

    }
}
