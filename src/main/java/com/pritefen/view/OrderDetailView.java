/*
 * Fills the order detail footer from one order and its pay record, and drives the single status
 * row. setEntity writes every price line and hides each deduction that is not positive. It sums
 * the deductions into the total saved, writes the order code, time and paid method, then calls
 * setOrderStatus. The status row offers either cancel or refund details, and its button hands the
 * stored status to OrderStatusCallback so the caller picks the action. The VIP flag feeds the
 * cancel rule, so it belongs before setEntity; set afterwards, it can only hide a cancel row
 * already shown.
 */
package com.pritefen.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.utils.CopyUtils;

import java.math.BigDecimal;

/**
 * Footer of the order detail: the price lines of the order, its number, time and payment, and the
 * status action. An order not yet shipped (status 1 or 5 with delivery status 4) can be
 * cancelled, a cancelled one (status 3 or 4) shows its refund; the callback gets the order status.
 */
public class OrderDetailView extends LinearLayout {

    public interface OrderStatusCallback {
        void orderStatusCallback(int orderStatus);
    }

    TextView tvPrice;
    TextView tvPriceValue;
    TextView tvFreight;
    TextView tvFreightType;
    TextView tvFreightValue;
    TextView tvDiscount;
    TextView tvDiscountValue;
    TextView tvGiftCard;
    TextView tvgiftCardValue;
    TextView tvGold;
    TextView tvGoldValue;
    TextView tvTotal;
    TextView tvTotalValue;
    TextView tvOrderNumber;
    TextView tvOrderTime;
    TextView tvOrderPay;
    View mlineStatus;
    RelativeLayout rlStatus;
    TextView tvStatus;
    TextView btnStatus;
    TextView tvTotalUnit;
    TextView tvPromotionPrice;
    RelativeLayout rlPromotion;
    TextView tvPromotion;
    TextView tvPromotionValue;
    TextView tvNew;
    TextView tvNewValue;
    TextView tvSupreVip;
    TextView tvSupreVipValue;
    TextView mOrderNumCopy;
    ConstraintLayout mDiscountAmountLayout;
    TextView mDiscountAmount;
    View mDiscountAmountTopLine;
    TextView mTaxes;
    TextView mTaxesValue;
    ConstraintLayout mBalancePayLayout;
    TextView mBalancePayValue;
    View mBalancePayLine;
    TextView tvFullRefund;
    TextView tvFullRefundValue;

    private OrderStatusCallback mOrderStatusCallback;
    private boolean mVipUserMerchandise;
    /**
     * Status of the last order passed to setOrderStatus; the button reports it, and it is 0 before
     * any order.
     */
    private int mOrderStatus;

