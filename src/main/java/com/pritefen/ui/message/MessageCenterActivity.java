/*
 * Loads the message categories through its own presenter, then builds one pager page per category,
 * each fragment bound to a presenter of its own. The activity acts as the contract's View only for
 * the category list. It routes loading, error and empty states to a LoadingView whose refresh
 * action retries the request. All presenters it creates are detached together when the activity is
 * destroyed.
 */
package com.pritefen.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.BaseActivity;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.entity.resp.MessageCenterTitleEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterListEntity;
import com.pritefen.protocol.entity.resp.RespMessageCenterTitleEntity;
import com.pritefen.ui.message.adapter.FragmentAdapter;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: asks for the message categories, then shows one MessageCenterFragment (with its own
 * MessageCenterPresenter) per category under a tab named after it.
 */
public class MessageCenterActivity extends BaseActivity implements MessageCenterContract.View {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private LoadingView mLoadingView;
    private MessageCenterContract.Presenter mPresenter;
    /**
     * Presenters of the category pages, kept only so that detach can release them.
     */
    private final List<MessageCenterPresenter> mPagePresenters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_center);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        mTabLayout = (TabLayout) findViewById(R.id.pagertitle);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        mHeadView.setTitle(R.string.message_title);
    }

    @Override
    protected void initData() {
        super.initData();
        // mPresenter is assigned only in setPresenter, so the next line relies on this constructor
        // having called it with the new presenter.
        new MessageCenterPresenter(this);
        mPresenter.getMessageCenterTitleList();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap requests the categories again only when the action button shows the
                // refresh text; other labels do nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mPresenter.getMessageCenterTitleList();
                }
            }
        });
    }

    @Override
    public void completeMessageCenterTitleList(RespMessageCenterTitleEntity entity) {
        List<MessageCenterTitleEntity> titles = entity.data;
        // With no categories only the empty prompt shows, and no pager is built.
        if (titles == null || titles.isEmpty()) {
            mLoadingView.prepareEmptyPrompt(R.drawable.message_empty_icon, R.string.message_empty).show();
            return;
        }
        List<BaseFragment> fragments = new ArrayList<>();
        for (MessageCenterTitleEntity title : titles) {
            MessageCenterFragment fragment = MessageCenterFragment.newInstance(title.type, title.promptMsg, title.promptUrl);
            mPagePresenters.add(new MessageCenterPresenter(fragment));
            fragments.add(fragment);
        }
        mViewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        mTabLayout.setupWithViewPager(mViewPager);
        // Tabs exist only after setupWithViewPager. Tab i matches category i because the fragments
        // were added in that order, and an empty name falls back to title.
        for (int i = 0; i < titles.size(); i++) {
            MessageCenterTitleEntity title = titles.get(i);
            mTabLayout.getTabAt(i).setText(TextUtils.isEmpty(title.name) ? title.title : title.name);
        }
    }

    /**
     * Left empty because the activity never requests a message list, only the category titles.
     */
    @Override
    public void completeMessageCenterList(RespMessageCenterListEntity entity, boolean refresh) {

    }

    @Override
    public void setPresenter(MessageCenterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void detach() {
        // Releases the category presenter first, then every page presenter.
        mPresenter.detach();
        for (MessageCenterPresenter presenter : mPagePresenters) {
            presenter.detach();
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
        mLoadingView.prepareLoading().show();
    }

    @Override
    public void hideLoadingView() {
        mLoadingView.hide();
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detach runs after super.onDestroy, so the presenters are released only once the activity
        // is torn down.
        detach();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MessageCenterActivity.class));
    }
}
