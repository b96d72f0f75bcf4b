/*
 * Picks a product's current specification from a specification response and reads its promotion
 * and preheat state. The lookups share isDefaultExit as a guard, so they return null when the list
 * is absent or empty; otherwise getDefaultSpcifyType and getMerchIdItem fall back to the first
 * entry. The status checks accept null and answer false or 0.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

import java.util.List;

/**
 * 商品规格：默认规格、指定规格和它们的促销、预热状态。
 */
public class SpecifyDefaultItemUtils {

    /** 促销状态：预热中（未开售） */
    private static final int STATUS_PREHEAT = 4;

    /**
     * 默认规格：标了 isDefault == 1 的那个；都没标时取第一个规格；没有规格列表时为 null。
     */
    public static RespProductSpecifyType.IntgMerchTypeListBean getDefaultSpcifyType(RespProductSpecifyType specify) {
        if (!isDefaultExit(specify)) {
            return null;
        }
        for (RespProductSpecifyType.IntgMerchTypeListBean item : specify.data.intgMerchTypeList) {
            // If several items are marked, the first one with isDefault 1 wins.
            if (item.isDefault == 1) {
                return item;
            }
        }
        return specify.data.intgMerchTypeList.get(0);
    }

    /** 是否有可选的规格（也就有默认规格） */
    public static boolean isDefaultExit(RespProductSpecifyType specify) {
        return specify != null && specify.data != null && specify.data.intgMerchTypeList != null
                && !specify.data.intgMerchTypeList.isEmpty();
    }

    /** merchTypeId 对应的规格，找不到时取第一个规格；没有规格列表时为 null */
    public static RespProductSpecifyType.IntgMerchTypeListBean getMerchIdItem(RespProductSpecifyType specify, String merchTypeId) {
        if (!isDefaultExit(specify)) {
            return null;
        }
        for (RespProductSpecifyType.IntgMerchTypeListBean item : specify.data.intgMerchTypeList) {
            // TextUtils.equals treats two nulls as equal, so a null merchTypeId matches an item
            // whose merchTypeId is null.
            if (TextUtils.equals(item.merchTypeId, merchTypeId)) {
                return item;
            }
        }
        return specify.data.intgMerchTypeList.get(0);
    }

    /**
     * 规格的促销方式（promote_info.variableType）：1 满减，2 满赠，3 满减且赠送；没有促销为 0。
     */
    public static int getCurrentITemPromotionTypeSpecify(RespProductSpecifyType.IntgMerchTypeListBean item) {
        if (item == null || item.promote_info == null || TextUtils.isEmpty(item.promote_info.variableType)) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed. Text such as "2a" falls to the catch and reads as 0,
            // the same as no promotion.
            return Integer.parseInt(item.promote_info.variableType.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 规格列表里第一个有促销的规格的促销方式，都没有为 0 */
    public static int getProductSpecifyPromotionType(List<RespProductSpecifyType.IntgMerchTypeListBean> list) {
        if (list != null) {
            for (RespProductSpecifyType.IntgMerchTypeListBean item : list) {
                // Example: types 0, 2, 1 in list order give 2, the first non-zero value. Null
                // items read as 0.
                int type = getCurrentITemPromotionTypeSpecify(item);
                if (type != 0) {
                    return type;
                }
            }
        }
        return 0;
    }

    /** 默认规格是否在预热（promote_info.status 为 4） */
    public static boolean isPreHeat(RespProductSpecifyType specify) {
        // This checks the default specification, not a chosen one. Null or empty data gives false
        // through the null checks.
        return isCurrentItemPreHeat(getDefaultSpcifyType(specify));
    }

    /** 该规格是否在预热 */
    public static boolean isCurrentItemPreHeat(RespProductSpecifyType.IntgMerchTypeListBean item) {
        return item != null && item.promote_info != null && item.promote_info.status == STATUS_PREHEAT;
    }

    /** 该规格是否特价（isPromotion 为 1） */
    public static boolean isCurrentPromotion(RespProductSpecifyType.IntgMerchTypeListBean item) {
        return item != null && item.isPromotion == 1;
    }

    /** 专题商品是否显示“立减”金额：有大于 0 的最大立减金额 */
    public static boolean isShowCutMoney(HomeProductBean item) {
        // An amount of "0.00" or a negative value hides the cut; "5" shows it.
        return item != null && !TextUtils.isEmpty(item.maxPromotionAmount)
                && BigDecimalUtils.compareTo(item.maxPromotionAmount, "0") > 0;
    }
}