    public OrderDetailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        LayoutInflater.from(context).inflate(R.layout.view_order_detail, this);
        ButterKnife.bind(this);
        // no full refund comes with an order detail
        ((View) tvFullRefund.getParent()).setVisibility(GONE);
        mOrderNumCopy.setText("复制");
        btnStatus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before a callback is set does nothing.
                if (mOrderStatusCallback != null) {
                    mOrderStatusCallback.orderStatusCallback(mOrderStatus);
                }
            }
        });
        // The status row stays hidden until setOrderStatus finds a cancel case or a refund case.
        rlStatus.setVisibility(GONE);
        mlineStatus.setVisibility(GONE);
    }

    public void setOrderStatusCallback(OrderStatusCallback callback) {
        mOrderStatusCallback = callback;
    }

    /**
     * "1" marks a VIP membership order, which cannot be cancelled here.
     */
    public void setIsVipUserMerchandise(String isVipUserMerchandise) {
        mVipUserMerchandise = TextUtils.equals("1", isVipUserMerchandise);
        // This only hides the row: a visible row for status 1 or 5 can only be the cancel case.
        // Turning the flag off again does not bring the row back.
        if (rlStatus.getVisibility() == VISIBLE && mVipUserMerchandise && (mOrderStatus == 1 || mOrderStatus == 5)) {
            rlStatus.setVisibility(GONE);
            mlineStatus.setVisibility(GONE);
        }
    }

    public void setEntity(RespPayOrderDetailEntity.Entity.PayHistoryBean payHistory,
                          final RespPayOrderDetailEntity.Entity.OrderInfoBean order) {
        // A null order leaves every field as it was.
        if (order == null) {
            return;
        }
        tvPriceValue.setText("¥" + ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(order.amount)));
        tvFreightValue.setText("¥" + ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(order.expressFee)));
        tvFreightType.setText(TextUtils.isEmpty(order.freeShippingType) ? "" : "(" + order.freeShippingType + ")");
        minus((View) tvPromotion.getParent(), tvPromotionValue, order.promotionFee);
        BigDecimal saleOffer = ViewOrderAffrimBar.dec(order.saleOffer);
        // The full-reduction note shows only for a positive amount. For example, 20 gives 含满减 plus
        // 20 formatted, and 0 gives empty text.
        tvPromotionPrice.setText(saleOffer.signum() > 0 ? "含满减" + ViewOrderAffrimBar.money(saleOffer) : "");
        minus((View) tvNew.getParent(), tvNewValue, order.newComers);
        minus((View) tvSupreVip.getParent(), tvSupreVipValue, order.disCountFee);
        minus((View) tvDiscount.getParent(), tvDiscountValue, order.couponMoney);
        minus((View) tvGiftCard.getParent(), tvgiftCardValue, order.giftCardMoney);
        minus((View) tvGold.getParent(), tvGoldValue, order.gold);
        BigDecimal taxes = ViewOrderAffrimBar.dec(order.taxfee);
        ((View) mTaxes.getParent()).setVisibility(taxes.signum() > 0 ? VISIBLE : GONE);
        mTaxesValue.setText("¥" + ViewOrderAffrimBar.money(taxes));
        // The total saved is the sum of the six deductions that also appear as rows, with taxes
        // left out. A promotion of 10 and a coupon of 5 give 共优惠 ¥ plus 15 formatted, and a sum of
        // zero hides the line.
        BigDecimal saved = ViewOrderAffrimBar.dec(order.promotionFee).add(ViewOrderAffrimBar.dec(order.newComers))
                .add(ViewOrderAffrimBar.dec(order.disCountFee)).add(ViewOrderAffrimBar.dec(order.couponMoney))
                .add(ViewOrderAffrimBar.dec(order.giftCardMoney)).add(ViewOrderAffrimBar.dec(order.gold));
        mDiscountAmountLayout.setVisibility(saved.signum() > 0 ? VISIBLE : GONE);
        mDiscountAmountTopLine.setVisibility(saved.signum() > 0 ? VISIBLE : GONE);
        mDiscountAmount.setText("共优惠 ¥" + ViewOrderAffrimBar.money(saved));
        boolean balancePay = order.isBalancePayment == 1;
        mBalancePayLayout.setVisibility(balancePay ? VISIBLE : GONE);
        mBalancePayLine.setVisibility(balancePay ? VISIBLE : GONE);
        mBalancePayValue.setText("余额抵扣 -¥" + ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(order.balanceOffer)));
        // A payOrderType of 1 labels the total as still to pay; any other value labels it as paid.
        tvTotal.setText(order.payOrderType == 1 ? "需付款" : "实付款");
        tvTotalValue.setText(ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(order.finalCost)));
        tvOrderNumber.setText("订单编号：" + (order.orderCode == null ? "" : order.orderCode));
        // The listener captures this order, so the copy takes the code from the latest setEntity
        // call.
        mOrderNumCopy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyUtils.copyText(getContext(), order.orderCode);
            }
        });
        tvOrderTime.setText("下单时间：" + (order.orderDateline == null ? "" : order.orderDateline));
        // The pay line shows only when a pay record exists and its payStatus is 1.
        boolean paid = payHistory != null && TextUtils.equals("1", payHistory.payStatus);
        tvOrderPay.setVisibility(paid ? VISIBLE : GONE);
        if (paid) {
            tvOrderPay.setText("支付方式：" + payName(payHistory.payType) + "  ¥" + ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(payHistory.money)));
        }
        setOrderStatus(order);
    }

    /**
     * Maps 1 to balance payment and 2 to WeChat payment; any other code is shown as it stands, and
     * null is shown as empty.
     */
    private static String payName(String payType) {
        if (TextUtils.equals("1", payType)) {
            return "余额支付";
        }
        if (TextUtils.equals("2", payType)) {
            return "微信支付";
        }
        return payType == null ? "" : payType;
    }

    /**
     * Shows a deduction row only for a positive amount, but writes the minus-prefixed value either
     * way. An amount of 5 shows the row with -¥ and 5 formatted, while 0 or a negative amount
     * hides it.
     */
    private static void minus(View row, TextView value, String amount) {
        BigDecimal money = ViewOrderAffrimBar.dec(amount);
        row.setVisibility(money.signum() > 0 ? VISIBLE : GONE);
        value.setText("-¥" + ViewOrderAffrimBar.money(money));
    }

    /**
     * Called by setEntity and also usable on its own; unlike setEntity, it throws on a null order.
     */
    public void setOrderStatus(RespPayOrderDetailEntity.Entity.OrderInfoBean order) {
        mOrderStatus = order.orderStatus;
        // Cancel needs status 1 or 5, delivery status 4 and a non-VIP order; refund needs status 3
        // or 4. For example, status 5 with delivery 4 gives 取消订单, status 3 gives 退款详情, and status
        // 2 hides the row.
        boolean cancel = (order.orderStatus == 1 || order.orderStatus == 5) && order.deliveryStatus == 4 && !mVipUserMerchandise;
        boolean refund = order.orderStatus == 3 || order.orderStatus == 4;
        rlStatus.setVisibility(cancel || refund ? VISIBLE : GONE);
        mlineStatus.setVisibility(cancel || refund ? VISIBLE : GONE);
        tvStatus.setText(cancel ? "订单未发货，可取消订单" : "订单已取消");
        btnStatus.setText(cancel ? "取消订单" : "退款详情");
    }
}
