/*
 * Response whose data wraps one message string, in the sample a note on how account balance may be
 * used.
 */
package com.pritefen.protocol.entity.resp;

public class RespBalanceNote extends  BaseResp {


    /**
     * code : 1
     * data : {"message":"在友好东西App内，用户账户余额仅可购购买商品，不可提现，不能转到微信账户"}
     * msg :
     */

    public BalanceNote data;

    public class BalanceNote {
        /**
         * message : 在友好东西App内，用户账户余额仅可购购买商品，不可提现，不能转到微信账户
         */

        public String message;
    }
}
