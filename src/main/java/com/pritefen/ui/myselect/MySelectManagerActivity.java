/*
 * Shows the owner's shop: a header with user info and a description, above three paged tabs
 * (recommend, category, sales). The activity holds the single presenter. Each tab fragment
 * requests pages through load(), and the presenter's complete callbacks convert responses into
 * ProductLine rows and route them to the tab at that index through show(). Pull-to-refresh reloads
 * the header and the visible tab. Group create and close requests go straight to RequestHandler
 * and report back to the tab whose hashCode was passed as the tag.
 */
package com.pritefen.ui.myselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;

import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.MySelectHeaderView;
import com.pritefen.view.scrollableLayout.ScrollableLayout;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 我的精选店铺：头部为店主信息与个性签名，下方「推荐 / 分类 / 销量」三个商品页签，可开团、关团
 */
public class MySelectManagerActivity extends BaseActivity implements MySelectContract.View, PtrHandler, ViewPager.OnPageChangeListener {

    MySelectHeaderView mTopview;
    SlidingTabLayout mStlStick;
    ViewPager mVpScroll;
    ScrollableLayout mSlRoot;
    PtrClassicFrameLayout mPflRoot;
    LoadingView mLoadingView;
    private MySelectContract.Presenter mPresenter;
    /**
     * Always three tabs, with the list index equal to the tab type. The pager adapter, show() and
     * findFragment all read this same list.
     */
    private final List<MySelectListFragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myselect_manager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MySelectPresenter(this);
        mTopview.setContext(this);
        for (int i = 0; i < 3; i++) {
            // After recreation, the FragmentManager restores pager fragments under
            // FragmentPagerAdapter's "android:switcher:<pager id>:<position>" tag. Reusing them
            // sends responses to the fragments actually on screen instead of to new,
            // never-attached ones.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("android:switcher:" + mVpScroll.getId() + ":" + i);
            mFragments.add(restored instanceof MySelectListFragment ? (MySelectListFragment) restored : MySelectListFragment.newInstance(i));
        }
        mStlStick.setTitle(Arrays.asList(getString(R.string.myselect_item_recommend),
                getString(R.string.myselect_item_classify), getString(R.string.myselect_item_sales)));
        // With three pages, a limit of 2 keeps every tab's fragment alive, so each keeps its rows
        // and can receive show() at any time.
        mVpScroll.setOffscreenPageLimit(2);
        mVpScroll.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mVpScroll.addOnPageChangeListener(this);
        mStlStick.setViewPager(mVpScroll);
        // The scrollable layout starts bound to tab 0 and follows page changes in onPageSelected.
        mSlRoot.getHelper().setCurrentScrollableContainer(mFragments.get(0));
        mPflRoot.setLastUpdateTimeRelateObject(this);
        mPflRoot.setPtrHandler(this);
        // The pull header stays visible until refreshComplete is called from show() or
        // showErrorView.
        mPflRoot.setKeepHeaderWhenRefresh(true);
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads only the header info; the tabs request their own pages.
                mLoadingView.prepareLoading().show();
                mPresenter.loadMySelectInfo();
            }
        });
        mLoadingView.prepareLoading().show();
        // First load of the header; each tab's first page is requested from its own onCreateView.
        mPresenter.loadMySelectInfo();
    }

    /**
     * Loads page refresh/next of tab type (0 推荐, 1 分类, 2 销量).
     */
    public void load(int type, boolean refresh) {
        // Type 0 is recommend and 1 is category; 2, or any other value, loads the sales list.
        if (type == 0) {
            mPresenter.loadMySelectLeaderrecommend(refresh);
        } else if (type == 1) {
            mPresenter.loadMySelectLeadercategorylist(refresh);
        } else {
            mPresenter.loadMySelectLeaderlist(refresh, "sales");
        }
    }

    public void refreshComplete() {
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }

    private void show(int type, boolean refresh, boolean hasMore, List<ProductLine> rows) {
        // The pull spinner stops on any tab's response, even when the refresh was started for
        // another tab.
        refreshComplete();
        mFragments.get(type).show(refresh, hasMore, rows);
    }

    @Override
    public void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity mUser) {
        mLoadingView.hide();
        mTopview.refreshShow(mUser);
    }

    @Override
    public void completeEditdescription(RespEditdescriptionEntity respEditdescriptionEntity) {
        mTopview.updateDescription(respEditdescriptionEntity.edit);
    }

    @Override
    public void completeLeaderrecommend(boolean refresh, boolean bottomVisibility, RespMySelectRecommentdEntity.MySelectRecommentdEntity entity) {
        // Each recommend layout is flattened into one or more ProductLines. A null entity still
        // sends an empty list, so the tab's refresh and hasMore state are updated.
        List<ProductLine> rows = new ArrayList<>();
        if (entity != null) {
            for (RespMySelectRecommentdEntity.Recommendlayout layout : entity.data) {
                rows.addAll(ProductLine.builder(layout));
            }
        }
        show(0, refresh, bottomVisibility, rows);
    }

    @Override
    public void completeLeadercategorylist(boolean refresh, boolean bottomVisibility, RespLeadercategorylistEntity.LeadercategorylistEntity resp) {
        // A null response becomes an empty row list rather than skipping the tab.
        show(1, refresh, bottomVisibility, resp == null ? new ArrayList<ProductLine>() : ProductLine.builder(resp));
    }

    @Override
    public void completeLaderSales(boolean refresh, boolean bottomVisibility, RespLeaderSalesEntity.LeaderSalesEntity resp) {
        show(2, refresh, bottomVisibility, resp == null ? new ArrayList<ProductLine>() : ProductLine.builder(resp.data));
    }

    /**
     * Opens a group for merchandiseid from grouponruleid; tag is the hashCode of the tab that asked.
     */
    public void create(final String tag, String grouponruleid, final String merchandiseid, boolean isShare) {
        // Success needs a succeeded status, code equal to Constants.COMPLETE and non-null data.
        // The success toast shows even if no tab matches the tag, in which case nothing reloads.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(grouponruleid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                    BusinessUtils.createSucceedToast();
                    MySelectListFragment fragment = findFragment(tag);
                    if (fragment != null) {
                        fragment.completeCreategroupon(String.valueOf(entity.data.grouponid), 0, merchandiseid, true, entity.msg);
                    }
                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }

    /**
     * Like create, but success needs only a succeeded status and the COMPLETE code; data is not
     * read. The tag is a tab's hashCode as text.
     */
    public void close(final String tag, final String grouponid, String merchandiseid, boolean isShare) {
        getLoadingDialog().show();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(grouponid, merchandiseid), new HttpTaskListener<RespClosegrouponEntity>(RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity entity, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    BusinessUtils.closeSucceedToast();
                    MySelectListFragment fragment = findFragment(tag);
                    if (fragment != null) {
                        fragment.completeClosegroupon(grouponid, entity.msg);
                    }
                } else {
                    BusinessUtils.closeFailToast();
                }
            }
        }, this);
    }

    /**
     * A linear search over the three tabs, comparing the tag with each fragment's hashCode as
     * text. It returns null when none matches.
     */
    private MySelectListFragment findFragment(String tag) {
        for (MySelectListFragment fragment : mFragments) {
            if (TextUtils.equals(tag, String.valueOf(fragment.hashCode()))) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The header's edit opens MyEditActivity (request 101); the new description is saved here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 that carries data is saved; the description is read
        // from the "key_edit_conent" extra and sent through the presenter.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            mPresenter.editdescription(data.getStringExtra("key_edit_conent"));
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the scrollable layout allows it and the content can be pulled
        // down.
        return mSlRoot.isCanPullToRefresh() && PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Reloads the header info and the first page of the visible tab only; the other tabs keep
        // their rows.
        mPresenter.loadMySelectInfo();
        mFragments.get(mVpScroll.getCurrentItem()).pullToRefresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the scrollable layout tracking the list of the tab now shown.
        mSlRoot.getHelper().setCurrentScrollableContainer(mFragments.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void setPresenter(MySelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showMessage(String s) {
        ToastUtils.showToast(s);
    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {
        // The spinner is always stopped. The full-screen error prompt appears only when the header
        // never received an entity, so a failed reload keeps the loaded screen.
        refreshComplete();
        if (mTopview.getEntity() == null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void alertMessage(String idtitle, String idmsg, String iOK, String iCancel) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so later responses are not delivered to this destroyed view.
        detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MySelectManagerActivity.class));
    }
}
