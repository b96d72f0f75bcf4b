/*
 * Fills the price-and-title block of a product detail page: the product name with an optional
 * leading tag span, the subtitle, the sold count, the country of origin, the sale and
 * struck-through prices, the promotion label and ProductSuperInviteView. setBasicInfo takes its
 * text from the basic entity. setSpecifyData reads the specification response: with no spec list
 * it falls back to data.price, otherwise it prices from the default spec item.
 * setCurrentSelectPriceStatus re-runs that pricing path for a spec the caller picked. The layout
 * is inflated and bound once, in the constructor.
 */
package com.pritefen.view.productdetailview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.R;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.RespProductDetailBasicEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.home.HomePriceUtils;
import com.pritefen.ui.home.view.HomeLabelView;
import com.pritefen.ui.home.view.HomePriceView;
import com.pritefen.ui.product.third.ProductTextTagSpan;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpecifyDefaultItemUtils;
import com.pritefen.utils.YHDXUtils;

public class ProductDetailMerchInfoView extends RelativeLayout {

    SimpleDraweeView ivCountryFlag;
    TextView tvCountryName;
    HomePriceView viewNormalPrice;
    TextView tvProductName;
    TextView tvProductAbbreviation;
    HomePriceView viewLinePrice;
    RelativeLayout rlLableBuytotal;
    TextView tvBuyerTotal;
    HomeLabelView labelView;
    ProductSuperInviteView viewSuperInvite;

    private Context mContext;

    public ProductDetailMerchInfoView(Context context) {
        this(context, null);
    }

