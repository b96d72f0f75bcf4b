/*
 * Looks up a saved real-name record whose name matches an order's recipient, returning the first
 * match in list order.
 */
package com.pritefen.utils;

import android.text.TextUtils;

import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;

import java.util.List;

/**
 * 实名认证记录
 */
public class IdentityCardVerificationUtils {

    /**
     * 在历史实名记录里找姓名与收货人 recipient 相同的一条（跳过已删除的，deleted 为 "1"），找不到返回 null。
     */
    public static ReseAddressListhistoryIdCardEntity.Entity findIdCard(List<ReseAddressListhistoryIdCardEntity.Entity> list, String recipient) {
        if (list == null || TextUtils.isEmpty(recipient)) {
            return null;
        }
        for (ReseAddressListhistoryIdCardEntity.Entity entity : list) {
            // Only the recipient is trimmed, so a stored idName with surrounding spaces does not
            // match. Null entries are skipped.
            if (entity != null && !TextUtils.equals("1", entity.deleted) && TextUtils.equals(recipient.trim(), entity.idName)) {
                return entity;
            }
        }
        return null;
    }
}
