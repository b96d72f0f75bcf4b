/*
 * Renders the price and promotion area of a product detail page: name, sales count, country of
 * origin, normal and line prices, a promotion countdown, a tag label, a discount amount and a belt
 * image. The constructor inflates the layout into this view and binds the child fields, which
 * every setter relies on. Callers pass basic product data to setBasicInfo and spec data to one of
 * the setSpecifyData overloads or to setCurrentSelectPriceStatus, which hand off to
 * setSpecifyDataWithStatus; both setSpecifyData overloads first call isPreHeat. destoryCountDown
 * stops the countdown and unbinds, after which the child fields are null.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.Spannable;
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
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.product.third.ProductTextTagSpan;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.ProductCountDownView;

public class ProductDetailMerchPromotionView extends RelativeLayout {
    /**
     * Status codes passed to setSpecifyDataWithStatus: DEFAULT_TYPE by
     * setSpecifyData(specifyType), CHOOSE_TYPE by the merchId overload, CURRENT_TYPE by
     * setCurrentSelectPriceStatus.
     */
    public static final int DEFAULT_TYPE = 1;
    public static final int CHOOSE_TYPE = 2;
    public static final int CURRENT_TYPE = 3;

    /**
     * Package-visible so the matching binding class can assign them; each is null until the
     * constructor binds and again after destoryCountDown.
     */
    HomePriceView viewNormalPrice;
    HomePriceView viewLinePrice;
    TextView tvProductPromotionNote;
    ProductCountDownView productCountDown;
    RelativeLayout rlPriceBelt;
    HomeLabelView labelView;
    TextView tvBuyerTotal;
    RelativeLayout rlLableBuytotal;

    ProductSuperInviteView viewSuperInvite;
    TextView tvProductName;
    TextView tvProductAbbreviation;
    SimpleDraweeView ivCountryFlag;
    TextView tvCountryName;
    TextView discountAmount;
    SimpleDraweeView ivBelt;

    private Unbinder bind;
    private Context mContext;

    public ProductDetailMerchPromotionView(Context context) {
        this(context, null);
    }

    public ProductDetailMerchPromotionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailMerchPromotionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the layout's views as children of this view and returns
        // this, so ButterKnife binds fields from this view's own hierarchy; the returned Unbinder
        // is kept for destoryCountDown.
        bind = ButterKnife.bind(this, LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_price_promotion, this));
    }

    /**
     * The entity must not be null; each text is written only when non-empty, so empty or null
     * values leave whatever the layout or an earlier call put there.
     */
    public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity detailBasicEntity) {
        // Note the pairing: title fills tvProductAbbreviation and abbreviation fills
        // tvProductName.
        if (!TextUtils.isEmpty(detailBasicEntity.title)) {
            tvProductAbbreviation.setText(detailBasicEntity.title);
        }
        if (!TextUtils.isEmpty(detailBasicEntity.abbreviation)) {
            tvProductName.setText(detailBasicEntity.abbreviation);
        }
        // Only the first mode tag is used; when it has a title, tvProductName is overwritten with
        // the tag title followed by the abbreviation, replacing the plain text set above.
        if (detailBasicEntity.modeTagList != null && detailBasicEntity.modeTagList.size() > 0) {
            if (!TextUtils.isEmpty(detailBasicEntity.modeTagList.get(0).merchandiseTagTitle)) {
                // length marks where the tag ends in the combined text; for example tag "NEW" plus
                // abbreviation "Tea" gives "NEWTea", and the span covers indices 0 to 3.
                int length = detailBasicEntity.modeTagList.get(0).merchandiseTagTitle.length();
                // A null abbreviation adds nothing rather than the text "null" that string
                // concatenation would produce.
                SpannableString word = new SpannableString(detailBasicEntity.modeTagList.get(0).merchandiseTagTitle + (detailBasicEntity.abbreviation == null ? "" : detailBasicEntity.abbreviation));
                // Arguments are a color, three sizes given in dip (11, 7 and 0) converted to
                // pixels, and the tag length.
                ProductTextTagSpan span = new ProductTextTagSpan(ResourcesUtil.getResourcesColor(R.color.color_515151),
                        YHDXUtils.dip2px(11.0F), YHDXUtils.dip2px(7.0F), YHDXUtils.dip2px(0.0F), length);
                // EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at either
                // of its edges.
                word.setSpan(span, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvProductName.setText(word);
                // A titled tag also reveals the label and buyer-count row, even when buyertotal
                // turns out to be empty.
                rlLableBuytotal.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(detailBasicEntity.buyertotal)) {
            rlLableBuytotal.setVisibility(View.VISIBLE);
            // The count is inserted as given between 已售 and 件; for example buyertotal "120" shows
            // 已售120件.
            tvBuyerTotal.setText("已售" + detailBasicEntity.buyertotal + "件");
        }
    }

    public void setSpecifyData(RespProductSpecifyType specifyType, String merchId) {
        // The invite view is filled even when no item matches merchId, and again inside
        // setSpecifyDataWithStatus when one does.
        viewSuperInvite.setData(specifyType);
        // When no item matches merchId, the country, price, countdown and label parts keep their
        // earlier state.
        RespProductSpecifyType.IntgMerchTypeListBean specityMerch = SpecifyDefaultItemUtils.getMerchIdItem(specifyType, merchId);
        // Runs before the status update and reads the default item, not the one matching merchId,
        // so its pre-heat colors apply whichever item is shown.
        isPreHeat(specifyType);
        if (specifyType != null && specityMerch != null) {
            setSpecifyDataWithStatus(specifyType, specityMerch, CHOOSE_TYPE);
        }
        // The belt image follows the matched item's template; with no template, an earlier image
        // or the pre-heat fallback background stays.
        if (specityMerch != null && specityMerch.promote_info != null && !TextUtils.isEmpty(specityMerch.promote_info.template)) {
            ImageLoader.loadCarouselItemXy(specityMerch.promote_info.template, ivBelt);
        }
    }

    public void setSpecifyData(RespProductSpecifyType specifyType) {
        // Uses whatever getDefaultSpcifyType returns instead of matching a merch id.
        RespProductSpecifyType.IntgMerchTypeListBean defaultSpcifyType = SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType);
        isPreHeat(specifyType);
        // Updates only when the spec list is non-empty, which also requires specifyType.data;
        // specifyType itself must not be null.
        if (isDefaultExit(specifyType)) {
            setSpecifyDataWithStatus(specifyType, defaultSpcifyType, DEFAULT_TYPE);
        }
        if (defaultSpcifyType != null && defaultSpcifyType.promote_info != null && !TextUtils.isEmpty(defaultSpcifyType.promote_info.template)) {
            ImageLoader.loadCarouselItemXy(defaultSpcifyType.promote_info.template, ivBelt);
        }

    }

    /**
     * Applies an item the caller already holds; unlike the setSpecifyData overloads it runs
     * neither isPreHeat nor the belt-image load, so pre-heat styling from an earlier call stays.
     */
    public void setCurrentSelectPriceStatus(RespProductSpecifyType specifyType, RespProductSpecifyType.IntgMerchTypeListBean merchTypeListBean) {
        if (specifyType != null && merchTypeListBean != null) {
            setSpecifyDataWithStatus(specifyType, merchTypeListBean, CURRENT_TYPE);
        }
    }

    /**
     * specifyType and specifyType.data must be non-null; specityMerch may be null, in which case
     * prices stay as they were and the countdown is hidden.
     */
    private void setSpecifyDataWithStatus(RespProductSpecifyType specifyType, RespProductSpecifyType.IntgMerchTypeListBean specityMerch, int type) {
        viewSuperInvite.setData(specifyType);
        //设置国家
        if (specifyType.data.isForeignGood == 1) {
            // Country name and flag are each shown only when their value is present; an empty
            // value leaves that view's visibility unchanged.
            if (!TextUtils.isEmpty(specifyType.data.countryTitle)) {
                tvCountryName.setVisibility(View.VISIBLE);
                tvCountryName.setText(specifyType.data.countryTitle);
            }
            if (!TextUtils.isEmpty(specifyType.data.countryIcon)) {
                ivCountryFlag.setVisibility(View.VISIBLE);
                ImageLoader.loadCircleImageView(specifyType.data.countryIcon, ivCountryFlag, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(20.0F), YHDXUtils.dipToPixels(20));
            }
        } else {
            // Any isForeignGood other than 1 hides both country views.
            tvCountryName.setVisibility(View.GONE);
            ivCountryFlag.setVisibility(View.GONE);
        }
        //设置价格
        if (specityMerch != null) {
            // Both price views receive price and vipPrice; HomePriceUtils decides what each one
            // displays.
            HomePriceUtils.setPriceByIdentity(viewNormalPrice, specityMerch.price, specityMerch.vipPrice);
            HomePriceUtils.setDetailLinePriceByIdentity(viewLinePrice, specityMerch.price, specityMerch.vipPrice);
        }

        //设置促销
        if (specityMerch != null && specityMerch.promote_info != null && specityMerch.promote_info.count_down > 0) {
            // A positive count_down shows the note and feeds that value to the countdown; zero, a
            // negative value or missing promote_info hides both.
            tvProductPromotionNote.setVisibility(View.VISIBLE);
            productCountDown.setVisibility(View.VISIBLE);
            productCountDown.setData(specityMerch.promote_info.count_down);
        } else {
            tvProductPromotionNote.setVisibility(View.GONE);
            productCountDown.setVisibility(View.GONE);
        }
        //标签设置

        if (isPromotion(specifyType)) {
            // While the default item is on promotion the label is made visible even when tagTitle
            // is empty.
            if (!TextUtils.isEmpty(specifyType.data.tagTitle)) {
                labelView.setData(0, specifyType.data.tagTitle);
            } else {
                labelView.setData(0, specifyType.data.tagTitle);
            }
            labelView.setVisibility(View.VISIBLE);
            // The discount appears only for a non-empty promotion.amount for which
            // BigDecimalUtils.compareTo against "0" returns 1; otherwise it is hidden.
            if (specityMerch != null && specityMerch.promotion != null &&
                    !TextUtils.isEmpty(specityMerch.promotion.amount) && BigDecimalUtils.compareTo(specityMerch.promotion.amount, "0") == 1) {
                discountAmount.setVisibility(View.VISIBLE);
                // The amount is formatted into the discount_money_symbol string resource.
                discountAmount.setText(YHDXUtils.getFormatResString(R.string.discount_money_symbol, specityMerch.promotion.amount));
            } else {
                discountAmount.setVisibility(View.GONE);
            }


        } else {
            // Outside a promotion, the label is visible only when tagTitle is non-empty.
            if (!TextUtils.isEmpty(specifyType.data.tagTitle)) {
                labelView.setData(0, specifyType.data.tagTitle);
                labelView.setVisibility(View.VISIBLE);
            } else {
                labelView.setData(0, specifyType.data.tagTitle);
                labelView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * True when the response carries at least one spec item.
     */
    private boolean isDefaultExit(RespProductSpecifyType specifyType) {
        return specifyType.data != null && specifyType.data.intgMerchTypeList != null && !specifyType.data.intgMerchTypeList.isEmpty();
    }

    /**
     * Stops the countdown, then releases the bindings; a repeated call throws
     * IllegalStateException from unbind.
     */
    public void destoryCountDown() {
        if (productCountDown != null) {
            productCountDown.destory();
        }
        bind.unbind();
    }

    /**
     * 默认规格是否促销
     */
    private boolean isPromotion(RespProductSpecifyType specifyType) {
        // Looks at the default item rather than the one being shown, so a chosen item follows the
        // default's promotion flag.
        return SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).isPromotion == 1;
    }

    /**
     * 当前规格是否促销
     */
    private boolean isCurrentPromotion(RespProductSpecifyType.IntgMerchTypeListBean datum) {
        return datum.isPromotion == 1;
    }

    /**
     * Applies pre-heat styling when the default item's promote_info.status is 4: recolors the
     * price, discount and note, sets the note to 距开始还有, and switches the countdown to pre-heat
     * mode. Nothing is reverted for other statuses, so once applied the styling stays on this
     * view.
     */
    public void isPreHeat(RespProductSpecifyType specifyType) {
        if (SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info != null &&
                SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info.status == 4) {
            viewNormalPrice.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            discountAmount.setTextColor(mContext.getResources().getColor(R.color.color_404040));
            discountAmount.setBackground(mContext.getResources().getDrawable(R.drawable.price_cute_preheat_bg));
            tvProductPromotionNote.setTextColor(mContext.getResources().getColor(R.color.color_cecece));
            tvProductPromotionNote.setText("距开始还有");
            productCountDown.setPreHeatView(true);

            // The discount visibility here follows the default item's promote_info.amount, while
            // setSpecifyDataWithStatus later decides it again from the shown item's
            // promotion.amount.
            if (BigDecimalUtils.compareTo(SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info.amount, "0") == 1) {
                discountAmount.setVisibility(View.VISIBLE);
            } else {
                discountAmount.setVisibility(View.GONE);
            }
            if(SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType) != null && SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info != null &&
                    !TextUtils.isEmpty(SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info.template)) {
                ImageLoader.loadCarouselItemXy(SpecifyDefaultItemUtils.getDefaultSpcifyType(specifyType).promote_info.template, ivBelt);
            }else {
                // Without a template, the belt row gets a solid background color instead of an
                // image.
                rlPriceBelt.setBackgroundColor(mContext.getResources().getColor(R.color.color_030303));
            }
        }
    }
}
