/*
 * Withdrawal-history response model: data gives a total, a list of hint strings and the withdrawal
 * records, each holding amount, card, status and time as strings.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 提现历史
 */
public class RespWithdrawHistoryEntity extends BaseResp {

   public WithdrawList data;

   public class WithdrawList {
      public int total;
      public List<String> hints;
      public List<WithdrawEntity> withdrawlist;
   }

   public class WithdrawEntity {
      public String withdrawid;
      public String bill;
      public String type;
      public String money;
      public String wdmsg;
      public String idname;
      public String cardno;
      public String withdrawstatus;
      public String dateline;
   }
}