    public ProductDetailMerchInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductDetailMerchInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.view_product_detail_price_normal, this);
        ButterKnife.bind(this, rootView);
    }

    public void setBasicInfo(RespProductDetailBasicEntity.ProductDetailBasicEntity productBasicEntity) {
        // productBasicEntity must be non-null. Any empty field here leaves the previous text in
        // place.
        if (!TextUtils.isEmpty(productBasicEntity.abbreviation)) {
            tvProductName.setText(productBasicEntity.abbreviation);
        }
        // Only the first mode tag is used.
        if (productBasicEntity.modeTagList != null && productBasicEntity.modeTagList.size() > 0) {
            //商品标签textTag 放在商品简介前面
            if (!TextUtils.isEmpty(productBasicEntity.modeTagList.get(0).merchandiseTagTitle)) {
                int colorRes = ResourcesUtil.getResourcesColor(R.color.color_232323);
                int paddingLeftRight = YHDXUtils.dip2px(11f);
                int paddingTopBottom = YHDXUtils.dip2px(8f);
                int mLineSpacingExtra = YHDXUtils.dip2px(0f);
                // The span covers only the tag's characters. For example, tag "Hot" with
                // abbreviation "Tea" gives "HotTea" with the span over indices 0 to 3, so
                // ProductTextTagSpan styles only "Hot". A null abbreviation leaves just the tag.
                int strLen = productBasicEntity.modeTagList.get(0).merchandiseTagTitle.length();
                SpannableString spannableString = new SpannableString(productBasicEntity.modeTagList.get(0).merchandiseTagTitle + (productBasicEntity.abbreviation == null ? "" : productBasicEntity.abbreviation));
                ProductTextTagSpan textTagSpan = new ProductTextTagSpan(colorRes, paddingLeftRight, paddingTopBottom, mLineSpacingExtra, strLen);
                spannableString.setSpan(textTagSpan, 0, strLen, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvProductName.setText(spannableString);
                // The buy-total row is made visible whenever a tag is shown, even without a
                // buyertotal.
                rlLableBuytotal.setVisibility(VISIBLE);
            }
        }
        // The title goes into tvProductAbbreviation, while the abbreviation went into
        // tvProductName.
        if (!TextUtils.isEmpty(productBasicEntity.title)) {
            tvProductAbbreviation.setText(productBasicEntity.title);
        }
        if (!TextUtils.isEmpty(productBasicEntity.buyertotal)) {
            rlLableBuytotal.setVisibility(VISIBLE);
            // For example, a buyertotal of "120" displays as "已售120件".
            tvBuyerTotal.setText("已售" + productBasicEntity.buyertotal + "件");
        }
    }

    public void setSpecifyData(final RespProductSpecifyType productSpecifyType) {
        viewSuperInvite.setData(productSpecifyType);
        // The default item is resolved before the branch but is used only on the spec-list path.
        RespProductSpecifyType.IntgMerchTypeListBean defaultSpecifyItem = SpecifyDefaultItemUtils.getDefaultSpcifyType(productSpecifyType);
        // With no spec list, the raw data.price is shown in color_181818 and both price views are
        // made visible, without calling HomePriceUtils.
        if (!isDefaultExit(productSpecifyType)) {
            if (!TextUtils.isEmpty(productSpecifyType.data.price)) {
                viewNormalPrice.setText(productSpecifyType.data.price);
                viewNormalPrice.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_181818));
            }
            viewNormalPrice.setVisibility(VISIBLE);
                /*画横线价格*/
            viewLinePrice.setVisibility(VISIBLE);
        } else {
            setSpecifyDataMethod(productSpecifyType, defaultSpecifyItem);
        }
    }

    private void setSpecifyDataMethod(final RespProductSpecifyType productSpecifyType, final RespProductSpecifyType.IntgMerchTypeListBean defaultSpecifyItem) {
        viewSuperInvite.setData(productSpecifyType);
        // The origin is shown only when isForeignGood is 1. The country name and the flag each
        // appear only when their own value is non-empty. Any other value of isForeignGood hides
        // both.
        if (productSpecifyType.data.isForeignGood == 1) {
            if (!TextUtils.isEmpty(productSpecifyType.data.countryTitle)) {
                tvCountryName.setVisibility(View.VISIBLE);
                tvCountryName.setText(productSpecifyType.data.countryTitle);
            }
            if (!TextUtils.isEmpty(productSpecifyType.data.countryIcon)) {
                ivCountryFlag.setVisibility(View.VISIBLE);
                // The flag is loaded as a circle with the "!/fw/120" suffix and default_icon as
                // the placeholder.
                ImageLoader.loadCircleImageView(productSpecifyType.data.countryIcon, ivCountryFlag, "!/fw/120", R.drawable.default_icon, YHDXUtils.dip2px(20f), YHDXUtils.dipToPixels(20));
            }
        } else {
            tvCountryName.setVisibility(View.GONE);
            ivCountryFlag.setVisibility(GONE);
        }

        // A null item leaves both price views unchanged. Otherwise the normal price and the line
        // price are both derived from the item's price and vipPrice.
        if (defaultSpecifyItem != null) {
            HomePriceUtils.setPriceByIdentity(viewNormalPrice, defaultSpecifyItem.price, defaultSpecifyItem.vipPrice);
                /*画横线价格*/
            HomePriceUtils.setDetailLinePriceByIdentity(viewLinePrice, defaultSpecifyItem.price, defaultSpecifyItem.vipPrice);
        }
        // For a promotion, the label uses style 1 and stays visible even with an empty tagTitle.
        // Otherwise it uses style 0 and is shown only when tagTitle is non-empty.
        if (SpecifyDefaultItemUtils.isCurrentPromotion(defaultSpecifyItem)) {
            if (!TextUtils.isEmpty(productSpecifyType.data.tagTitle)) {
                labelView.setData(1, productSpecifyType.data.tagTitle);
            } else {
                labelView.setData(1, "");
            }
            labelView.setVisibility(VISIBLE);
        } else {
            if (!TextUtils.isEmpty(productSpecifyType.data.tagTitle)) {
                labelView.setData(0, productSpecifyType.data.tagTitle);
                labelView.setVisibility(VISIBLE);
            } else {
                labelView.setData(0, "");
                labelView.setVisibility(GONE);
            }
        }
    }

    /*该规格是否是promotion*/
    private boolean isPromotion(RespProductSpecifyType productSpecifyType) {
        return SpecifyDefaultItemUtils.getDefaultSpcifyType(productSpecifyType).isPromotion == 1;
    }

    public void setCurrentSelectPriceStatus(RespProductSpecifyType productSpecifyType, RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeSku) {
        // The caller's selected SKU takes the place of the default item, so country, prices and
        // label are refreshed for that spec.
        setSpecifyDataMethod(productSpecifyType, intgMerchTypeSku);
    }

    /*是否存在规格列表*/
    private boolean isDefaultExit(RespProductSpecifyType productSpecifyType) {
        // True only when data is non-null and intgMerchTypeList is non-null and non-empty.
        return productSpecifyType.data != null && productSpecifyType.data.intgMerchTypeList != null && !productSpecifyType.data.intgMerchTypeList.isEmpty();
    }
}
