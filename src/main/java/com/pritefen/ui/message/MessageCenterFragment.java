/*
 * Shows one category of message-center messages in a pull-to-refresh paging list, fetching pages
 * of 20 through a presenter that reports back through the view callbacks. The first request waits
 * until the view exists and the fragment is visible; whichever of initData or setUserVisibleHint
 * sees both true sends it and clears first. The refresh flag and offset are shared by every load
 * path: refresh empties offset so the first page is fetched, and each response stores the server's
 * offset for the next load-more. Type 3 rows can be saved as phone contacts; a tap made without
 * contact permission is kept and replayed when a granted RequestPermissionsMsg is published.
 */
package com.pritefen.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.RequestPermissionsMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.protocol.entity.resp.MessageBean;
import com.pritefen.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.protocol.entity.resp.MessageListBean;
import com.pritefen.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.ui.message.adapter.MessageCenterAdapter;
import com.pritefen.utils.ContactUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.HeaderViewTeam;
import com.pritefen.view.LoadingView;
import com.pritefen.view.pagingListView.PagingListView;
import com.pritefen.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.List;

public class MessageCenterFragment extends BaseFragment implements MessageCenterContract.View {

    @BindView(R.id.pullToRefresh)
    PullToRefreshPagingListView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private Unbinder bind;
    /**
     * Sent with every list request, passed to the header view, and used in the read report after
     * each successful page.
     */
    private int type;//消息中心的item的类型
    private static final String TYPE = "type";
    private String promptMsg;//消息中心,标题下面的提示语
    private static final String PROMPT_MSG = "promptMsg";
    private static final String PROMPT_URL = "promptUrl";
    private String promptUrl;//消息中心,标题下面的提示语的跳转链接
    private PagingListView pagingListView;
    /**
     * True means start from an empty offset and replace the adapter's rows; false means append to
     * them. Each trigger sets it just before reqLoad.
     */
    private boolean refresh;//是否是下拉刷新,上拉加载
    private MessageCenterAdapter messageCenterAdapter;

    private Activity act;
    private MessageCenterContract.Presenter presenter;
    /**
     * Set true each time the view is created and cleared once the first load is sent, so a
     * recreated view loads again exactly once.
     */
    private boolean first;
    private boolean visibleToUser;
    private List<MessageListBean> messageList;
    /**
     * Holds the offset returned by the last successful page; reqLoad empties it on refresh.
     */
    private String offset;//消息列表上拉加载更多偏移量
    private String TAG;
    /**
     * The latest message tapped while checkContactsPermission returned false; a later tap without
     * permission overwrites it.
     */
    private MessageBean unPermissionBean;

