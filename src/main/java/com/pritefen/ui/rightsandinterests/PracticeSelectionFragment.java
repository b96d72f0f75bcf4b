/*
 * Shows one tab of the internship approval list, fixed by the approval_type argument (0, 1 or 2).
 * onCreateView binds the views and runs initData. initData builds a RightsApprovalPresenter, the
 * adapter and the refresh, paging and retry handlers, then starts the first load. The presenter
 * reports back through completeInternshipApprovalList, which fills, appends to or empties the
 * list, and through completeIntershipStatus after an approve or reject. That second callback
 * reloads the tab and, when isSend is true, publishes RefreshPracticeSelectionInfo with this tab's
 * type. Every other tab's msg subscriber then reloads its own list, so the tabs stay consistent
 * after an approval.
 */
package com.pritefen.ui.rightsandinterests;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.RefreshPracticeSelectionInfo;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.ui.rightsandinterests.approval.RightsApprovalAdapter;
import com.pritefen.ui.rightsandinterests.approval.RightsApprovalContranct;
import com.pritefen.ui.rightsandinterests.approval.RightsApprovalPresenter;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

/**
 * 实习审批页面的Fragment,根据tab切换传参数调用接口
 */
public class PracticeSelectionFragment extends BaseFragment implements RightsApprovalContranct.View {
    /**
     * Created in initData, so it is null before the view exists; load checks for that.
     */
    private RightsApprovalContranct.Presenter mPresenter;
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    private RightsApprovalAdapter mAdapter;
    TextView tvTop;
    LoadingView mLoadingView;
    /**
     * Read from the arguments in onCreate and sent with every list request; 0, 1 and 2 match the
     * tab positions in PracticeSelectionActivity.
     */
    private int approval_type;
    private PagingListView mPagingListView;
    /**
     * Holds the string resource id of the empty-list prompt picked for this tab's type.
     */
    private int currentTitle;
    public static final String TAG = PracticeSelectionFragment.class.getName();
    /**
     * Becomes true once initData has run; it gates the cross-tab refresh so no reload starts
     * before the views and adapter exist.
     */
    private boolean isCreated;
    private Unbinder bind;
    /**
     * Adapter position of the row most recently approved or rejected.
     */
    private int currentPosition;

    /**
     * Stores the type in the fragment arguments, which Android keeps when it recreates the
     * fragment, and onCreate reads it back from there.
     */
    public static PracticeSelectionFragment newInstance(int approvalType) {
        PracticeSelectionFragment fragment = new PracticeSelectionFragment();
        Bundle args = new Bundle();
        args.putInt("approval_type", approvalType);
        fragment.setArguments(args);
        return fragment;
    }

