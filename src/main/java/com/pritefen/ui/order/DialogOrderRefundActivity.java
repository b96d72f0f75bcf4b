/*
 * Shows refund details passed in as Intent extras. Each gotoActivity overload packs money, status
 * and info into the Intent, and the first also adds an account. initData reads them back, formats
 * each through a string resource and sets it on its TextView. The tv_know button, wired by the
 * binding, closes the screen through onViewClicked.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.utils.YHDXUtils;

public class DialogOrderRefundActivity extends BaseActivity {
    TextView tvTitle;
    TextView tvMoney;
    TextView tvAccount;
    TextView orderStatus;
    TextView orderInfo;
    RelativeLayout commpleteQrcodeLayout;
    LinearLayout commpleteMaxLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_refund_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();

        // These keys must match the ones gotoActivity writes; an extra that was never put comes
        // back as null.
        String money = getIntent().getStringExtra("key_money");
        String account = getIntent().getStringExtra("key_account");
        String status = getIntent().getStringExtra("key_status");
        String info = getIntent().getStringExtra("key_info");
        getIntent().getIntExtra("type", 0);
        tvMoney.setText(YHDXUtils.getFormatResString(R.string.order_refund_money, money));
        // The second gotoActivity overload never puts key_account, so that path always arrives
        // here with null and the account line is hidden.
        if (account == null) {
            tvAccount.setVisibility(View.GONE);
        } else {
            tvAccount.setText(YHDXUtils.getFormatResString(R.string.order_refund_account, account));
        }
        orderStatus.setText(YHDXUtils.getFormatResString(R.string.order_refund_status, status));
        orderInfo.setText(YHDXUtils.getFormatResString(R.string.order_refund_info, info));


    }

    public static void gotoActivity(Activity activity, String money, String account, String status, String info) {
        Intent intent = new Intent(activity, DialogOrderRefundActivity.class);
        intent.putExtra("key_money", money);
        intent.putExtra("key_account", account);
        intent.putExtra("key_status", status);
        intent.putExtra("key_info", info);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other overload, this one sends a type extra and no account.
     */
    public static void gotoActivity(Activity activity, String money, String status, String info, int type) {
        Intent intent = new Intent(activity, DialogOrderRefundActivity.class);
        intent.putExtra("key_money", money);
        intent.putExtra("key_status", status);
        intent.putExtra("key_info", info);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    /**
     * Called by the binding's debounced listener on tv_know.
     */
    public void onViewClicked() {
        finish();
    }
}
