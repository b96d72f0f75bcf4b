/*
 * Hosts the product search screen. It reads the search type and id passed by gotoActivity, builds
 * a SearchProductFragment from them, wires a SearchPresenter to that fragment and places the
 * fragment in the root layout. The activity closes itself whenever a ProductSelectMsg is
 * published, and it detaches the presenter when destroyed.
 */
package com.pritefen.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ProductSelectMsg;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.utils.YHDXUtils;

/**
 * 功能：搜索商品
 */
public class SearchActivity extends BaseActivity {

    private SearchPresenter mPresenter;
    private SearchProductFragment mSearchProductFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_product);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra "key_search" becomes the fragment's type and "key_id" becomes its select id;
        // the one-argument gotoActivity sets no "key_id", so the id arrives as null.
        mSearchProductFragment = SearchProductFragment.newInstance(getIntent().getStringExtra("key_search"),getIntent().getStringExtra("key_id"));

        // The presenter constructor calls setPresenter on the fragment, so the fragment holds its
        // presenter before the transaction below creates its view.
        mPresenter = new SearchPresenter(mSearchProductFragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_activity_root_layout, mSearchProductFragment).commit();
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_search_goods_enter));
    }

    //选择完关闭页面
    private EventHub.Subscriber<ProductSelectMsg> mProductSelectMsg = new EventHub.Subscriber<ProductSelectMsg>() {
        @Override
        public void onPublish(ProductSelectMsg msg) {
            SearchActivity.this.finish();
        }
    }.subsribe();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's pending requests tagged with the fragment, which are the
        // group-buy create and close calls.
        mPresenter.detach();
    }

    /**
     * Because super is not called, nothing is written to the bundle, so fragment state is not
     * restored after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存页面状态
    }


    public static void gotoActivity(Activity act, String key_search) {
        Intent it = new Intent(act, SearchActivity.class);
        it.putExtra("key_search", key_search);
        act.startActivity(it);
    }

    public static void gotoActivity(Activity act, String key_search, String tag) {
        Intent it = new Intent(act, SearchActivity.class);
        it.putExtra("key_search", key_search);
        it.putExtra("key_id", tag);
        act.startActivity(it);
    }

}
