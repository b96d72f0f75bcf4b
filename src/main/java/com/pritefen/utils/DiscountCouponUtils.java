/*
 * Decides which coupons apply to an order and announces the outcome as a DiscountUtilsMsg.
 * Single-item orders go through SelectEntity and single, using the order total as the base. Cart
 * orders go through SelectShopCartDiscountEntity, where cartBase computes a base for each coupon
 * from the cart's tag totals. SelectEntity and SelectShopCartDiscountEntity set each coupon's
 * isAvailable flag, and discountOf gives each usable coupon's discount. publish then reports no
 * coupons, reports a count only, or picks the largest discount.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import com.pritefen.common.event.msg.DiscountUtilsMsg;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单时优惠券的筛选与自动选择，结果以 DiscountUtilsMsg 发出。
 * 一张券可用的条件：满减券（useLimit 2）要求基数不低于门槛 amount；限标签的券（tagId 非空、非 "0"）
 * 只按该标签商品的金额计算。券的抵扣额为面额 money 与基数中较小的一个。
 * typeDiscount：1 自动选中最优券，2 没有可用券，3 取消选择，4 手动选择，5 有可用券但不使用。
 */
public class DiscountCouponUtils {

    /**
     * Each text goes out with the matching typeDiscount code, e.g. typeMsg1 with code 1.
     */
    public static final String typeMsg1 = "自动选择优惠券";
    public static final String typeMsg2 = "无可用优惠券";
    public static final String typeMsg3 = "取消选择优惠券";
    public static final String typeMsg4 = "手动选择优惠券";
    public static final String typeMsg5 = "不使用优惠券";

    /** 购物车里不参与通用券的商品标签 */
    private static final String EXCLUDED_TAG = "138";

    /** 购物车中一个标签下商品的合计金额 */
    public static class ShopTagPriceEntity {
        public String tagName;
        public String totalAmount;

        public ShopTagPriceEntity(String tagName, String totalAmount) {
            this.tagName = tagName;
            this.totalAmount = totalAmount;
        }
    }

    private static boolean isGeneral(RespDiscountInfoEntity.DiscountInfoEntity entity) {
        // A coupon with no tag or with tag "0" applies to all goods.
        return TextUtils.isEmpty(entity.tagId) || TextUtils.equals("0", entity.tagId);
    }

