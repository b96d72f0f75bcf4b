/*
 * Shows one seller's profile as a header view above a two-tab pager (messages and products) with a
 * sticky tab strip, inside a scrollable layout wrapped in pull-to-refresh. The arguments supply
 * the user id and a starting entity, and initData requests the profile. The response either builds
 * the tabs and pager (first load) or only redraws the header (refreshHeade). Pull-to-refresh works
 * only on the first tab, is passed on to the current tab fragment, and ends when that fragment
 * calls refreshComplete. Two event subscribers keep the header, the login user and the message dot
 * in step with profile edits and push messages.
 */
package com.pritefen.ui.seek;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.BaseFragment;
import com.pritefen.BaseSrollabFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AvatarMsg;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.reqeust.ReqSellerSingleEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespSellerSingleEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.message.MessageCenterActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.setting.SettingActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHomeHeadView;
import com.pritefen.view.LoadingView;
import com.pritefen.view.SeekUserInfoHeaderView;
import com.pritefen.view.scrollableLayout.ScrollableLayout;
import com.pritefen.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class SeekUserInfoFragment extends BaseFragment implements PtrHandler, ViewPager.OnPageChangeListener {

    /**
     * Tab fragments in pager order, messages at index 0 and products at index 1; the adapter,
     * onPageSelected and onRefreshBegin all index into this list directly.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();
    private Unbinder bind;
    CommonHomeHeadView mMainHead;
    SeekUserInfoHeaderView mTopview;
    SlidingTabLayout mStlStick;
    ViewPager mVpScroll;
    ScrollableLayout mSlRoot;
    PtrClassicFrameLayout mPflRoot;
    LoadingView mLoadingView;
    private String mUserId;
    private boolean mInit = false;
    /**
     * Seller shown in the header; it starts as the argument entity and is replaced by any response
     * whose data has a non-empty userid.
     */
    private RespSellerListsEntity.SellerEntity mEntity;
    /**
     * Not subscribed when created; reseView subscribes it once an entity exists and onDestroyView
     * unsubscribes it. Each non-empty field of the message is copied into mEntity, the login user
     * and the saved user info, and then the matching view is redrawn.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {

        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class),"onPublish");

            if (!TextUtils.isEmpty(msg.avatra)) {
                mEntity.avatar = msg.avatra;
                LoginEngine.getUser().avatar = msg.avatra;
                MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                myPageEntity.avatar = mEntity.avatar;
                LoginEngine.setUserInfo(myPageEntity);
                // Passes the edited user object back to setUser so the change made on the line
                // above goes through the same setter as the user info.
                LoginEngine.setUser(LoginEngine.getUser());
                // Passes an empty nickname because only the avatar changed in this branch.
                mTopview.refreshHead(msg.avatra, "");
            }

            if (!TextUtils.isEmpty(msg.nickName)) {
                mEntity.nickname = msg.nickName;
                LoginEngine.getUser().nickname = msg.nickName;
                MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                myPageEntity.nickname = mEntity.nickname;
                LoginEngine.setUserInfo(myPageEntity);
                LoginEngine.setUser(LoginEngine.getUser());
                mTopview.refreshHead("", msg.nickName);
                mMainHead.setHeadTitleText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));

            }

            // A mobile change updates only the login user and the saved user info; no view shows
            // it here.
            if (!TextUtils.isEmpty(msg.mobile)) {
                LoginEngine.getUser().mobile = msg.mobile;
                MyPageEntity myPageEntity = LoginEngine.getUserInfo();
                myPageEntity.mobile = msg.mobile;
                LoginEngine.setUserInfo(myPageEntity);
                LoginEngine.setUser(LoginEngine.getUser());
            }

        }
    };

    /**
     * Subscribed as soon as the field is initialised by the chained subsribe call, so it is active
     * from construction; a new message shows the dot and anything else hides it.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {

        @Override
        public void onPublish(PushMsg msg) {
            try {
                if (msg != null && msg.isNew && mMainHead != null) {
                    mMainHead.setDotVisibility(View.VISIBLE);
                } else {
                    mMainHead.setDotVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

        }
    }.subsribe();

    /**
     * The keys "id" and "userinfo" are read back in onCreate, and the entity must be Serializable
     * to go through putSerializable.
     */
    public static SeekUserInfoFragment newInstance(String id, RespSellerListsEntity.SellerEntity entity) {
        SeekUserInfoFragment fragment = new SeekUserInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("userinfo", entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is set only when the fragment is built through newInstance.
        mUserId = getArguments().getString("id");
        mEntity = (RespSellerListsEntity.SellerEntity) getArguments().getSerializable("userinfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seek_userinfo, container, false);
        // The views must be bound before initData, which uses them at once; the Unbinder is kept
        // so onDestroyView can clear them.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * isUpdata picks the result path: true only redraws the header (refreshData), false builds the
     * tabs (reseView). If userId is empty, nothing is sent and the loading view keeps whatever it
     * last showed.
     */
    private void requestUserInfo(final boolean isUpdata, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        ReqSellerSingleEntity entity = new ReqSellerSingleEntity(userId);
        RequestHandler.loadSeekSingleUserInfo(entity, new HttpTaskListener<RespSellerSingleEntity>(RespSellerSingleEntity.class) {

            @Override
            public void onResponse(RespSellerSingleEntity response, ResponseStatus status) {
                // The reply can arrive after the fragment is detached, and then no view is
                // touched.
                if (!isAdded()) {
                    return;
                }
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        // Without usable data the previous mEntity is kept, so reseView can still
                        // build from the argument entity.
                        if (response.data != null && !TextUtils.isEmpty(response.data.userid)) {
                            mEntity = response.data;
                        }
                        if (isUpdata) {
                            refreshData();
                        } else {
                            reseView();
                        }
                    } else {
                        // A failed status and a non-COMPLETE code both show the IO error prompt,
                        // and its action button retries through the listener set in initData.
                        mLoadingView.prepareIOErrPrompt().show();
                    }
                } else {
                    mLoadingView.prepareIOErrPrompt().show();
                }

            }
        }, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the user info and unread count are fetched again each time the
        // fragment returns to the foreground.
        UserInfoEngine.getInstante().request();
        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The unread count is fetched again only when the fragment becomes visible, not when it is
        // hidden.
        if (!hidden) {
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void initData() {
        super.initData();

        // The header and its settings and message buttons appear only when the host is
        // MainActivity; any other host hides the header.
        if (getActivity() instanceof MainActivity) {
            mMainHead.setVisibility(View.VISIBLE);
            mMainHead.setLeftImage(R.drawable.nav_ic_setting);
            mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPageEntity myPageEntity = UserInfoEngine.getInstante().getMyPageEntity();
                    if (myPageEntity != null) {
                        SettingActivity.gotoActivity(getActivity(), myPageEntity);
                    } else {
                        SettingActivity.gotoActivity(getActivity(), null);
                    }
                }
            });
            mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageCenterActivity.gotoActivity(getActivity());
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                }
            });
        } else {
            mMainHead.setVisibility(View.GONE);
        }
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry happens only when the action text equals the refresh label, so a click
                // on a prompt with other text does nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    requestUserInfo(false, mUserId);
                }
            }
        });
        // The first load goes through requestUserInfo with isUpdata false, so a successful reply
        // ends in reseView.
        mLoadingView.prepareLoading().show();
        SeekServiceEngine.getInstante().request();
        requestUserInfo(false, mUserId);
    }

    /**
     * Reloads the profile and redraws only the header, leaving the tabs and pager as they are.
     */
    public void refreshHeade() {
        requestUserInfo(true, mUserId);
    }

    /**
     * Runs after a header reload: it requests the service data again and redraws the header from
     * the new mEntity.
     */
    private void refreshData() {
        SeekServiceEngine.getInstante().request();
        mTopview.refreshShow(mEntity);
    }

    private void reseView() {
        // Subscribes only when an entity exists, because the avatar handler writes into mEntity.
        if (mAvatarMsg != null && mEntity != null) {
            mAvatarMsg.subsribe();
        }

        List<String> mTitles = new ArrayList<>();
        mTitles.add(YHDXUtils.getResString(R.string.seek_message_lists));
        mTitles.add(YHDXUtils.getResString(R.string.seek_info_list));

        if (mEntity != null) {
            SeekMessageFragment seekMessageFragment = SeekMessageFragment.newInstance(mEntity.userid);
            seekMessageFragment.setBaseFragment(this);

            SeekTabProductFragment seekTabProductFragment = SeekTabProductFragment.newInstance(mEntity.userid);
            seekTabProductFragment.setBaseFragment(this);
            // The list is filled only on the first call, so later calls keep it at two entries and
            // the pager indices stay the same; the fragments built above are then not used.
            if (fragmentList.isEmpty()) {
                fragmentList.add(seekMessageFragment);
                fragmentList.add(seekTabProductFragment);
            }

            mStlStick.setTitle(mTitles);

            mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
                @Override
                public void onScroll(int currentY, int maxY) {

                }
            });
            mPflRoot.setEnabledNextPtrAtOnce(true);
            mPflRoot.setLastUpdateTimeRelateObject(this);
            mPflRoot.setPtrHandler(this);
            // The header stays shown while a tab refreshes, until refreshComplete is called.
            mPflRoot.setKeepHeaderWhenRefresh(true);

            // The adapter uses the activity's support fragment manager and takes its pages
            // straight from fragmentList.
            CommonFragementPagerAdapter mAdapter = new CommonFragementPagerAdapter(getActivity().getSupportFragmentManager());

            mVpScroll.setAdapter(mAdapter);
            mVpScroll.addOnPageChangeListener(this);
            // The first tab sets the layout's scroll container at the start; onPageSelected
            // replaces it when the page changes.
            mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
            mStlStick.setViewPager(mVpScroll);

            mTopview.setContext(getActivity());
            if (mEntity != null) {
                mMainHead.setHeadTitleText(YHDXUtils.getFormatResString(R.string.seek_names, mEntity.nickname));
                mTopview.refreshShow(mEntity);
            }

            mLoadingView.hide();
        } else {
            // With no entity from either the arguments or the reply, an empty prompt is shown and
            // no tabs are built.
            mLoadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        // Tells the scrollable layout which tab's content decides scrolling; i is a pager index, 0
        // or 1.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(i));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the avatar handler, clears the bound views (they become null) and
        // deactivates this fragment in EventHub.
        mAvatarMsg.unsubscribe();
        bind.unbind();
        EventHub.deactivate(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling needs the first tab, the layout's consent and content that can move down; for
        // example, on tab 1 this returns false without any further check.
        boolean isFirstTab = mVpScroll.getCurrentItem() == 0;
        if (isFirstTab && mSlRoot.isCanPullToRefresh()) {
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
        } else {
            return false;
        }
    }

    /**
     * Called by the tab fragments when their refresh ends; the null check covers calls that come
     * after unbind has cleared the view.
     */
    public void refreshComplete() {
        if (mPflRoot != null) {
            mPflRoot.refreshComplete();
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Guards the index, because fragmentList is empty until reseView has run.
        if (fragmentList.size() > mVpScroll.getCurrentItem()) {
            fragmentList.get(mVpScroll.getCurrentItem()).pullToRefresh();
        }
    }

    /**
     * getItem returns null for a position past the list size, and destroyItem is left empty, so
     * pages are not detached when they scroll out of range.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {
        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return getCount() > position ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
