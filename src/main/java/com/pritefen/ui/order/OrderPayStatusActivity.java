/*
 * Payment-status screen. It inflates its layout, binds views through ButterKnife, and sets the
 * header title in initView; its only action is closing when the back text is tapped.
 */
package com.pritefen.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.view.CommonHeadView;

public class OrderPayStatusActivity extends BaseActivity {

    CommonHeadView commonHeadView;
    ImageView ivBuy;
    TextView tvBuy;
    TextView tvDetails;
    TextView tvBack;
    private FrameLayout getLeftBtn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so bound fields exist
        // before the base class continues setup.
        setContentView(R.layout.activity_pay_status);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
@Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.buyvip_pay);

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }


    /**
     * Puts the from value under "key_from"; this class itself never reads that extra.
     */
    public static void gotoActivity(Activity activity,int from) {
        Intent intent = new Intent(activity, OrderPayStatusActivity.class);
        intent.putExtra("key_from",from);
        activity.startActivity(intent);
    }

    /**
     * Both tvDetails and tvBack clicks arrive here through the binding, but only tvBack has a
     * case, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