    /** 商品标签（可逗号分隔多个）里是否有券限定的标签 */
    private static boolean tagMatches(RespDiscountInfoEntity.DiscountInfoEntity entity, String tags) {
        if (isGeneral(entity)) {
            return true;
        }
        if (!TextUtils.isEmpty(tags)) {
            // Each part is trimmed, so tags "12, 34" match a coupon whose tagId is "34".
            for (String tag : tags.split(",")) {
                if (TextUtils.equals(tag.trim(), entity.tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 基数为正且达到满减门槛 */
    private static boolean fits(RespDiscountInfoEntity.DiscountInfoEntity entity, String base) {
        // A zero, negative or empty base never qualifies; an empty base counts as 0.
        if (BigDecimalUtils.compareTo(base, "0") <= 0) {
            return false;
        }
        // Only useLimit 2 coupons have a threshold, and only when amount is set. Example: with
        // amount "100", base "99.9" fails and base "100" passes.
        return entity.useLimit != 2 || TextUtils.isEmpty(entity.amount) || BigDecimalUtils.compareTo(base, entity.amount) >= 0;
    }

    /** 抵扣额：面额与基数取小 */
    private static String discountOf(RespDiscountInfoEntity.DiscountInfoEntity entity, String base) {
        // Example: money "20" gives "15" on base "15" and "20" on base "30".
        return BigDecimalUtils.compareTo(entity.money, base) > 0 ? base : entity.money;
    }

    /** 购物车里这张券的计算基数：限标签券为该标签商品合计，通用券为总额减去不参与标签的商品 */
    private static String cartBase(List<ShopTagPriceEntity> tags, RespDiscountInfoEntity.DiscountInfoEntity entity, String total) {
        // Example: total "300", with tag totals "100" for EXCLUDED_TAG and "50" for tag "12". A
        // general coupon gets base "200", a coupon tagged "12" gets "50", and one tagged "99" gets
        // "0" and fails fits.
        String base = isGeneral(entity) ? total : "0";
        for (ShopTagPriceEntity tag : tags) {
            if (isGeneral(entity) && TextUtils.equals(EXCLUDED_TAG, tag.tagName)) {
                base = BigDecimalUtils.sub(base, tag.totalAmount);
            } else if (!isGeneral(entity) && TextUtils.equals(entity.tagId, tag.tagName)) {
                base = BigDecimalUtils.add(base, tag.totalAmount);
            }
        }
        return base;
    }

    /**
     * 单品下单：给每张券标上 isAvailable。type 为 "1" 时只返回可用的券，否则返回全部。
     */
    public static List<RespDiscountInfoEntity.DiscountInfoEntity> SelectEntity(String total, String tagid,
            List<RespDiscountInfoEntity.DiscountInfoEntity> list, String type) {
        // The same coupon objects are returned, and isAvailable is changed on the objects in the
        // caller's list.
        List<RespDiscountInfoEntity.DiscountInfoEntity> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : list) {
            // tagid holds the item's tags, comma separated.
            entity.isAvailable = tagMatches(entity, tagid) && fits(entity, total);
            // Any type other than "1", including null, also keeps the unavailable coupons.
            if (entity.isAvailable || !TextUtils.equals("1", type)) {
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * 单品下单：在可用券里自动选抵扣最多的一张。商品不允许用券（canUseCoupon 不是 "1"）时按没有可用券处理。
     */
    public static void getEntity(String total, String tagid, List<RespDiscountInfoEntity.DiscountInfoEntity> list,
            boolean isManually, String canUseCoupon) {
        single(total, tagid, list, isManually, canUseCoupon, true);
    }

    /**
     * 单品下单、勾选或取消金币后：金币和优惠券不同时使用，只报告可用券的张数，不自动选券。
     */
    public static void getEntityForGoldRule(String total, String tagid, List<RespDiscountInfoEntity.DiscountInfoEntity> list,
            boolean isManually, String canUseCoupon) {
        single(total, tagid, list, isManually, canUseCoupon, false);
    }

    private static void single(String total, String tagid, List<RespDiscountInfoEntity.DiscountInfoEntity> list,
            boolean isManually, String canUseCoupon, boolean autoSelect) {
        // When the item does not allow coupons, SelectEntity is skipped: the isAvailable flags
        // stay as they were and publish reports none.
        List<RespDiscountInfoEntity.DiscountInfoEntity> usable = TextUtils.equals("1", canUseCoupon)
                ? SelectEntity(total, tagid, list, "1") : new ArrayList<RespDiscountInfoEntity.DiscountInfoEntity>();
        List<String> amounts = new ArrayList<>();
        for (RespDiscountInfoEntity.DiscountInfoEntity entity : usable) {
            // The discount uses the whole order total as its base, even for tagged coupons.
            amounts.add(discountOf(entity, total));
        }
        publish(usable, amounts, isManually, autoSelect);
    }

    private static void publish(List<RespDiscountInfoEntity.DiscountInfoEntity> usable, List<String> amounts,
            boolean isManually, boolean autoSelect) {
        if (usable.isEmpty()) {
            // Code 2 sends count "0", discount "0" and no selection.
            new DiscountUtilsMsg("0", "0", null, isManually, 2, typeMsg2, "0").publish();
            return;
        }
        String count = String.valueOf(usable.size());
        if (!autoSelect) {
            // Code 5 sends the usable count, with no selection and a zero discount.
            new DiscountUtilsMsg(count, "0", null, isManually, 5, typeMsg5, "0").publish();
            return;
        }
        int best = 0;
        for (int i = 1; i < usable.size(); i++) {
            // The comparison is strictly greater, so ties keep the earlier coupon; amounts "10",
            // "15", "15" select index 1.
            if (BigDecimalUtils.compareTo(amounts.get(i), amounts.get(best)) > 0) {
                best = i;
            }
        }
        List<RespDiscountInfoEntity.DiscountInfoEntity> selected = new ArrayList<>();
        selected.add(usable.get(best));
        // Code 1 sends the count, the chosen discount, a one-item list with the coupon, and the
        // coupon's face value money.
        new DiscountUtilsMsg(count, amounts.get(best), selected, isManually, 1, typeMsg1, usable.get(best).money).publish();
    }

    /**
     * 购物车各标签的商品合计，取自 checkList 的 tag_name / tag_total。
     */
    public static List<ShopTagPriceEntity> getShopTagPriceEntityList(ShoppingCartOrderEntity entity) {
        List<ShopTagPriceEntity> result = new ArrayList<>();
        if (entity != null && entity.checkList != null) {
            for (ShoppingCartOrderEntity.Order order : entity.checkList) {
                // One entry per checkList order; several orders with the same tag all add to
                // cartBase.
                result.add(new ShopTagPriceEntity(order.tag_name, order.tag_total));
            }
        }
        return result;
    }

    /**
     * 购物车下单：给每张券标上 isAvailable，返回可用的券。
     */
    public static List<RespDiscountInfoEntity.DiscountInfoEntity> SelectShopCartDiscountEntity(String total, ShoppingCartOrderEntity entity,
            List<RespDiscountInfoEntity.DiscountInfoEntity> list, boolean isManually, boolean isGold) {
        List<RespDiscountInfoEntity.DiscountInfoEntity> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        List<ShopTagPriceEntity> tags = getShopTagPriceEntityList(entity);
        for (RespDiscountInfoEntity.DiscountInfoEntity coupon : list) {
            // There is no separate tag-match step: a tagged coupon with no matching goods gets
            // base "0" from cartBase and fails fits.
            coupon.isAvailable = fits(coupon, cartBase(tags, coupon, total));
            if (coupon.isAvailable) {
                result.add(coupon);
            }
        }
        return result;
    }

    /**
     * 购物车下单：在可用券里自动选抵扣最多的一张；isGold 为 true（金币规则）时只报告张数，不自动选券。
     */
    public static void GetShopCartDiscountEntity(String total, ShoppingCartOrderEntity entity,
            List<RespDiscountInfoEntity.DiscountInfoEntity> list, boolean isManually, boolean isGold) {
        // This marks isAvailable on every coupon in list. The tag totals are then read again, so
        // each discount uses the same base that the filter used.
        List<RespDiscountInfoEntity.DiscountInfoEntity> usable = SelectShopCartDiscountEntity(total, entity, list, isManually, isGold);
        List<ShopTagPriceEntity> tags = getShopTagPriceEntityList(entity);
        List<String> amounts = new ArrayList<>();
        for (RespDiscountInfoEntity.DiscountInfoEntity coupon : usable) {
            amounts.add(discountOf(coupon, cartBase(tags, coupon, total)));
        }
        // With isGold true, publish sends code 5 with the count only.
        publish(usable, amounts, isManually, !isGold);
    }

    /**
     * 购物车里手动选中一张券时的抵扣额。total 为已减去不参与标签商品后的金额。
     * 限标签的券在购物车里没有该标签商品时返回 ""。
     */
    public static String getPriceForMsg(List<ShopTagPriceEntity> tags, RespDiscountInfoEntity.DiscountInfoEntity entity, String total) {
        String base = total;
        // General coupons use total unchanged, so the caller must pass it with the excluded tag's
        // goods already removed; cartBase, by contrast, removes them itself.
        if (!isGeneral(entity)) {
            base = "0";
            for (ShopTagPriceEntity tag : tags) {
                if (TextUtils.equals(entity.tagId, tag.tagName)) {
                    base = BigDecimalUtils.add(base, tag.totalAmount);
                }
            }
        }
        // Only the sign of the base is checked here; the useLimit threshold from fits is not
        // applied.
        if (BigDecimalUtils.compareTo(base, "0") <= 0) {
            return "";
        }
        // Example: a tagged coupon with money "20" and matching goods worth "12.5" returns "12.5".
        return discountOf(entity, base);
    }
}
