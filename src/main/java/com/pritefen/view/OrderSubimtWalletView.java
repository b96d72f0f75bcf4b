package com.pritefen.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.engine.BalancepayEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.utils.YHDXUtils;

import java.math.BigDecimal;

/**
 * Pay bar with the payable total and two buttons: pay from the wallet balance or by WeChat. A
 * balance payment gets the balance discount (a rate between 0 and 1) and needs enough balance.
 */
public class OrderSubimtWalletView extends LinearLayout {

    private TextView mTotalText;
    private LinearLayout mButtons;
    private TextView mWalletPay;
    private TextView mWechatPay;
    private String mTotal = "0.00";
    private int mOrderFrom;

    public OrderSubimtWalletView(Context context) {
        this(context, null);
    }

    public OrderSubimtWalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int padding = YHDXUtils.dip2px(15);
        mTotalText = new TextView(context);
        mTotalText.setPadding(padding, 0, 0, 0);
        mTotalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTotalText.setTextColor(Color.parseColor("#991F5C"));
        addView(mTotalText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mButtons = new LinearLayout(context);
        addView(mButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mWalletPay = button("余额支付", Color.parseColor("#333333"));
        mWechatPay = button("微信支付", Color.parseColor("#991F5C"));
        setData(mTotal);
    }

    private TextView button(String text, int background) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        int padding = YHDXUtils.dip2px(15);
        view.setPadding(padding, padding, padding, padding);
        mButtons.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /**
     * 1 on the order confirmation, 2 on the order detail; it names the tracked taps.
     */
    public void setOrderFrom(int orderFrom) {
        mOrderFrom = orderFrom;
    }

    public void setData(String total) {
        mTotal = ViewOrderAffrimBar.money(ViewOrderAffrimBar.dec(total));
        mTotalText.setText("实付款：¥" + mTotal);
    }

    public String getTotal() {
        return mTotal;
    }

    public void setPayClick(OnClickListener walletPay, OnClickListener wechatPay) {
        mWalletPay.setOnClickListener(walletPay);
        mWechatPay.setOnClickListener(wechatPay);
    }

    public void walletPayEnabled(boolean enabled) {
        mWalletPay.setEnabled(enabled);
    }

    public void weachtPayEnabled(boolean enabled) {
        mWechatPay.setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        walletPayEnabled(enabled);
        weachtPayEnabled(enabled);
    }

    /**
     * The buttons, which a condition view may hide while the order cannot be placed.
     */
    public View getfocusView() {
        return mButtons;
    }

    public String discountPrice() {
        return discountPrice(mTotal);
    }

    /**
     * The price paid from the balance: the price times the balance discount rate when the rate
     * lies between 0 and 1, else the price itself.
     */
    public String discountPrice(String price) {
        BigDecimal value = ViewOrderAffrimBar.dec(price);
        ReseBalancepayEntity.Entity balance = BalancepayEngine.getInstante().getBalancepayEntity();
        if (balance != null) {
            BigDecimal rate = ViewOrderAffrimBar.dec(balance.balancediscount);
            if (rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0) {
                value = value.multiply(rate);
            }
        }
        return ViewOrderAffrimBar.money(value);
    }

    /**
     * Whether the loaded wallet balance covers the balance price; false while none is loaded.
     */
    public boolean checkBalance() {
        ReseBalancepayEntity.Entity balance = BalancepayEngine.getInstante().getBalancepayEntity();
        return balance != null && ViewOrderAffrimBar.dec(balance.withdrawAmount).compareTo(ViewOrderAffrimBar.dec(discountPrice())) >= 0;
    }

    public void balancepayFewClickTrack() {
        InformationStatisticsEngine.getInstante().clickTrack(trackPage() + "余额不足");
    }

    public void balancepayPayClickTrack() {
        InformationStatisticsEngine.getInstante().clickTrack(trackPage() + "余额支付");
    }

    private String trackPage() {
        return mOrderFrom == 2 ? "订单详情-" : "确认订单-";
    }
}