    //其他页签审批操作后，刷新当前列表
    EventHub.Subscriber<RefreshPracticeSelectionInfo> msg = new EventHub.Subscriber<RefreshPracticeSelectionInfo>() {
        @Override
        public void onPublish(RefreshPracticeSelectionInfo data) {
            // The adapter and isCreated checks stop a reload before initData has built the list.
            if(approval_type != data.code && mAdapter!=null && isCreated){
                load(true);
            }
        }
    }.subsribe();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance; a fragment created any other way has none to
        // read.
        approval_type = getArguments().getInt("approval_type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_practice_selection, container, false);
        Logger.d(TAG, "the current "+approval_type+ "is created View");
        // Binding comes before initData because initData uses the bound list and loading views
        // straight away.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        isCreated = true;
        mPresenter = new RightsApprovalPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The full-page loading state stays up until completeInternshipApprovalList hides it or
        // swaps it for an empty or error prompt.
        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView, this.getResources());
        mAdapter = new RightsApprovalAdapter(getContext(), null);
        mPagingListView.setAdapter(mAdapter);
        mPagingListView.setDividerHeight(0);
        mPagingListView.setDivider(null);
        // Pull-down refresh reloads from the first page; reaching the list end (next listener)
        // asks for the next page with load(false).
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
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
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击重新加载的点击事件
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load(true);
                }
            }
        });
        // Starts the first refresh, then attaches the approve and reject handlers to the adapter
        // built above.
        load(true);
        setListener();
    }

    /**
     * Does nothing while the presenter is still null; otherwise it asks for the refreshed or next
     * page of this tab's type.
     */
    private void load(boolean isRefresh) {
        if (mPresenter != null) {
            mPresenter.loadApprovalList(isRefresh, approval_type);
        }
    }

    private void setListener() {
        mAdapter.setOnApprovalClickListener(new RightsApprovalAdapter.OnApprovalClickListener() {
            @Override
            public void onApprovalClickListner(RespInternshipApprovalListEntity.RecordList recordList, int position) {
                if (recordList != null) {
                    showLoadingView();
                    currentPosition = position;
                    // Sends 1 for approve, against 0 for reject below, plus the row's userId and
                    // leaderApplyId; the loading dialog stays until completeIntershipStatus hides
                    // it.
                    mPresenter.loadApprovalAction(1, recordList.userId, recordList.leaderApplyId);
                }
            }
        });
        mAdapter.setOnRejectClickListener(new RightsApprovalAdapter.OnRejectClickListener() {
            @Override
            public void onRejectCLickListner(RespInternshipApprovalListEntity.RecordList recordList, int position) {
                if (recordList != null) {
                    showLoadingView();
                    currentPosition = position;
                    mPresenter.loadApprovalAction(0, recordList.userId, recordList.leaderApplyId);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the null checks in completeInternshipApprovalList and
        // showErrorView let late presenter callbacks find them gone and skip the work.
        bind.unbind();
    }

    @Override
    public void setPresenter(RightsApprovalContranct.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String message, String confirmTitle, String cancelTitle) {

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
    public void showErrorView() {
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeInternshipApprovalList(boolean isRefresh, boolean hasMore, boolean showError, RespInternshipApprovalListEntity.IntershipApproval data) {
        // Drops results that arrive when the fragment is not added or its views and adapter are
        // not set.
        if (!isAdded() ||mAdapter==null||mPullToRefreshPagingListView==null||mPagingListView==null
                ) {
            return;
        }
        // There are three outcomes: rows returned, so replace on refresh or append on paging; an
        // empty page, so on refresh clear the list and show the tab's empty prompt; or no data at
        // all, so show the IO error prompt only if the list is empty.
        if (data != null) {
            if (data.data != null && data.data.size() > 0) {
                hideLoadingView();
                mLoadingView.hide();
                if (isRefresh) {
                    mAdapter.update(data.data);
                } else {
                    mAdapter.addAll(data.data);
                }

            } else {
                // An empty page while paging keeps the rows already shown and only stops further
                // paging through setHasMore below.
                if (mAdapter == null || mAdapter.getCount() == 0) {
                    hideLoadingView();
                    mLoadingView.hide();
                }
                if (isRefresh) {
                    mAdapter.clear();
                    mAdapter.postChange();
                    // Example: an empty refresh on type 2 shows practice_selection_error_third in
                    // grey; a type outside 0..2 keeps the previous prompt id.
                    switch (approval_type) {
                        case 0:
                            currentTitle = R.string.practice_selection_error_first;
                            break;
                        case 1:
                            currentTitle = R.string.practice_selection_error_second;
                            break;
                        case 2:
                            currentTitle = R.string.practice_selection_error_third;
                            break;
                    }
                    mLoadingView.prepareEmptyTextPrompt(currentTitle, R.color.color_999999).show();
                }
            }

        } else {
            // With rows already on screen, a failed response leaves them in place and shows no
            // error prompt.
            if (mAdapter == null || mAdapter.getCount() == 0) {
                mLoadingView.hide();
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
        // Runs for every result that passes the guard, so paging state is updated and the
        // pull-to-refresh spinner always stops.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeIntershipStatus(boolean isSend, RespIntershipApprovalStatusEntity data) {
        hideLoadingView();
        if (mAdapter == null) {
            return;
        }
        // Both branches empty the list and reload page one. Only isSend also publishes this tab's
        // type, which makes the other tabs reload too.
        if (isSend) {
            mAdapter.clear();
            mAdapter.postChange();
            load(true);
            new RefreshPracticeSelectionInfo(approval_type).publish();
        } else {
            mAdapter.clear();
            mAdapter.postChange();
            load(true);
        }

    }

}
