/*
 * Builds a column of label/value rows and keeps the order's amounts in an OrderPriceEntity, whose
 * two-decimal strings are both displayed and read back through getters. Setters store the goods
 * price, freight and free-shipping threshold. The coupon and gift card choices arrive as messages
 * through discountMode and giftMode. calculateTotal combines all of these into the payable total,
 * pushes it to the pay views and notifies the listener. The setters only store values and redraw
 * rows, so calculateTotal must run after them before the total reflects them. All arithmetic goes
 * through dec, which reads empty or unparseable text as zero, and money, which rounds to two
 * places.
 */
package com.pritefen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.common.event.msg.DiscountUtilsMsg;
import com.pritefen.common.event.msg.GiftCardMsg;
import com.pritefen.common.event.msg.OrderGoldCheckMsg;
import com.pritefen.protocol.entity.DiscountSelectEntity;
import com.pritefen.protocol.entity.GiftSelectEntity;
import com.pritefen.protocol.entity.OrderPriceEntity;
import com.pritefen.protocol.entity.Product;
import com.pritefen.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.protocol.entity.TotalEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.ui.order.adapter.OrderMerchandiseSpecificationAdapter;
import com.pritefen.utils.YHDXUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Price block of the order confirmation: goods, freight, promotions, coupon, gift card and gold,
 * and the payable total that it hands to the pay bar. Amounts travel as strings; gold counts one
 * yuan per coin.
 */
public class ViewOrderAffrimBar extends LinearLayout {

    /**
     * Told the new amount whenever the coupon, the gift card or the gold use changes.
     */
    public interface OrderEditChange {
        void discountChange(String total);

        void giftCardChange(String total);

        void goldChange(String total);
    }

    /**
     * Mirrors the gold checkbox. It is set by a tap and by setGoldCheckedStatus, and passed to the
     * coupon chooser on the cart path.
     */
    public boolean isGoldChecked;

    /**
     * Its fregiht, discount and giftcard fields are inputs to calculateTotal; goldCount, gold and
     * total are written by it.
     */
    private final OrderPriceEntity mPrice = new OrderPriceEntity();
    /**
     * Goods amount that both the free-shipping rule and the payable total start from; resetData
     * sets it back to 0.00.
     */
    private String mProductPrice = "0.00";
    private String mAddressFreight = "0.00";
    /**
     * Under calculateFregiht the default "0" charges no freight until a caller sets a threshold.
     */
    private String mFreeShippingAmount = "0";
    /**
     * Only "1" allows a coupon; any other value, including null, blocks the chooser and keeps the
     * unavailable text.
     */
    private String mCanUseCoupon = "1";
    private String mTagId;
    private String mGiftCardIds = "";
    /**
     * Coins held. They cap the gold deducted in calculateTotal and are written back into the gold
     * row when gold is unchecked.
     */
    private int mTotalGold;
    /**
     * True sends selectCoupon down the cart path, false down the buy-now path.
     */
    private boolean mShopType;
    private ShoppingCartOrderEntity mShoppingCartOrderEntity;
    /**
     * Coupon last applied by discountMode, handed back to the chooser; null while no coupon
     * applies.
     */
    private RespDiscountInfoEntity.DiscountInfoEntity mCurrentDiscount;
    private OrderMerchandiseSpecificationAdapter mSpecificationAdapter;
    private OrderSubimtWalletView mOrderSubimtView;
    private PaySelectView mSelectSubimtView;
    private OrderEditChange mOrderEditChange;

    private TextView mTotalMoneyValue;
    private TextView mFreightValue;
    private TextView mNewValue;
    private TextView mSvipValue;
    private TextView mPromotionValue;
    private TextView mSatisfyValue;
    private TextView mCouponValue;
    private TextView mGiftCardValue;
    private TextView mGoldValue;
    private TextView mTotalValue;
    private CheckBox mGoldCheck;

    public ViewOrderAffrimBar(Context context) {
        this(context, null);
    }

