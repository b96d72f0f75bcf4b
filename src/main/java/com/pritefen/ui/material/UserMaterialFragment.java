/*
 * Shows a pull-to-refresh, paged list of seller stories and drives it through a
 * MaterialContract.Presenter. Pull-down, the loading view's refresh action and product detail
 * events reload from the first page, and scrolling to the end loads the next page.
 * completeMaterial then replaces or appends rows and updates the paging and empty states. The
 * fragment also creates group purchases for its list adapter and reports the outcome with toasts.
 * setPresenter must run before the view is created, because load does nothing without a presenter.
 */
package com.pritefen.ui.material;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.EmptyMsg;
import com.pritefen.common.event.msg.ProductDetailsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.lang.reflect.Field;

public class UserMaterialFragment extends BaseFragment implements MaterialContract.View {

    PullToRefreshPagingListView mPullToRefresh;
    private PagingListView mPagingListView;
    private SeekMessageAdapter mMessageAdapter;
    private LayoutInflater mInflater;

    LoadingView mLoadingView;

    private Unbinder bind;

    private String mMerchandiseid;

    /**
     * Subscribed as soon as the fragment object is built and unsubscribed only in onDestroy, so it
     * can fire while no view exists; the attached and view checks drop such events. Both start and
     * close statuses trigger a full reload.
     */
    private EventHub.Subscriber<ProductDetailsMsg> mProductDetailsMsg = new EventHub.Subscriber<ProductDetailsMsg>() {
        @Override
        public void onPublish(ProductDetailsMsg msg) {
            if (!isAdded() || getView() == null) return;
            if (msg.status == ProductDetailsMsg.STATUS_START) {
                load(true);
            } else if (msg.status == ProductDetailsMsg.STATUS_CLOSE) {
                load(true);
            }
        }
    }.subsribe();

    /**
     * Reacts only to messages whose sender tag matches this class, and only while the adapter is
     * empty, by showing the empty prompt. It is unsubscribed in onDestroyView.
     */
    private EventHub.Subscriber<EmptyMsg> mEmptyMsg = new EventHub.Subscriber<EmptyMsg>() {
        @Override
        public void onPublish(EmptyMsg msg) {
            if (!isAdded()) return;
            if (TextUtils.equals(Logger.makeTag(UserMaterialFragment.class), msg.from) && mMessageAdapter != null && mMessageAdapter.isEmpty() && mLoadingView != null) {
                mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
            }
        }
    }.subsribe();
    private MaterialContract.Presenter mPresenter;

    public static UserMaterialFragment newInstance(String merchandiseid) {
        UserMaterialFragment mUserMaterialFragment = new UserMaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseid", merchandiseid);
        mUserMaterialFragment.setArguments(bundle);
        return mUserMaterialFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance. If the fragment is created without arguments,
        // getArguments returns null here.
        mMerchandiseid = getArguments().getString("merchandiseid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_material_layout, container, false);
        mInflater = inflater;
        // Binding must happen before initData, which uses the bound pull-to-refresh and loading
        // views.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        mPagingListView = mPullToRefresh.getRefreshableView();

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the button shows the refresh label; any other action text is
                // ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        mPagingListView = mPullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefresh, getResources());
        mPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                load(true);
            }
        });
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mPagingListView.setSelector(R.color.transparent);
        // Paging stays off until a completeMaterial call passes a true hasMore from the server.
        mPagingListView.setHasMore(false);

        // The adapter starts with no rows. setFragment gives it this fragment and the list view.
        mMessageAdapter = new SeekMessageAdapter(getActivity(), null);
        mMessageAdapter.setFragment(this, mPagingListView);
        mPagingListView.setAdapter(mMessageAdapter);
        setOnScroControlImageLoader(mPagingListView);

        // The full-screen loading view stays up until the first response hides it or turns it into
        // the empty prompt.
        mLoadingView.prepareLoading().show();
        isInit = true;
        load(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.isVisible = true;

    }

    @Override
    public void onPause() {
        super.onPause();
        this.isVisible = false;
    }

    public void initLoad() {
        if (checkLoad()) {
            load(true);
        }
    }

    /**
     * A refresh value of true asks for the first page and false asks for the next. Nothing happens
     * before setPresenter has run.
     */
    public void load(boolean refresh) {
        if (mPresenter != null) {
            mPresenter.loadMaterial(refresh, mMerchandiseid);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

        }
    }

    @Override
    public void setPresenter(MaterialContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void alertMessage(String title, String message, String positiveMsg, String negativeMsg) {

    }

    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        // Runs only while the fragment is attached; any exception while hiding is swallowed.
        if (isAdded()) {
            try {
                getLoadingDialog().hide();
                mLoadingView.hide();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void showErrorView() {
        if (isAdded() && mLoadingView != null) {
            try {
                mLoadingView.prepareIOErrPrompt().show();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the adapter's subscriptions. The product details subscriber
        // stays active until onDestroy.
        bind.unbind();
        mMessageAdapter.unsubscribe();
        try {
            mEmptyMsg.unsubscribe();
            // Clears the support Fragment's private child fragment manager by reflection, so the
            // fragment holds no reference to the manager used with the old view. If the field is
            // absent in the library version in use, the exception is only logged.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            Logger.exception(e);
        } catch (IllegalAccessException e) {
            Logger.exception(e);
        }
    }

    @Override
    public void onDestroy() {
        mProductDetailsMsg.unsubscribe();
        super.onDestroy();
    }

    public void create(final String grouponprice, final String merchandiseid, final boolean isSelf) {
        // The loading dialog stays up until a response arrives, whatever its outcome, because the
        // callback always hides it first.
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(grouponprice, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity respEntity, ResponseStatus status) {
                getLoadingDialog().hide();
                // Only a successful transport status with a complete code and non-null data counts
                // as created. Every other path shows the failure toast and leaves the adapter
                // unchanged.
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity != null && respEntity.data != null) {
                            // 创建拼购
                            mMessageAdapter.create(respEntity.data.grouponid, merchandiseid, isSelf, respEntity.data.copyurl);
                            BusinessUtils.createSucceedToast();
                            if (getActivity() instanceof ProductDetailThirdActivity) {
                                ProductDetailThirdActivity product = (ProductDetailThirdActivity) getActivity();
                            }
                        } else {
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }
                } else {
                    BusinessUtils.createFailToast();
                }

            }
        }, this);
    }

    @Override
    public void completeMaterial(boolean type, boolean hasMore, RespSellerStoryEntity.ResSellerStory data) {
        // Ignored when the fragment is no longer attached.
        if (isAdded()) {
            isOptioning = false;
            isLoad = true;
            if (data != null) {
                // A refresh with rows replaces the adapter contents, while a next-page result
                // appends to them.
                if (type) {
                    if (data.data != null && data.data.size() > 0) {
                        mMessageAdapter.update(data.data);
                        mLoadingView.hide();
                    } else {
                        if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                            mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
                        }
                        mLoadingView.hide();
                    }

                } else {
                    mLoadingView.hide();
                    mMessageAdapter.addAll(data.data);
                }
            } else {
                // Null data comes from failures and empty pages. Existing rows stay, and the empty
                // prompt appears only when there are none.
                if (mMessageAdapter != null && mMessageAdapter.getCount() == 0) {
                    mLoadingView.prepareEmptyPrompt(R.drawable.material_ic_none, R.string.material_empty).show();
                }
            }
            // Runs on every attached path, so paging stops after a failed or empty page and the
            // pull-to-refresh header always closes.
            mPagingListView.setHasMore(hasMore);
            mPullToRefresh.onRefreshComplete();
        }
    }
}
