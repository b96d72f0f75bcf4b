/*
 * A Serializable snapshot of the user's own page. It holds profile fields, counts for coupons,
 * orders, fans and team, VIP state, and withdrawal and settings data, with five nested classes for
 * the grouped parts. The nested classes are inner (non-static), so each instance keeps a reference
 * to an enclosing MyPageEntity. Serializing one of them also serializes that outer object, and
 * building one in code requires an outer instance.
 */
package com.pritefen.protocol.entity;

import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;

import java.io.Serializable;

public class MyPageEntity implements Serializable {

    public String userid;// ID
    public String mobile;// 携帯電話
    public String pid;
    public String status;// 状態
    public String nickname;// ニックネーム
    public String tag;
    public String avatar;// アバター
    public String goldNum;// ゴールドコインの数
    /**
     * Java treats couponNum and couponnum as two separate fields, so setting one leaves the other
     * unchanged.
     */
    public String couponNum;// 有効なクーポンの数
    public String membernum;
    public String leaderqr;
    public String leaderName;
    public String leaderAvatar;
    public String rank;
    public int whetherSaler;
    public int salerAndSeller;
    public RespSelectionWXCardEntity.SelectionWXEntity wxEntity;
    public int daynum;
    public int teamnum;
    public int monthnum;
    public String ranktitle;
    public EvaluationTag evaluationTag;
    public EvaluationResult evaluationResult;
    public String rankratio;
    public int userType;
    public String rankscore;
    public int grouponnum;
    /**
     * Unlike the String couponNum above, this one is an int.
     */
    public int couponnum;
    public int fansnum;
    public String rebatetotal;
    public String giftCardNum; // ギフト券
    public String couponCodeNum;// 引換券
    public String recomcode;// 推薦コード
    public String exclusiveMembershipReward;
    public int payEncryptSet;
    /**
     * withdrawamount and withdrawAmount differ only in letter case and are two separate fields, so
     * code must read the same one that was filled.
     */
    public String withdrawamount; // 現金引き出し
    public String withdrawAmount; //現金引き出し
    public Channel channel;
    public String myInvoiceUrl;
    public Withdraw withdraw;
    public Setting setting;
    public String amount;
    public int showBalance;
    public int isInvited;
    public int toPayNum; // 支払い待ち
    public int toShipNum; // 未発送
    public int toReceiptNum; // 受け取り待ち
    public int toEvaluationNum; // コメント待ち
    public int toAfterSaleNum; // アフターサービス
    public int svip;
    public int salerTaskNum; // 未完成の任務
    public String svipEndTime; // ボーナス会員の有効期間の終了
    public String refreshToken;



    /**
     * Inner class: creating it needs an outer MyPageEntity, and it is serialized together with
     * that instance.
     */
    public class Channel implements Serializable {
        public String userid;
        public String nickname;
        public String qrcode;
    }

    public class Withdraw implements Serializable {
        public int enabled;
        public String msg;
    }

    public class Setting implements Serializable {
        public String order_complete_share;
    }

    public class EvaluationResult implements Serializable {
        public int valid;
        public String evaluationImage;
        public String text;
        public String createShareOrderText;
    }

    public class EvaluationTag implements Serializable {
        public int valid;
        public String text;
    }

}