    public ViewOrderAffrimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        mTotalMoneyValue = row("商品金额");
        mFreightValue = row("运费");
        mNewValue = row("新人专享");
        mSvipValue = row("会员优惠");
        mPromotionValue = row("促销优惠");
        mSatisfyValue = row("满减优惠");
        mCouponValue = row("优惠券");
        mGiftCardValue = row("礼品卡");
        mGoldValue = row("金币");
        mGoldCheck = new CheckBox(context);
        // Stays disabled until setGold receives a positive count.
        mGoldCheck.setEnabled(false);
        ((LinearLayout) mGoldValue.getParent()).addView(mGoldCheck);
        mTotalValue = row("合计");
        mTotalValue.setTextColor(Color.parseColor("#991F5C"));
        ((View) mCouponValue.getParent()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectCoupon();
            }
        });
        ((View) mGiftCardValue.getParent()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift card base is goods plus freight minus the applied coupon: with 110.00
                // from getMerchandiseFregihtTotal and a 20.00 coupon it passes 90.00. The view
                // must sit in an Activity for the cast.
                GiftCardManagerActivity.gotoActivity((Activity) getContext(), true,
                        money(dec(getMerchandiseFregihtTotal()).subtract(dec(mPrice.discount))), mGiftCardIds);
            }
        });
        mGoldCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flag and an event change here; the payable total moves only when
                // calculateTotal next runs.
                isGoldChecked = mGoldCheck.isChecked();
                new OrderGoldCheckMsg(isGoldChecked).publish();
            }
        });
        // Runs after every row and the checkbox exist, since resetData writes to the rows and
        // calculateTotal touches mGoldCheck.
        resetData();
    }

    /**
     * Returns the value view, whose parent is the row, so showMinus, setPrductEntity and the click
     * handlers reach the whole row through getParent.
     */
    private TextView row(String label) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = YHDXUtils.dip2px(15);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        labelView.setTextColor(Color.parseColor("#333333"));
        row.addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView value = new TextView(getContext());
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        value.setTextColor(Color.parseColor("#333333"));
        row.addView(value);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return value;
    }

    private void selectCoupon() {
        if (!"1".equals(mCanUseCoupon)) {
            return;
        }
        // The coupon base is goods plus freight, before any coupon, gift card or gold.
        String couponBase = getMerchandiseFregihtTotal();
        if (mShopType) {
            DiscountManagerActivity.gotoActivityFromCart((Activity) getContext(), true, true, couponBase,
                    mShoppingCartOrderEntity, mCurrentDiscount, isGoldChecked);
        } else {
            DiscountManagerActivity.gotoActivityFromRightNow((Activity) getContext(), true, couponBase, mTagId,
                    mCanUseCoupon, mCurrentDiscount);
        }
    }

    static BigDecimal dec(String value) {
        try {
            // Null, empty or unparseable text becomes zero, so a bad value reads as 0 instead of
            // throwing.
            return TextUtils.isEmpty(value) ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal value) {
        // HALF_UP to two places: 12.345 gives "12.35" and 7 gives "7.00"; toPlainString avoids
        // exponent form.
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private void showMinus(TextView view, String amount) {
        BigDecimal value = dec(amount);
        ((View) view.getParent()).setVisibility(value.signum() > 0 ? VISIBLE : GONE);
        view.setText("-¥" + money(value));
    }

    public void setOrderEditChange(OrderEditChange orderEditChange) {
        mOrderEditChange = orderEditChange;
    }

    public void setShopType(boolean shopType) {
        mShopType = shopType;
    }

    public void setShoppingCartOrderEntity(ShoppingCartOrderEntity entity) {
        mShoppingCartOrderEntity = entity;
    }

    /**
     * Gift card goods and goods that return their whole price take neither coupon nor gift card.
     */
    public void setPrductEntity(Product product) {
        // A null product keeps both rows visible.
        boolean noDeduction = product != null && (product.isGiftCard == 1 || product.merchandiseTypeAllReturn == 1);
        ((View) mCouponValue.getParent()).setVisibility(noDeduction ? GONE : VISIBLE);
        ((View) mGiftCardValue.getParent()).setVisibility(noDeduction ? GONE : VISIBLE);
    }

    public void setTagId(String tagId) {
        mTagId = tagId;
    }

    public void setCanUseCoupon(String canUseCoupon) {
        mCanUseCoupon = canUseCoupon;
        // Passing "1" later does not clear this text; discountMode rewrites it.
        if (!"1".equals(canUseCoupon)) {
            mCouponValue.setText("不可使用优惠券");
        }
    }

    public void setSpecificationAdapter(OrderMerchandiseSpecificationAdapter adapter) {
        mSpecificationAdapter = adapter;
    }

    public void setOrderSubimtView(OrderSubimtWalletView orderSubimtView) {
        mOrderSubimtView = orderSubimtView;
    }

    public void setSelectSubimtView(PaySelectView selectSubimtView) {
        mSelectSubimtView = selectSubimtView;
    }

    public void setFreeShippingAmount(String freeShippingAmount) {
        mFreeShippingAmount = freeShippingAmount;
    }

    /**
     * Goods amount before promotions, as shown.
     */
    public void setTotalMoney(String totalMoney) {
        mTotalMoneyValue.setText("¥" + money(dec(totalMoney)));
    }

    /**
     * Goods amount after promotions (a buy-now order's before its full reduction, which
     * getMerchandiseFregihtTotal takes off); the base of every further deduction.
     */
    public void setProductPrice(String productPrice) {
        mProductPrice = productPrice;
        // The freight shown depends on the goods amount through the threshold, so it is redrawn
        // here.
        showFreight();
    }

    public void setPromotionTotal(String promotionTotal) {
        showMinus(mPromotionValue, promotionTotal);
    }

    public void setFreight(String freight) {
        mPrice.fregiht = money(dec(freight));
        showFreight();
    }

    /**
     * Same as setFreight.
     */
    public void setFregihtValue(String freight) {
        setFreight(freight);
    }

    /**
     * Freight of the chosen address, the freight of the goods before the free-shipping rule.
     */
    public void setAddressFreight(String freight) {
        // Not drawn here; calculateFregihtTotal hands it out later.
        mAddressFreight = money(dec(freight));
    }

    private void showFreight() {
        String freight = calculateFregiht(mFreeShippingAmount, mProductPrice, mPrice.fregiht);
        // Zero freight shows the free-shipping text instead of ¥0.00.
        mFreightValue.setText(dec(freight).signum() > 0 ? "¥" + freight : "免运费");
    }

    public void setdiscountDetail(String newAmount, String svipAmount, String promotionAmount, String satisfyAmount) {
        showMinus(mNewValue, newAmount);
        showMinus(mSvipValue, svipAmount);
        // This writes the same promotion row as setPromotionTotal; whichever call comes later
        // wins.
        showMinus(mPromotionValue, promotionAmount);
        showMinus(mSatisfyValue, satisfyAmount);
    }

    public void setSatifyAmount(String satisfyAmount) {
        // Stored only; the satisfy row is drawn by setdiscountDetail and setCount.
        mPrice.mSatisFy = money(dec(satisfyAmount));
    }

    public String getSatisFyTotal() {
        return mPrice.mSatisFy;
    }

    /**
     * The free-shipping rule: a threshold below 0 always charges the freight, 0 never does, and a
     * positive threshold charges it while the goods amount stays below the threshold.
     */
    public String calculateFregiht(String freeShippingAmount, String totalPrice, String fregihtTotal) {
        int rule = dec(freeShippingAmount).signum();
        // && binds tighter than ||. Example: threshold 99, goods 80 and freight 10 charge "10.00";
        // goods 120 give "0.00"; a threshold of -1 always charges.
        if (rule < 0 || rule > 0 && dec(totalPrice).compareTo(dec(freeShippingAmount)) < 0) {
            return money(dec(fregihtTotal));
        }
        return "0.00";
    }

    /**
     * Freight of the chosen goods: the address freight while any piece is chosen.
     */
    public String calculateFregihtTotal(TotalEntity total) {
        // A null total or a count of zero means no freight.
        return total != null && total.totalCount > 0 ? mAddressFreight : "0.00";
    }

    /**
     * Goods after promotions plus the freight that applies. The cart's goods amount comes with the
     * full reduction taken off; a buy-now order's (from the specification list) before it, so it is
     * taken off here.
     */
    public String getMerchandiseFregihtTotal() {
        // With no adapter nothing is subtracted. The freight rule tests mProductPrice before the
        // reduction: product 200.00, reduction 30.00, freight 10.00 and threshold 199 give 170.00
        // with no freight, although 170 is below 199.
        BigDecimal goods = dec(mProductPrice).subtract(dec(mSpecificationAdapter == null ? "0" : mSpecificationAdapter.getTotal().promotionSatifyTotal));
        return money(goods.add(dec(calculateFregiht(mFreeShippingAmount, mProductPrice, mPrice.fregiht))));
    }

    /**
     * Types 2 (no coupon for these goods), 3 (choice withdrawn) and 5 (chosen not to use) end in
     * no coupon; otherwise the last coupon of the list applies with the message's amount.
     */
    public DiscountSelectEntity discountMode(DiscountUtilsMsg msg, DiscountSelectEntity selectEntity) {
        DiscountSelectEntity entity = new DiscountSelectEntity();
        // A null or empty list, or an amount that is not positive, also ends in no coupon,
        // whatever the type.
        boolean none = msg.typeDiscount == 2 || msg.typeDiscount == 3 || msg.typeDiscount == 5
                || msg.list == null || msg.list.isEmpty() || dec(msg.moneyAmount).signum() <= 0;
        if (none) {
            mCurrentDiscount = null;
            entity.userCouponId = "";
            mPrice.discount = "0.00";
            if (!"1".equals(mCanUseCoupon)) {
                mCouponValue.setText("不可使用优惠券");
            } else if (!TextUtils.isEmpty(msg.typeMsg)) {
                mCouponValue.setText(msg.typeMsg);
            } else {
                // A positive countValue is shown as given, so "3" shows 3 available.
                mCouponValue.setText(dec(msg.countValue).signum() > 0 ? msg.countValue + "张可用" : "无可用优惠券");
            }
        } else {
            // The last entry is taken as the applied coupon.
            mCurrentDiscount = msg.list.get(msg.list.size() - 1);
            entity.userCouponId = mCurrentDiscount.couponId;
            mPrice.discount = money(dec(msg.moneyAmount));
            mCouponValue.setText("-¥" + mPrice.discount);
        }
        entity.currentDiscountEntity = mCurrentDiscount;
        if (mOrderEditChange != null) {
            // The listener gets the coupon amount itself; the payable total changes only once
            // calculateTotal runs.
            mOrderEditChange.discountChange(mPrice.discount);
        }
        return entity;
    }

    public String getDiscountMoney() {
        return mPrice.discount;
    }

    public GiftSelectEntity giftMode(GiftCardMsg msg) {
        GiftSelectEntity entity = new GiftSelectEntity();
        entity.giftCardIds = msg.cardIds == null ? "" : msg.cardIds;
        entity.giftCardMoney = money(dec(msg.totalBalance));
        mPrice.giftcard = entity.giftCardMoney;
        mGiftCardIds = entity.giftCardIds;                                    // the chooser opens with these ticked, on either order screen
        if (dec(entity.giftCardMoney).signum() > 0) {
            mGiftCardValue.setText("-¥" + entity.giftCardMoney);
        } else {
            // With a zero balance the first text shows only when the message says empty and
            // carries no list; otherwise the second text shows.
            mGiftCardValue.setText(msg.isEmpty && (msg.list == null || msg.list.isEmpty()) ? "无可用礼品卡" : "不使用礼品卡");
        }
        if (mOrderEditChange != null) {
            // The listener gets the gift card amount, not a total.
            mOrderEditChange.giftCardChange(entity.giftCardMoney);
        }
        return entity;
    }

    public void setGiftCardIds(String giftCardIds) {
        mGiftCardIds = giftCardIds;
    }

    public String getGiftCardValue() {
        return mPrice.giftcard;
    }

    public void setGold(int gold) {
        mTotalGold = gold;
        // Zero or a negative count disables the box but does not uncheck it.
        mGoldCheck.setEnabled(gold > 0);
        mGoldValue.setText(gold > 0 ? "共" + gold + "金币" : "暂无金币");
    }

    public void setGoldCheckedStatus(boolean checked) {
        isGoldChecked = checked;
        // setChecked does not fire the box's click listener, so no OrderGoldCheckMsg is sent from
        // here.
        mGoldCheck.setChecked(checked);
    }

    /**
     * Gold used by the last calculation, in whole coins.
     */
    public String getEditGold() {
        return mPrice.goldCount;
    }

    /**
     * Payable = goods after promotions + freight - coupon - gift card - gold, never below 0. Gold
     * covers whole yuan up to the coins held. With isRefresh the pay bars get the new total.
     */
    public void calculateTotal(boolean isRefresh, boolean goldChecked) {
        setGoldCheckedStatus(goldChecked);
        // The deductions come from the last discountMode and giftMode calls, or their reset
        // values.
        BigDecimal total = dec(getMerchandiseFregihtTotal()).subtract(dec(mPrice.discount)).subtract(dec(mPrice.giftcard));
        if (total.signum() < 0) {
            total = BigDecimal.ZERO;
        }
        int gold = 0;
        if (goldChecked) {
            // Only whole yuan: total 85.60 with 50 coins uses 50 and leaves 35.60; with 200 coins
            // it uses 85 and leaves 0.60.
            gold = Math.min(mTotalGold, total.setScale(0, RoundingMode.DOWN).intValue());
            total = total.subtract(new BigDecimal(gold));
        }
        // Written even when unchecked, so getEditGold then returns "0".
        mPrice.goldCount = String.valueOf(gold);
        mPrice.gold = money(new BigDecimal(gold));
        mPrice.total = money(total);
        if (goldChecked) {
            mGoldValue.setText("-¥" + mPrice.gold);
        } else {
            // Restores the coin count text that the minus amount replaced.
            setGold(mTotalGold);
        }
        showFreight();
        mTotalValue.setText("¥" + mPrice.total);
        if (isRefresh) {
            if (mOrderSubimtView != null) {
                mOrderSubimtView.setData(mPrice.total);
            }
            if (mSelectSubimtView != null) {
                mSelectSubimtView.setTotal(mPrice.total);
            }
        }
        if (mOrderEditChange != null) {
            // The listener is called on every calculation, refresh or not, with the payable total.
            mOrderEditChange.goldChange(mPrice.total);
        }
    }

    /**
     * Back to nothing chosen: no goods amount, no deductions.
     */
    public void resetData() {
        mProductPrice = "0.00";
        mPrice.discount = "0.00";
        mPrice.giftcard = "0.00";
        mCurrentDiscount = null;
        setTotalMoney("0");
        setdiscountDetail("0", "0", "0", "0");
        mCouponValue.setText("");
        mGiftCardValue.setText("");
        // Keeps the current gold choice and pushes the result to the pay views. Freight and
        // threshold are kept, so the new total can still carry freight.
        calculateTotal(true, isGoldChecked);
    }

    public void addOption(Product.IntgMerchTypeList item, int count) {
        // Both directions store the count the same way.
        setCount(item, count);
    }

    public void reduceOption(Product.IntgMerchTypeList item, int count) {
        setCount(item, count);
    }

    private void setCount(Product.IntgMerchTypeList item, int count) {
        item.editCount = count;
        if (mSpecificationAdapter != null) {
            mSpecificationAdapter.updateView();
            TotalEntity total = mSpecificationAdapter.getTotal();               // the new count's amounts, before the order screen recalculates
            setTotalMoney(total.totalPrice);
            // Also moves the goods base and redraws the freight; the payable total is not
            // recalculated here.
            setProductPrice(total.totalPrice);
            showMinus(mSatisfyValue, total.promotionSatifyTotal);
        }
    }
}