    /**
     * 创建消息中心页面
     *
     * @param type 消息中心的item的类型
     */
    public static MessageCenterFragment newInstance(int type, String msg, String url) {
        MessageCenterFragment messageCenterFragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(PROMPT_MSG, msg);
        bundle.putString(PROMPT_URL, url);
        messageCenterFragment.setArguments(bundle);
        return messageCenterFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt(TYPE);
            promptMsg = getArguments().getString(PROMPT_MSG);
            promptUrl = getArguments().getString(PROMPT_URL);
        }
        TAG = MessageCenterFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        first = true;
        View inflate = inflater.inflate(R.layout.fragment_message_center, container, false);
        bind = ButterKnife.bind(this, inflate);
        initListView();
        initListeners();
        // Loads here only if the fragment is already visible; otherwise setUserVisibleHint starts
        // the first load later.
        initData();
        return inflate;
    }

    //初始化listView
    private void initListView() {
        pagingListView = pullToRefresh.getRefreshableView();
        PullToRefreshHelper.setLoadingDrawable(pullToRefresh, getResources());
        // Starts with no rows; rows come only from update on refresh or addAll on load-more.
        messageCenterAdapter = new MessageCenterAdapter(act, null);
        HeaderViewTeam headerViewTeam = new HeaderViewTeam(act);
        // The header takes list position 0, so item clicks subtract getHeaderViewsCount to reach
        // adapter rows.
        pagingListView.addHeaderView(headerViewTeam);
        headerViewTeam.fillData(type, promptMsg, promptUrl);
        pagingListView.setAdapter(messageCenterAdapter);
        pagingListView.setSelector(R.color.transparent);
        // Paging stays off until judgeHasMore runs on the first response.
        pagingListView.setHasMoreItems(false);
        pullToRefresh.isPullToRefreshEnabled();
    }

    //初始化监听器
    private void initListeners() {
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only retries when the action button shows the refresh text; clicks on other
                // prompts' action buttons do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    showLoadingView();
                    refresh = true;
                    reqLoad();
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> refreshView) {
                refresh = true;
                reqLoad();
            }
        });
        pagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                refresh = false;
                reqLoad();
            }
        });
        //点击保存联系人
        messageCenterAdapter.setOnSaveToContactsClickListener(new MessageCenterAdapter.OnSaveToContactsClickListener() {
            @Override
            public void onSaveToContactsClick(final TextView saveBt, final MessageBean messageBean) {
                // Rapid repeat taps are dropped so one tap cannot add the contact twice.
                if (YHDXUtils.isFastDoubleClick()) {
                    return;
                }
                boolean contactPermission = checkContactsPermission();
                if (!contactPermission) {
                    unPermissionBean = messageBean;
                } else {
                    saveContact(messageBean, saveBt);
                }
            }
        });
        /**
         * 消息中心点击每一个item,进入详情(上面的item不拦截事件)
         */
        pagingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (messageCenterAdapter == null) {
                    return;
                }
                // With one header, list position 1 gives adapter row 0; a tap on the header gives
                // -1 and is ignored.
                int adapterPosition = position - pagingListView.getHeaderViewsCount();
                if (adapterPosition < 0) {
                    return;
                }
                MessageListBean messageBean = null;
                if (adapterPosition < messageCenterAdapter.getCount()) {
                    messageBean = messageCenterAdapter.getItem(adapterPosition);
                }
                if (messageBean == null) {
                    return;
                }
                int type = messageBean.type;
                MessageBean message = messageBean.message;
                if (message == null) {
                    return;
                }
                String platformUrl = messageBean.message.platformUrl;
                MessageCenterExtraData extraData = message.extraData;
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message_detail));
                MessageCenterUtils.dealItemClick(type, platformUrl, extraData, 1);
            }
        });
    }

    /**
     * 保存联系人,需要权限
     *
     * @param messageBean
     * @param saveBt      可传null
     */
    private void saveContact(final MessageBean messageBean, final TextView saveBt) {
        //判断联系人是否保存
        boolean save = messageBean.isSave;
        MessageCenterExtraData extraData = messageBean.extraData;
        // Runs only for unsaved messages with extra data. The saved flag and button change only
        // when the number is then found in contacts and a button was passed, so the permission
        // replay, which passes null, leaves the flag to changeSaveStatus.
        if (!save && extraData != null) {
            //保存联系人
            InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.message_save_contact));
            String phone = extraData.mobile;
            String userId = extraData.linkInfo;
            ContactUtils.addContact(act, userId, phone);
            if (ContactUtils.judgeExistsByNumber(act, phone) && saveBt != null) {
                messageBean.setSave(true);
                saveBt.setBackgroundResource(R.drawable.shape_saved);
                saveBt.setText(getString(R.string.message_saved));
            }
        }
    }

    @Override
    public void setPresenter(MessageCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.v(TAG, "isVisibleToUser::" + isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // loadingView is still null if this arrives before onCreateView binds views; the first
        // load is then left to initData.
        if (first && visibleToUser && loadingView != null) {
            showLoadingView();
            refresh = true;
            reqLoad();
            first = false;
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (first && visibleToUser) {
            showLoadingView();
            first = false;
            refresh = true;
            reqLoad();
        }
    }

    //请求消息列表,刷新时从第一页开始
    private void reqLoad() {
        if (presenter != null) {
            if (refresh) {
                offset = "";
            }
            // Page size 20 matches the threshold in judgeHasMore.
            presenter.getMessageCenterList(type, refresh, offset, 20);
        }
    }

    @Override
    public void showLoadingView() {
        loadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        loadingView.hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        return act;
    }

    @Override
    public void showErrorView() {
        pullToRefresh.onRefreshComplete();
        loadingView.prepareIOErrPrompt();
    }

    @Override
    public void alertMessage(String title, String msg, String okStr, String cancelStr) {

    }

    @Override
    public void completeMessageCenterTitleList(RespMessageCenterTitleEntity respMessageCenterListEntity) {

    }

    @Override
    public void completeMessageCenterList(RespMessageCenterListEntity respMessageCenterListEntity, boolean refresh) {
        // With no data only a refresh stops the pull spinner; offset, list and paging state are
        // left untouched.
        RespMessageCenterListEntity.DataBean data = respMessageCenterListEntity.data;
        if (data == null) {
            if (refresh) {
                pullToRefresh.onRefreshComplete();
            }
            return;
        }
        offset = data.offset;
        messageList = data.data;
        // An empty or missing first page shows the empty prompt. updateAdapter then skips it, so rows
        // already in the adapter are left as they are.
        if (refresh && (messageList == null || messageList.isEmpty())) {
            loadingView.prepareEmptyPrompt(R.drawable.message_empty_icon, R.string.message_empty).show();
        }
        // Every successful page resets the unread count and reports the whole type as read,
        // whether it was a refresh or a load-more.
        MessageCenterUtils.resetUnReadCount();
        //进入列表页,把消息设置为已读
        MessageCenterUtils.readReport("", String.valueOf(type), 1);
        // A full page of 20 turns paging on, even if it is the last one; the next load then
        // returns fewer and turns it off.
        judgeHasMore();
        if (refresh) {//第一页刷新数据
            // Save flags are corrected from the address book before rows reach the adapter, on
            // both the refresh and the load-more paths.
            changeSaveStatus(messageList);
            updateAdapter(refresh, messageList);
            pullToRefresh.onRefreshComplete();
        } else {//上啦加载更多
            getMessageList();
        }
    }

    //判断翻页状态
    private void judgeHasMore() {
        if (messageList == null || messageList.size() < 20) {
            pagingListView.setHasMore(false);
        } else {
            pagingListView.setHasMore(true);
        }
    }

    //上拉加载更多时的列表处理
    private void getMessageList() {
        changeSaveStatus(messageList);
        updateAdapter(false, messageList);
    }

    //更新adapter
    private void updateAdapter(boolean refresh, List<MessageListBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (refresh) {
            messageCenterAdapter.update(list);
        } else {
            messageCenterAdapter.addAll(list);
        }
    }

    //根据通讯录更新联系人是否已经保存
    private void changeSaveStatus(List<MessageListBean> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        // Without read permission the flags stay as the server sent them.
        boolean contactPermission = checkReadContactPermission(Manifest.permission.READ_CONTACTS);
        if (!contactPermission) {
            return;
        }
        for (MessageListBean messageBean : messageList) {
            if (messageBean == null) {
                // A null entry ends the scan, so rows after it keep their current flags.
                return;
            }
            int itemType = messageBean.type;
            // Only type 3 rows carry a contact number to check.
            if (itemType != 3) {
                continue;
            }
            MessageBean message = messageBean.message;
            if (message == null) {
                continue;
            }
            MessageCenterExtraData extraData = message.extraData;
            if (extraData == null) {
                continue;
            }
            String phone = extraData.mobile;
            boolean exist = ContactUtils.judgeExistsByNumber(act, phone);
            if (exist) {
                messageBean.message.setSave(true);
            } else {
                messageBean.message.setSave(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both bound views; later calls such as setUserVisibleHint must not reach
        // loadingView after this.
        bind.unbind();
    }

    /**
     * Created and subscribed when the fragment is constructed, before any view exists.
     */
    private EventHub.Subscriber<RequestPermissionsMsg> requestPermissionsMsgSubscriber = new EventHub.Subscriber<RequestPermissionsMsg>() {
        @Override
        public void onPublish(RequestPermissionsMsg msg) {
            try {
                if (msg.request) {
                    //获得权限后保存之前点击的联系人
                    if (unPermissionBean != null) {
                        saveContact(unPermissionBean, null);
                    }
                    // Rechecks every row shown and rebinds the same list through update, so saved
                    // buttons reflect the new permission.
                    List<MessageListBean> list = messageCenterAdapter.getList();
                    changeSaveStatus(list);
                    updateAdapter(true, list);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
}
