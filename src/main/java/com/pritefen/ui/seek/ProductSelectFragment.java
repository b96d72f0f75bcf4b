/*
 * Reads categoryId and id from its arguments in onCreate, then on view creation asks the presenter
 * for the category list while the LoadingView shows progress. completeNavigation turns that list
 * into one child fragment per category, each with its own SelectPresenter, fills the pager and the
 * tab strip, and opens the requested category. An empty result shows the empty prompt, a failure
 * the error prompt, and the retry action asks for the categories again. setPresenter has to come
 * before onCreateView, since initData calls the presenter at once.
 */
package com.pritefen.ui.seek;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.message.adapter.FragmentAdapter;
import com.pritefen.ui.select.SelectContract;
import com.pritefen.ui.select.SelectPresenter;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择关联商品: one tab per goods category, each a ProductSelectCategoryFragment. The product
 * already linked (id) is marked; a tapped product is published as a ProductSelectMsg.
 */
public class ProductSelectFragment extends BaseFragment implements SelectContract.View {

    ViewPager mViewpager;
    TabLayout mNavigationToolBar;
    LoadingView mLoadingView;

    /**
     * Kept from ButterKnife.bind and released in onDestroyView before the presenter is detached.
     */
    private Unbinder bind;
    private SelectContract.Presenter mPresenter;
    private String mCategoryId;
    private String mId;

    /**
     * @param categoryId 先打开的分类, empty for the first
     * @param id         已选的商品
     */
    public static ProductSelectFragment newInstance(String categoryId, String id) {
        ProductSelectFragment fragment = new ProductSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getArguments().getString("categoryId");
        mId = getArguments().getString("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_select_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action asks for the categories again.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    mPresenter.loadMerchandiseCategory();
                }
            }
        });
        mLoadingView.prepareLoading().show();
        mPresenter.loadMerchandiseCategory();
    }

    @Override
    public void completeNavigation(List<RespNavigationEntity.Navigation> data) {
        // A result arriving after removal is dropped.
        if (!isAdded()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            mLoadingView.prepareEmptyPrompt().show();
            return;
        }
        mLoadingView.hide();
        List<BaseFragment> fragments = new ArrayList<>();
        int current = 0;
        for (int i = 0; i < data.size(); i++) {
            RespNavigationEntity.Navigation navigation = data.get(i);
            // Every page gets its own category id and the same chosen product id.
            ProductSelectCategoryFragment fragment = ProductSelectCategoryFragment.newInstance(navigation.categoryid, mId);
            // The presenter is made for the child fragment and not stored by this class.
            new SelectPresenter(fragment);
            fragments.add(fragment);
            // The last matching category wins; with categories 3, 7, 9 and categoryId 7, current
            // is 1, and with no match, such as an empty categoryId, the first tab opens.
            if (TextUtils.equals(navigation.categoryid, mCategoryId)) {
                current = i;
            }
        }
        // getChildFragmentManager makes the pages children of this fragment.
        mViewpager.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        mNavigationToolBar.setupWithViewPager(mViewpager);
        // setupWithViewPager rebuilds the tabs from the adapter, so titles are written after it;
        // getTabAt(i) relies on one tab per category.
        for (int i = 0; i < data.size(); i++) {
            mNavigationToolBar.getTabAt(i).setText(data.get(i).title);
        }
        mViewpager.setCurrentItem(current);
    }

    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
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
        return getContext();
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
        // Unlike the category pages, the error prompt is shown even when tabs are already in
        // place.
        if (isAdded() && mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * SelectContract.View callbacks this page does not use stay empty.
     */
    @Override
    public void alertMessage(String title, String msg, String ok, String cancel) {
    }

    @Override
    public void completeCategory(boolean isRefresh, String version) {
    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean isSuccess, List<ProductLine> pls) {
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity pd) {
    }

    @Override
    public void completeCreategroupon(String tag, int groupId, String merchandiseId, boolean isAutoShare, String url) {
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        detach();
    }
}
