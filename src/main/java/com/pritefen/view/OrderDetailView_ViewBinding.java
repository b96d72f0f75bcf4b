/*
 * Fills each view field of an OrderDetailView from its inflated layout and empties those fields
 * again on unbind. ButterKnife.bind on the view calls the two-argument constructor with the view
 * as both target and source, and the one-argument constructor does the same. Each lookup goes
 * through ButterKnife's Utils, which throws IllegalStateException naming the field when an id is
 * absent or, for the typed form, holds a view of another class. The layout must therefore hold
 * every listed id before binding. The target reference is the only state, and unbind may run only
 * once per binding.
 */
package com.pritefen.view;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.R;

public class OrderDetailView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null marks a binding that has already been
   * released.
   */
  private OrderDetailView target;

  /**
   * Uses the target itself as the source, so every id must be found within the target's own view
   * hierarchy.
   */
  public OrderDetailView_ViewBinding(OrderDetailView target) {
    this(target, target);
  }

  public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
    this.target = target;

    // Each lookup is independent of the others, but the first missing or mistyped id stops the
    // constructor with an exception and leaves the later fields unset.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tvPriceValue, "field 'tvPriceValue'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tvFreight, "field 'tvFreight'", TextView.class);
    target.tvFreightType = Utils.findRequiredViewAsType(source, R.id.tvFreightType, "field 'tvFreightType'", TextView.class);
    target.tvFreightValue = Utils.findRequiredViewAsType(source, R.id.tvFreightValue, "field 'tvFreightValue'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tvDiscountValue, "field 'tvDiscountValue'", TextView.class);
    target.tvGiftCard = Utils.findRequiredViewAsType(source, R.id.tvGiftCard, "field 'tvGiftCard'", TextView.class);
    target.tvgiftCardValue = Utils.findRequiredViewAsType(source, R.id.tvgiftCardValue, "field 'tvgiftCardValue'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.tvGoldValue = Utils.findRequiredViewAsType(source, R.id.tvGoldValue, "field 'tvGoldValue'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tvOrderPay, "field 'tvOrderPay'", TextView.class);
    // The untyped lookup returns a plain View with no class check, matching View-typed fields such
    // as this one. Several field names differ from their ids: mlineStatus comes from lineStatus,
    // and the m-prefixed fields below come from tv-prefixed or layout ids. The quoted text carries
    // the field name for the error message.
    target.mlineStatus = Utils.findRequiredView(source, R.id.lineStatus, "field 'mlineStatus'");
    target.rlStatus = Utils.findRequiredViewAsType(source, R.id.rlStatus, "field 'rlStatus'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.btnStatus = Utils.findRequiredViewAsType(source, R.id.btnStatus, "field 'btnStatus'", TextView.class);
    target.tvTotalUnit = Utils.findRequiredViewAsType(source, R.id.tvTotalUnit, "field 'tvTotalUnit'", TextView.class);
    target.tvPromotionPrice = Utils.findRequiredViewAsType(source, R.id.tvPromotionPrice, "field 'tvPromotionPrice'", TextView.class);
    target.rlPromotion = Utils.findRequiredViewAsType(source, R.id.rlPromotion, "field 'rlPromotion'", RelativeLayout.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tvPromotion, "field 'tvPromotion'", TextView.class);
    target.tvPromotionValue = Utils.findRequiredViewAsType(source, R.id.tvPromotionValue, "field 'tvPromotionValue'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvNewValue = Utils.findRequiredViewAsType(source, R.id.tvNewValue, "field 'tvNewValue'", TextView.class);
    target.tvSupreVip = Utils.findRequiredViewAsType(source, R.id.tvSupreVip, "field 'tvSupreVip'", TextView.class);
    target.tvSupreVipValue = Utils.findRequiredViewAsType(source, R.id.tvSupreVipValue, "field 'tvSupreVipValue'", TextView.class);
    target.mOrderNumCopy = Utils.findRequiredViewAsType(source, R.id.tvOrderNumCopy, "field 'mOrderNumCopy'", TextView.class);
    // These layout fields are support-library ConstraintLayout, so a layout that puts another
    // class at discountAmountLayout or balancePayLayout fails the type check.
    target.mDiscountAmountLayout = Utils.findRequiredViewAsType(source, R.id.discountAmountLayout, "field 'mDiscountAmountLayout'", ConstraintLayout.class);
    target.mDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tvDiscountAmount, "field 'mDiscountAmount'", TextView.class);
    target.mDiscountAmountTopLine = Utils.findRequiredView(source, R.id.discountAmountTopLine, "field 'mDiscountAmountTopLine'");
    target.mTaxes = Utils.findRequiredViewAsType(source, R.id.tvTaxes, "field 'mTaxes'", TextView.class);
    target.mTaxesValue = Utils.findRequiredViewAsType(source, R.id.tvTaxesValue, "field 'mTaxesValue'", TextView.class);
    target.mBalancePayLayout = Utils.findRequiredViewAsType(source, R.id.balancePayLayout, "field 'mBalancePayLayout'", ConstraintLayout.class);
    target.mBalancePayValue = Utils.findRequiredViewAsType(source, R.id.tvBalancePayValue, "field 'mBalancePayValue'", TextView.class);
    target.mBalancePayLine = Utils.findRequiredView(source, R.id.balancePayLine, "field 'mBalancePayLine'");
      // The full-refund pair is bound like the rest; adding a field needs a matching lookup here
      // and a matching null in unbind.
      target.tvFullRefund = Utils.findRequiredViewAsType(source, R.id.tvFullRefund, "field 'tvFullRefund'", TextView.class);
      target.tvFullRefundValue = Utils.findRequiredViewAsType(source, R.id.tvFullRefundValue, "field 'tvFullRefundValue'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailView target = this.target;
    // Reading into a local and then clearing this.target makes a second call throw instead of
    // working on an already released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the target's references to its child views, so these fields read
    // as null after unbind.
    target.tvPrice = null;
    target.tvPriceValue = null;
    target.tvFreight = null;
    target.tvFreightType = null;
    target.tvFreightValue = null;
    target.tvDiscount = null;
    target.tvDiscountValue = null;
    target.tvGiftCard = null;
    target.tvgiftCardValue = null;
    target.tvGold = null;
    target.tvGoldValue = null;
    target.tvTotal = null;
    target.tvTotalValue = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvOrderPay = null;
    target.mlineStatus = null;
    target.rlStatus = null;
    target.tvStatus = null;
    target.btnStatus = null;
    target.tvTotalUnit = null;
    target.tvPromotionPrice = null;
    target.rlPromotion = null;
    target.tvPromotion = null;
    target.tvPromotionValue = null;
    target.tvNew = null;
    target.tvNewValue = null;
    target.tvSupreVip = null;
    target.tvSupreVipValue = null;
    target.mOrderNumCopy = null;
    target.mDiscountAmountLayout = null;
    target.mDiscountAmount = null;
    target.mDiscountAmountTopLine = null;
    target.mTaxes = null;
    target.mTaxesValue = null;
    target.mBalancePayLayout = null;
    target.mBalancePayValue = null;
    target.mBalancePayLine = null;
      target.tvFullRefund = null;
      target.tvFullRefundValue = null;
  }
}
