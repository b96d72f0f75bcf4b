/*
 * Paged wallet-detail response model: data holds the page and item totals and a list of entries,
 * each describing one balance change with money values kept as strings.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 钱包明细
 */
public class RespWalletDetailEntity extends BaseResp {

    public WalletDetail data;

    public class WalletDetail {
        public int totalPages;
        public int totalCount;
        public List<WalletDetailEntity> data;
    }

    public class WalletDetailEntity {
        public String balance;
        public String userId;
        public String actionUserId;
        public String accountLogId;
        public String amount;
        public String changeTypeId;
        public String changeTypeName;
        public String title;
        /**
         * The only int field of an entry; balance, amount and the ids all stay strings as
         * received.
         */
        public int changeType;
        public String dateline;
        public String actionAvatar;
        public String actionTime;
    }
}
