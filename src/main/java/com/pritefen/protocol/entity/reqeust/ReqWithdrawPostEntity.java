/*
 * Withdrawal request body: the amount as a string, the chosen debit card id and the encryptPd
 * value, all stored as given.
 */
package com.pritefen.protocol.entity.reqeust;

/**
 * 资金-提现申请请求
 */
public class ReqWithdrawPostEntity extends BaseRequestEntity {

    public String money;
    public String debitcardid;
    public String encryptPd;

    public ReqWithdrawPostEntity(String money, String debitcardid, String encryptPd) {
        this.money = money;
        this.debitcardid = debitcardid;
        this.encryptPd = encryptPd;
    }

}
