/*
 * Withdrawal user-info response model: data nests the withdrawal settings and limits, kept as
 * strings except one int field, together with the list of bound cards, each holding card, bank and
 * identity details.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 获取提现用户信息
 */
public class RespWithdrawUserInfoEntity extends BaseResp {
   public WithdrawUserInfo data;

   public class WithdrawUserInfo {
      public Withdraw withdraw;
      public List<Cards> cards;
   }

   public class Withdraw {
      public List<String> hints;
      public String canwithdraw;
      public String daylimit;
      public String saurl;
      public String ruleurl;
      public String oneratio;
      public String minmoney;
      public String daywithdrawed;
      public String monthratio;
      public String monthwithdrawed;
      public String withdrawamount;
      /**
       * Kept as an int, unlike the string-valued limits, ratios and amounts above it.
       */
      public int latestwithdarw;
   }

   public class Cards {
      public String cardno;
      public String idcard;
      public String bank;
      public String idname;
      public String debitcardid;
   }
}
