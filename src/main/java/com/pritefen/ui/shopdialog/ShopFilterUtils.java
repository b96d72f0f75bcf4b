/*
 * Static checks used by the spec-selection dialog over one product's spec data. Several apply the
 * same stock rule: a spec counts as available when soldout is not 1 and quantity is above 0.
 * Selection totals add up selectedNum across specs and are compared with saleItem; the last method
 * colours a button label in two parts around its first "|".
 */
package com.pritefen.ui.shopdialog;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.utils.ResourcesUtil;

import java.util.List;

/**
 * 选规格弹框的判断工具。
 */
public class ShopFilterUtils {

    /**
     * 会员商品（限购 1 件）
     */
    public static boolean isVipProduct(RespProductSpecifyType.ProductSpecifyType specify) {
        // A null spec counts as not a member product.
        return specify != null && specify.merchandiseTypeVip == 1;
    }

    /**
     * 是否有规格选了数量
     */
    public static boolean isSelectedItem(List<RespProductSpecifyType.IntgMerchTypeListBean> list) {
        // A null list means nothing is selected.
        if (list == null) {
            return false;
        }
        for (RespProductSpecifyType.IntgMerchTypeListBean item : list) {
            if (item.selectedNum > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 只有一个规格；checkStock 为 true 时还要求该规格有库存。
     */
    public static boolean isSingleMerchanItem(RespProductSpecifyType.ProductSpecifyType specify, boolean checkStock) {
        // Exactly one spec is required; a null spec, a null or empty list, or two or more specs
        // all give false.
        if (specify == null || specify.intgMerchTypeList == null || specify.intgMerchTypeList.size() != 1) {
            return false;
        }
        RespProductSpecifyType.IntgMerchTypeListBean item = specify.intgMerchTypeList.get(0);
        // With checkStock false, the single spec passes whatever its stock.
        return !checkStock || (item.soldout != 1 && item.quantity > 0);
    }

    /**
     * 已选件数合计
     */
    public static int getSingleSatisfynum(RespProductSpecifyType.ProductSpecifyType specify) {
        int num = 0;
        if (specify != null && specify.intgMerchTypeList != null) {
            for (RespProductSpecifyType.IntgMerchTypeListBean item : specify.intgMerchTypeList) {
                // Example: selections of 2, 0 and 3 give 5; null data gives 0.
                num += item.selectedNum;
            }
        }
        return num;
    }

    /**
     * 满足起售件数（saleItem 为 0 时不限）
     */
    public static boolean isSingleSatisfy(RespProductSpecifyType.ProductSpecifyType specify) {
        // Example: saleItem 3 with 2 and 1 selected gives 3 >= 3, true; with only 2 selected,
        // false.
        return specify != null && getSingleSatisfynum(specify) >= specify.saleItem;
    }

    /**
     * 所有规格都售罄
     */
    public static boolean isMerchanAllSingleSoldOut(RespProductSpecifyType.ProductSpecifyType specify) {
        // Expects non-null spec data and list; an empty list counts as all sold out.
        for (RespProductSpecifyType.IntgMerchTypeListBean item : specify.intgMerchTypeList) {
            if (item.soldout != 1 && item.quantity > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * 文字分两色："|" 及之前用 firstColor，之后用 secondColor，例如 " | 已达库存上限"。
     */
    public static void setSelectorButtonInfo(TextView textView, int firstColor, int secondColor, String text) {
        SpannableString span = new SpannableString(text);
        // split is one past the first "|", so the bar takes the first colour. For " | 已达库存上限" the
        // bar is at index 1, split is 2, and " |" is the first part. Text without a bar gives
        // split 0: the first span is empty and all text takes the second colour.
        int split = text.indexOf('|') + 1;
        span.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(firstColor)), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(secondColor)), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }
}
