/*
 * Wallet summary response model holding income, balance and expenditure as strings.
 */
package com.pritefen.protocol.entity.resp;

/**
 * 钱包汇总
 */
public class RespWalletSummaryEntity extends BaseResp {

    public WalletSummary data;

    public class WalletSummary {
        public String income;
        public String balance;
        public String expenditure;
    }
}
