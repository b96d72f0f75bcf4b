/*
 * Compound row that inflates a header layout into itself and binds an icon, a market label and an
 * amount label through ButterKnife. setSum fills the two labels and passes the price through a
 * formatted string resource.
 */
package com.pritefen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class MarketSumView extends LinearLayout {
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvMarket)
    TextView tvMarket;
    @BindView(R.id.tvMoney)
    TextView tvMoney;

    public MarketSumView(Context context) {
        this(context, null);
    }

    public MarketSumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketSumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //加载界面
    private void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_taskorderdetails_header, this);
        // Binding has to happen after inflation, since it looks the three annotated views up
        // inside the tree just added.
        ButterKnife.bind(this, rootView);
    }

    public void setSum(String market, String price) {
        tvMarket.setText(market);
        // Price is inserted into the share_prices format string rather than shown raw.
        tvMoney.setText(YHDXUtils.getFormatResString(R.string.share_prices, price));
    }
}
