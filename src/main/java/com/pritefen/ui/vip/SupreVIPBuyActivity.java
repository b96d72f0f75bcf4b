/*
 * Lets the user pick one member product specification and then moves on to OrderActivity to order
 * it. load fetches the product list with RequestHandler.vipMerchandise, tagged with this activity
 * so onDestroy can cancel it, and fills OrderSpecificationAdapter. buy passes on the saved reply
 * in mEntity and the adapter's selected row. The key_type extra only picks the title here, and
 * that title is handed to the order page.
 */
package com.pritefen.ui.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.order.adapter.OrderSpecificationAdapter;
import com.pritefen.view.LoadingView;

/**
 * 开通超级会员(key_type 1)/选手(2)：列出会员商品规格，选一个后进入会员下单页（OrderActivity from 1），
 * 支付在下单页完成。
 */
public class SupreVIPBuyActivity extends BaseActivity {
    private ListView lvList;
    private TextView tvBuy;
    private LoadingView mLoadingView;
    private OrderSpecificationAdapter mAdapter;
    private ReseVIPMerchadniseEntity mEntity;
    /**
     * 1 or 2 from key_type; 1 when the extra is missing.
     */
    private int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_supre_vip_buy_layout);
        lvList = (ListView) findViewById(R.id.lvList);
        tvBuy = (TextView) findViewById(R.id.tvVipBuy);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mType = getIntent().getIntExtra("key_type", 1);
        mHeadView.setTitle(mType == 1 ? R.string.vip_supre_pay : R.string.vip_zxs_pay);
        mAdapter = new OrderSpecificationAdapter(this, null, "");
        lvList.setAdapter(mAdapter);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row only marks it; ordering waits for the buy button.
                mAdapter.setSelect(position);
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt's action reloads only when it shows the refresh text; with any other
                // text a tap does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        load();
    }

    private void load() {
        mLoadingView.prepareLoading().show();
        RequestHandler.vipMerchandise(new ReqVipMerchandiseEntity(), new HttpTaskListener<ReseVIPMerchadniseEntity>(ReseVIPMerchadniseEntity.class) {
            @Override
            public void onResponse(ReseVIPMerchadniseEntity entity, ResponseStatus status) {
                // Success needs all three: a successful transport status, the COMPLETE code and a
                // data body. Otherwise the error prompt appears and the server message is shown as
                // a toast.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    mLoadingView.hide();
                    mEntity = entity;
                    mAdapter.update(entity.data.intgMerchTypeList);
                    mAdapter.setSelect();
                } else {
                    mLoadingView.prepareIOErrPrompt().show();
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, this);
    }

    private void buy() {
        ReseVIPMerchadniseEntity.IntgMerchTypeList selected = mAdapter.getData();
        // Stops ordering before the list has loaded or when no row is chosen.
        if (mEntity == null || selected == null) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        // 1 is the from value for member orders. The whole reply, the title and the chosen
        // merchTypeId go along.
        OrderActivity.gotoActivity(this, 1, mEntity, mHeadView.getTitle(), selected.merchTypeId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity; load passes this as the tag.
        RequestHandler.cancalTag(this);
    }

    public static void gotoActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, SupreVIPBuyActivity.class);
        intent.putExtra("key_type", type);
        activity.startActivity(intent);
    }
}
