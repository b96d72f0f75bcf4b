/*
 * Chooses gift cards greedily for an order amount. getEntity sets isSelect on each card in list
 * order while the running balance is below the amount, with usable applying the minimum-spend and
 * tag rules. It then publishes one GiftCardMsg carrying the list, the capped deduction and the
 * ids. getGiftCardId reads back the isSelect flags, so it must run after they are set.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import com.pritefen.common.event.msg.GiftCardMsg;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;

import java.util.List;

/**
 * 下单时礼品卡的自动选择，结果以 GiftCardMsg 发出。
 * typeGiftCard：1 没有礼品卡，2 有卡但没用，3 用了选中的卡。
 */
public class GiftCardUtils {

    /**
     * 按列表顺序选卡抵扣 money，直到余额合计够付或卡用完；抵扣额为余额合计与 money 中较小的一个。
     * 限标签的卡（tagId 非空、非 "0"）只在商品标签 tagid 中有该标签时可用；满额卡（useLimit 2）要求 money 不低于 amount。
     */
    public static void getEntity(String money, String tagid, List<RespGiftCardEntity.GiftCardEntity> list, boolean isManually) {
        if (list == null || list.isEmpty()) {
            new GiftCardMsg(true, list, "0", "", isManually, 1).publish();
            return;
        }
        String total = "0";
        for (RespGiftCardEntity.GiftCardEntity card : list) {
            // Every card's isSelect is rewritten, which clears earlier selections. Example: money
            // 100 and balances 60, 50, 30 give a total of 0, then 60, then 110. The third card is
            // skipped because 110 is not below 100.
            card.isSelect = BigDecimalUtils.compareTo(total, money) < 0 && usable(card, money, tagid)
                    && BigDecimalUtils.compareTo(card.balance, "0") > 0;
            if (card.isSelect) {
                total = BigDecimalUtils.add(total, card.balance);
            }
        }
        if (BigDecimalUtils.compareTo(total, "0") <= 0) {
            new GiftCardMsg(false, list, "0", "", isManually, 2).publish();
            return;
        }
        // Capping keeps the deduction at the order amount; in the example above, 110 becomes 100.
        if (BigDecimalUtils.compareTo(total, money) > 0) {
            total = money;
        }
        new GiftCardMsg(false, list, total, getGiftCardId(list), isManually, 3).publish();
    }

    private static boolean usable(RespGiftCardEntity.GiftCardEntity card, String money, String tagid) {
        // Example: a minimum-spend card with amount 50 is rejected when money is 30.
        if (card.useLimit == 2 && !TextUtils.isEmpty(card.amount) && BigDecimalUtils.compareTo(money, card.amount) < 0) {
            return false;
        }
        if (TextUtils.isEmpty(card.tagId) || TextUtils.equals("0", card.tagId)) {
            return true;
        }
        if (!TextUtils.isEmpty(tagid)) {
            // tagid is a comma-separated list, and each entry is trimmed before comparing, so "3,
            // 7" matches a card tag of "7".
            for (String tag : tagid.split(",")) {
                if (TextUtils.equals(tag.trim(), card.tagId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 选中（isSelect）的卡的 usercouponId，用逗号连接，例如 "12,34"；没有选中的为 ""。
     */
    public static String getGiftCardId(List<RespGiftCardEntity.GiftCardEntity> list) {
        StringBuilder ids = new StringBuilder();
        for (RespGiftCardEntity.GiftCardEntity card : list) {
            if (card.isSelect) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(card.usercouponId);
            }
        }
        return ids.toString();
    }
}
