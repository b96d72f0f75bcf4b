/*
 * Builds the "my page" screen: the user header, order badges, withdraw balance and a four-column
 * grid of service tiles. onCreateView binds the views and creates the presenter, registers the
 * fixed tiles in serviceMap, then posts load(), which asks the presenter for user info.
 * completeUserInfo caches the returned MyPageEntity in mMyPageEntity, fills the header and badges,
 * and puts or removes tiles in serviceMap according to the user's identity. updateServiceLayout
 * then copies the tiles that are present, in key order, into the adapter's list. EventHub
 * subscribers, subscribed when the instance is constructed, patch the cached entity and views, or
 * ask the presenter to fetch again.
 */
package com.pritefen.ui.mypage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AvatarMsg;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.common.event.msg.SalerAndSellerChangeMsg;
import com.pritefen.common.event.msg.VIPStatusMsg;
import com.pritefen.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.common.event.msg.ZxsWXInfoShowMsg;
import com.pritefen.common.event.msg.ZxsWXInfoWriteMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.recyclerview.FullyGridLayoutManager;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.MyServiceItemEntity;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.reqeust.ReqUseTaskEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.protocol.entity.resp.ResUseTaskEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.protocol.entity.resp.RespPracticeSelectionProgressEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.ui.address.AddressManagerActivity;
import com.pritefen.ui.coupon.MyCouponActivity;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.favorite.FavoirteManagerActivity;
import com.pritefen.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.ui.gold.GoldInfoActivity;
import com.pritefen.ui.message.MessageCenterActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.mypage.adapter.MyFragmentServiceAdapter;
import com.pritefen.ui.order.OrderManagerActivity;
import com.pritefen.ui.setting.SettingActivity;
import com.pritefen.ui.tasktimelimit.TaskTimeLimitActivity;
import com.pritefen.ui.wallet.WalletManagerActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.DateUtils;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.ViewUtility;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for both contracts. Every listener registered with setOnClickListener(this) in
 * initView is routed to onClick, which switches on the view id.
 */
public class MyFragment extends BaseFragment implements MyPageContract.View, GetPracticeSelectionProgressContract.View {
    private SimpleDraweeView mHeadIconView;
    private TextView mUserNameTv;
    private TextView mMemberTag;
    private TextView mUserLevelTv;
    private TextView mUserIDTv;
    private ImageView mUserLevelImg;
    private ImageView mSuperImg;
    private SimpleDraweeView mSelectionInvite;
    RelativeLayout rlWithdrawClick;
    private RelativeLayout rlWithdraw;
    private TextView tvMoney;
    TextView tvtoGold;
    private ImageView ivSettingRedView;//设置左上角红点
    private TextView mFillInviteCodeView;
    private ImageView mUnReadMessageView;//消息右上角红点
    /**
     * Badge views for the order shortcuts; isShowDot fills and shows or hides each one from a
     * count.
     */
    private TextView tv_unpay_red, tv_unSend_red, tv_unReceive_red, tv_unEvaluation_red, tv_refund_red;
    private TextView tv_change_identity;
    private RelativeLayout mRlBottom;
    private LoadingView mLoadingView;
    /**
     * Numeric badge for the to-evaluate count. It takes turns with tv_unEvaluation_red, which
     * shows server-supplied tag text instead of a number.
     */
    private TextView tv_unEvaluation_reds;
    private TextView my_userDateTv;

    private MyPageContract.Presenter mMyPagePresenter;
    /**
     * Last non-null entity passed to completeUserInfo, and null until then. The click handlers,
     * the settings screen and the event subscribers read it or write into it.
     */
    private MyPageEntity mMyPageEntity;
    LinearLayout llzxs;
    private ImageView ivZXSWXIcon;
    TextView my_zxsNametv;
    SimpleDraweeView ivzxs;

    private RecyclerView rlMyService;
    /**
     * Tile registry keyed by the *Key ints. A tile is shown only while its key holds an entry, so
     * the identity logic hides a tile by removing its key.
     */
    private SparseArray<MyServiceItemEntity> serviceMap;
    /**
     * The list instance handed to the adapter; updateServiceLayout clears and refills it in place.
     */
    private List<MyServiceItemEntity> myServices;
    private MyFragmentServiceAdapter serviceAdapter;


    /**
     * Distinct keys keep tiles from overwriting each other in serviceMap. updateServiceLayout
     * reads them in ascending order, 0 through 10, and that order sets the grid order.
     */
    private int rewardKey = 0;
    private int couponKey = 1;
    private int giftCardKey = 2;
    private int goldKey = 3;
    private int addressKey = 4;
    private int materialKey = 5;
    private int collectionKey = 6;
    private int collegeKey = 7;
    private int taskKey = 8;
    private int invoiceKey = 9;
    private int aboutUsKey = 10;

    /**
     * Set when the message center is opened. The next onResume reads it to hide the unread dot.
     */
    private boolean mIsRead = false;


    /**
     * Tiles built once per instance as field initializers, with no count text (null second
     * argument). initData registers them. updateDiffIdentity removes material and collection for
     * every identity except the select identity, while address, gold and about-us are never
     * removed. The listeners resolve getContext()/getActivity() at click time.
     */
    MyServiceItemEntity materialItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_material), null, R.drawable.my_service_material, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtility.skipToSelectionMaterial(getContext());
        }
    });


    MyServiceItemEntity collectionItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_collection), null, R.drawable.my_service_collection, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FavoirteManagerActivity.gotoActivity(getActivity());
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_material));
        }
    });

    MyServiceItemEntity addressItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_address), null, R.drawable.my_service_receive_address, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AddressManagerActivity.gotoActivity(getActivity());
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_address));
        }
    });
    MyServiceItemEntity goldItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_gold), null, R.drawable.my_service_gold, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoldInfoActivity.gotoActivity(getActivity());
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gold));
        }
    });

    MyServiceItemEntity aboutUsItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_about_us), null, R.drawable.icon_about_us, new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(getActivity(), AboutUsActivity.class));
        }
    });

    /**
     * initView must run before initData, because initData uses rlMyService and mUnReadMessageView,
     * which initView looks up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        initView(view);
        initData();
        return view;
    }

    /**
     * Creates the presenter first, so load() passes its null check. Then it binds the views and
     * wires the click targets.
     */
    private void initView(View view) {
        mMyPagePresenter = new MyPagePresenter(this);
        mRlBottom = view.findViewById(R.id.my_rl_bottom);
        mLoadingView = view.findViewById(R.id.my_LoadingView);
        view.findViewById(R.id.my_setting_layout).setOnClickListener(this);
        view.findViewById(R.id.my_custom_service_layout).setOnClickListener(this);
        view.findViewById(R.id.my_message_layout).setOnClickListener(this);
        mFillInviteCodeView = view.findViewById(R.id.my_fill_invite_codeTV);
        mFillInviteCodeView.setOnClickListener(this);

        mUnReadMessageView = view.findViewById(R.id.common_head_right_dot);
        mHeadIconView = view.findViewById(R.id.my_header_view);
        mUserNameTv = view.findViewById(R.id.my_userName_tv);
        ivSettingRedView = view.findViewById(R.id.my_top_layout_iv_setting_right_dot);
        mUserLevelImg = view.findViewById(R.id.my_userLevel_img);
        mUserLevelTv = view.findViewById(R.id.my_userLevel_tv);
        mSuperImg = view.findViewById(R.id.my_super_icon);
        mUserIDTv = view.findViewById(R.id.my_userIDTv);
        tv_unpay_red = view.findViewById(R.id.tv_unpay_red);
        tv_unSend_red = view.findViewById(R.id.tv_unSend_red);
        tv_unReceive_red = view.findViewById(R.id.tv_unReceive_red);
        tv_unEvaluation_red = view.findViewById(R.id.tv_unEvaluation_red);
        tv_refund_red = view.findViewById(R.id.tv_refund_red);
        tv_unEvaluation_reds = view.findViewById(R.id.tv_unEvaluation_reds);
        tvtoGold = view.findViewById(R.id.tvtoGold);
        rlWithdrawClick = view.findViewById(R.id.rlWithdrawclick);
        tv_change_identity = view.findViewById(R.id.tv_identity_change);
        my_userDateTv = view.findViewById(R.id.my_userDateTv);
        llzxs = view.findViewById(R.id.llzxs);
        my_zxsNametv = view.findViewById(R.id.my_zxsNametv);
        ivZXSWXIcon = view.findViewById(R.id.iv_zxs_wx);
        view.findViewById(R.id.tv_identity_change).setOnClickListener(this);
        ivZXSWXIcon.setOnClickListener(this);
        view.findViewById(R.id.my_allOrderTv).setOnClickListener(this);
        view.findViewById(R.id.my_unPay).setOnClickListener(this);
        view.findViewById(R.id.my_unSend).setOnClickListener(this);
        view.findViewById(R.id.my_unReceive).setOnClickListener(this);
        view.findViewById(R.id.my_unEvaluation).setOnClickListener(this);
        view.findViewById(R.id.my_refund).setOnClickListener(this);
        mSelectionInvite = view.findViewById(R.id.my_selection_inviteImg);
        mSelectionInvite.setOnClickListener(this);
        mMemberTag = view.findViewById(R.id.my_memberTag);
        rlWithdraw = view.findViewById(R.id.rlWithdraw);
        tvMoney = view.findViewById(R.id.tvMoney);
        ivzxs = view.findViewById(R.id.ivzxs);
        // The full-page loading view stays up until completeUserInfo hides it after receiving a
        // non-null entity.
        mLoadingView.prepareLoading().show();
        rlMyService = view.findViewById(R.id.my_service_rl);
        // Four columns per row. Nested scrolling is disabled so the grid scrolls with its parent
        // instead of on its own.
        rlMyService.setLayoutManager(new FullyGridLayoutManager(getContext(), 4));
        rlMyService.setNestedScrollingEnabled(false);
    }

    /**
     * Maps a count to a badge. For example, 0 or a negative value gives GONE, 7 shows "7", and 150
     * shows "99+".
     */
    private void isShowDot(int index, TextView tvNum) {
        if (index > 0) {
            if (index > 99) {
                tvNum.setText("99+");
            } else {
                tvNum.setText(String.valueOf(index));
            }
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter starts on the empty myServices list. Tiles only appear once updateServiceLayout
     * runs after a response.
     */
    public void initData() {
        serviceMap = new SparseArray<>();
        serviceMap.put(materialKey, materialItem);
        serviceMap.put(collectionKey, collectionItem);
        serviceMap.put(addressKey, addressItem);
        serviceMap.put(goldKey, goldItem);
        serviceMap.put(aboutUsKey, aboutUsItem);
        myServices = new ArrayList<>();
        serviceAdapter = new MyFragmentServiceAdapter(R.layout.item_my_fragment_service, myServices);
        rlMyService.setAdapter(serviceAdapter);

        // Posting to the view's queue delays the first fetch until the current UI work is done.
        // The read-state check runs before the user-info request.
        mUnReadMessageView.post(new Runnable() {
            @Override
            public void run() {
                MessageCountEngine.getInstante().checkIsRead();
                if (mMyPageEntity == null) {
                    load(false);
                } else {
                    load(true);
                }
                // Shows the loading view again if it is not currently shown, so the page covers
                // the request in progress.
                if (mLoadingView != null && !mLoadingView.isShown())
                    mLoadingView.prepareLoading().show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_allOrderTv://全部订单
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_ALL);
                break;
            case R.id.my_unPay://待付款
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_PAYMENT);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_wait_pay));
                break;
            case R.id.my_unSend://待发货
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_SEND);
                break;
            case R.id.my_unReceive://待收货
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_RECEIVE);
                break;
            case R.id.my_unEvaluation://待评价
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_EVALUATE);
                break;
            case R.id.my_refund://退款
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_AFTERSALE);
                break;
            case R.id.my_selection_inviteImg://邀新人
                // Records the statistics event before navigating to the invite-share screen.
                DataStatisticsEngine.getInstance().clickMyInviteMember("goInviteMb", BusinessUtils.getUserID(), "myPage");
                ViewUtility.skipToShareInviteCodeActivity(getActivity());
                break;
            case R.id.my_setting_layout://设置
                // Passes whichever page entity is cached at click time.
                SettingActivity.gotoActivity(getActivity(), mMyPageEntity);
                break;
            case R.id.my_custom_service_layout://帮助
                // Help does not open a fixed page. getConfig fetches the URL first and then opens
                // it in a web view.
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.my_fill_invite_codeTV://填写邀请码 没有权益的用户
                ViewUtility.skipToFillInviteCodeActivity(getActivity());
                break;
            case R.id.tv_identity_change://切换身份
                // Only publishes the identity-switch message. Whatever subscribes to it does the
                // actual switch.
                new SalerAndSellerChangeMsg(1).publish();
                break;
            case R.id.my_message_layout:
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                // Marks the messages as seen, so updateUnReadRedView hides the dot when this
                // fragment resumes.
                mIsRead = true;
                break;
            case R.id.iv_zxs_wx:
                // Publishes the cached WeChat info with its show flag set to true.
                new ZxsWXInfoShowMsg(true, mMyPageEntity.wxEntity).publish();

                break;

        }
    }


    /**
     * Subscribed as soon as the instance is built. If either the code or the number is non-empty,
     * the settings dot is hidden. Both values are copied into the cached entity, and wxEntity is
     * created if it is absent. If no entity is cached yet, the values are not stored here.
     */
    private EventHub.Subscriber<ZxsWXInfoHasMsg> zxsWxInfoHas = new EventHub.Subscriber<ZxsWXInfoHasMsg>() {
        @Override
        public void onPublish(ZxsWXInfoHasMsg msg) {
            if (!TextUtils.isEmpty(msg.wxCode) || !TextUtils.isEmpty(msg.wxNum)) {
                ivSettingRedView.setVisibility(View.GONE);
            }
            if (mMyPageEntity != null) {
                if (mMyPageEntity.wxEntity == null) {
                    mMyPageEntity.wxEntity = new RespSelectionWXCardEntity.SelectionWXEntity();
                }
                mMyPageEntity.wxEntity.weChatQRCode = msg.wxCode;
                mMyPageEntity.wxEntity.weChatId = msg.wxNum;
            }
        }
    }.subsribe();

    @Override
    public void onResume() {
        super.onResume();
        updateUnReadRedView();
    }

    /**
     * The dot is cleared only when the flag is set and the dot is visible, and the flag is reset
     * only in that case. If the dot was already hidden, the flag stays true until a later resume
     * finds the dot visible.
     */
    private void updateUnReadRedView() {
        if (mIsRead && mUnReadMessageView.getVisibility() == View.VISIBLE) {
            mUnReadMessageView.setVisibility(View.GONE);
            mIsRead = false;
        }
    }

    //同时具有两种身份的用户才显示切换身份
    private void updateSalerAndSellerStatus() {
        if (BusinessUtils.isSalerAndSeller()) {
            tv_change_identity.setVisibility(View.VISIBLE);
        } else {
            tv_change_identity.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while no presenter exists. Otherwise it runs the expiration check for this
     * page, requests user info and refreshes the unread message count.
     */
    public void load(boolean flag) {
        if (null != mMyPagePresenter) {
            CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_PAGE);
            mMyPagePresenter.getUserInfo();
            MessageCenterUtils.getReadCount();
        }
    }

    /**
     * Repeats the initData refresh each time the fragment is shown again after being hidden.
     * Unlike initData, it does not show the full-page loading view again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mUserNameTv.post(new Runnable() {
                @Override
                public void run() {
                    MessageCountEngine.getInstante().checkIsRead();
                    if (mMyPageEntity == null) {
                        load(false);
                    } else {
                        load(true);
                    }

                }
            });
        }
    }

    /**
     * Uses the BaseFragment loading dialog, which is separate from the in-layout mLoadingView.
     */
    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {

    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }


    @Override
    public void completeEditinfo() {

    }

    /**
     * Shows the dialog, and every response hides it. A successful response with code COMPLETE
     * opens entity.data.url in a web view titled with the help string. Any other outcome toasts
     * the response's msg.
     */
    public void getConfig() {
        showLoadingView();
        RequestHandler.configMisparamter(new ReqConfigEntity(1), new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity entity, ResponseStatus responseStatus) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (entity.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), entity.data.url, YHDXUtils.getResString(R.string.mypage_help));
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        }, null);

    }

    /**
     * Decides whether the college tile is shown. It is put when the code is COMPLETE and the user
     * either has the select identity or has none of the super-VIP, VIP and no-VIP identities.
     * Otherwise it is removed. On a failed request serviceMap is left unchanged, but the grid is
     * rebuilt in every case.
     */
    public void useTaskEntry() {
        RequestHandler.use_task_entry(new ReqUseTaskEntity(), new HttpTaskListener<ResUseTaskEntity>(ResUseTaskEntity.class) {
            @Override
            public void onResponse(ResUseTaskEntity entity, ResponseStatus responseStatus) {
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (entity.code == Constants.COMPLETE && (BusinessUtils.checkSelectIdentity() || !(BusinessUtils.isSuperVip() || BusinessUtils.isUsertypeVip() || BusinessUtils.isNoVipIdentity()))) {
                        // A new tile is created on each response, and it replaces any earlier
                        // college entry under the same key.
                        MyServiceItemEntity collegeItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_college), null, R.drawable.my_service_selection_my_college, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtility.skipToSelectionTask(getContext());
                            }
                        });
                        serviceMap.put(collegeKey, collegeItem);
                    } else {
                        serviceMap.remove(collegeKey);
                    }
                }
                updateServiceLayout();
            }
        }, null);
    }

    @Override
    public void completeUserInfo(final MyPageEntity entity) {
        // Drops results that arrive after the fragment is detached, when getActivity() and the
        // views can no longer be used.
        if (!isAdded()) return;
        if (entity != null) {
            // Only the select identity fetches the invite banner image.
            if (BusinessUtils.checkSelectIdentity()) {
                inviteCodeAndVip();
            }
            // This request is asynchronous. Its grid rebuild can land before or after the one in
            // updateDiffIdentity, and both read the same serviceMap.
            useTaskEntry();
            mLoadingView.hide();
            // Cached before updateDiffIdentity runs, because that method reads mMyPageEntity.rank.
            mMyPageEntity = entity;
            isShowDot(entity.toPayNum, tv_unpay_red);//待支付
            isShowDot(entity.toShipNum, tv_unSend_red);//待发货
            isShowDot(entity.toReceiptNum, tv_unReceive_red);//待收货
            isShowDot(entity.toAfterSaleNum, tv_refund_red);//退款
            // A valid evaluation tag takes priority over the numeric count. When the tag is valid,
            // its text is shown and the numeric badge is hidden. Otherwise the count follows the
            // same 99+ rule as isShowDot.
            if (entity.evaluationTag.valid == 1) {
                tv_unEvaluation_red.setText(entity.evaluationTag.text);
                tv_unEvaluation_red.setVisibility(View.VISIBLE);
                tv_unEvaluation_reds.setVisibility(View.GONE);
            } else {
                if (entity.toEvaluationNum > 0) {
                    tv_unEvaluation_red.setVisibility(View.GONE);
                    tv_unEvaluation_reds.setVisibility(View.VISIBLE);
                    if (entity.toEvaluationNum > 99) {
                        tv_unEvaluation_reds.setText("99+");
                    } else {
                        tv_unEvaluation_reds.setText(String.valueOf(entity.toEvaluationNum));
                    }
                } else {
                    tv_unEvaluation_reds.setVisibility(View.GONE);
                    tv_unEvaluation_red.setVisibility(View.GONE);
                }
            }

            // Copies userType into the stored login user and saves it, then shares the entity with
            // UserInfoEngine.
            LoginEngine.getUser().userType = mMyPageEntity.userType;
            LoginEngine.setUser(LoginEngine.getUser());
            UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);

            mUserNameTv.setText(StringUtils.nickNameStyle(entity.nickname));//用户名
            if (!TextUtils.isEmpty(entity.avatar)) {
                loadCircleImage(entity.avatar, mHeadIconView);
            }
            mUserIDTv.setText(YHDXUtils.getFormatResString(R.string.mypage_id, entity.userid));
            SpannableString spannableString;
            // The range 0 to the number's length covers the digits but not the unit character. For
            // example, "12" becomes "12张" with characters 0–2 colored, and null becomes "0张" with
            // characters 0–1 colored.
            if (entity.couponCodeNum != null) {
                spannableString = SpannalUtils.setInfoSpanableString(entity.couponCodeNum + "张", 0, entity.couponCodeNum.length(), R.color.color_C82D2D);
                // Called in both branches, so the coupon, gift-card and task tiles are in place
                // before the removals in updateDiffIdentity.
                updateMyServiceView(entity);

            } else {
                updateMyServiceView(entity);
                spannableString = SpannalUtils.setInfoSpanableString("0张", 0, 1, R.color.color_C82D2D);
            }
            // Rebuilt on each load with the current coupon-code count, replacing the previous
            // reward tile.
            MyServiceItemEntity rewardItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_reward), spannableString, R.drawable.my_service_reward, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyCouponActivity.gotoActivity(getActivity(), 0);
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_award));
                }
            });
            serviceMap.put(rewardKey, rewardItem);

            MyServiceItemEntity invoiceItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_invoice), null, R.drawable.my_service_invoice, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The invoice URL is the entity's myInvoiceUrl with "&token=" and the current
                    // header token appended. The listener captures the entity from this call.
                    WebViewActivity.gotoActivity(getActivity(), entity.myInvoiceUrl + "&token=" + HeaderUtils.getToken(), YHDXUtils.getResString(R.string.my_fragment_invoice_provider));
                }
            });
            serviceMap.put(invoiceKey, invoiceItem);
            // Runs after every put in this method, so the identity removals also apply to the
            // reward and task tiles just added.
            updateDiffIdentity();

            // The leader row appears only for VIP users with a non-empty leaderName. Names longer
            // than 8 characters are cut, so "ABCDEFGHIJ" shows as "ABCDEFGH...".
            if (BusinessUtils.isUsertypeVip()) {
                if (!TextUtils.isEmpty(entity.leaderName)) {
                    llzxs.setVisibility(View.VISIBLE);
                    if (entity.leaderName.length() > 8) {
                        my_zxsNametv.setText(entity.leaderName.substring(0, 8) + "...");
                    } else {
                        my_zxsNametv.setText(entity.leaderName);
                    }
                    loadCircleImage(entity.leaderAvatar, ivzxs);
                } else {
                    llzxs.setVisibility(View.GONE);
                }
            } else {
                llzxs.setVisibility(View.GONE);
            }


            updateSalerAndSellerStatus();
            // The super-VIP end date is formatted through DateUtils.timessOne and shown only when
            // present.
            if (!TextUtils.isEmpty(entity.svipEndTime)) {
                my_userDateTv.setVisibility(View.VISIBLE);
                my_userDateTv.setText(YHDXUtils.getFormatResString(R.string.mypage_svipdate, DateUtils.timessOne(entity.svipEndTime)));
            } else {
                my_userDateTv.setVisibility(View.GONE);
            }

            // When balance display is on, an empty amount is written back into the entity as
            // "0.00" before it is formatted as money.
            if (entity.showBalance == 1) {//展示提现
                rlWithdraw.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(entity.withdrawamount)) entity.withdrawamount = "0.00";
                String moneyText = YHDXUtils.getFormatResString(R.string.price_unit, BigDecimalUtils.toMoney(entity.withdrawamount));
                SpannableString spanStr = new SpannableString(moneyText);
                // Only the first character of the formatted price text is sized to 14dp (the true
                // flag means dip units).
                AbsoluteSizeSpan measuredWidthSpan = new AbsoluteSizeSpan(14, true);
                spanStr.setSpan(measuredWidthSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMoney.setText(spanStr);

                // The listeners are replaced on every load and capture this call's entity, so
                // clicks always use the latest response.
                rlWithdrawClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataStatisticsEngine.getInstance().clickWithdraw();
                        // Opens the withdraw screen only when the withdraw block exists and
                        // enabled equals 1. Otherwise it shows the block's msg, or null when the
                        // block is absent.
                        if (entity.withdraw != null && entity.withdraw.enabled == 1) {
                            Intent intent = new Intent(getActivity(), WithdrawManagerActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            String msg = entity.withdraw != null ? entity.withdraw.msg : null;
                            showMessage(msg);
                        }

                    }
                });
                tvtoGold.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WalletManagerActivity.gotoActivity(getActivity(), entity);
                    }
                });
            } else {
                rlWithdraw.setVisibility(View.GONE);
            }
        } else {
            // With no entity, the header is filled from the stored login user instead. If there is
            // no avatar, the default image is shown, and a userid of 0 leaves the ID text
            // unchanged.
            ToastUtils.showToast(YHDXUtils.getResString(R.string.server_error));
            if (!TextUtils.isEmpty(LoginEngine.getUser().nickname))
                mUserNameTv.setText(StringUtils.nickNameStyle(LoginEngine.getUser().nickname));
            if (!TextUtils.isEmpty(LoginEngine.getUser().avatar)) {
                loadCircleImage(LoginEngine.getUser().avatar, mHeadIconView);
            } else {
                ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default, mHeadIconView);
            }
            int userid = LoginEngine.getUser().userid;
            if (userid != 0) {
                mUserIDTv.setText(YHDXUtils.getFormatResString(R.string.mypage_id, String.valueOf(userid)));
            }

        }

    }

    /**
     * Checks identities in priority order, and the first match wins. The select identity keeps
     * every tile and shows its rank. Super VIP, VIP and no-VIP each remove the same five keys, and
     * they differ only in which of the super icon and member tag is visible. If none matches, the
     * views and map are left as they were. The grid is rebuilt afterwards in every case.
     */
    private void updateDiffIdentity() {
        if (BusinessUtils.checkSelectIdentity()) {
            mUserLevelImg.setVisibility(View.VISIBLE);
            mUserLevelTv.setVisibility(View.VISIBLE);
            mUserLevelTv.setText(mMyPageEntity.rank);
            mSuperImg.setVisibility(View.GONE);
            mSelectionInvite.setVisibility(View.VISIBLE);
            mMemberTag.setVisibility(View.GONE);
        } else if (BusinessUtils.isSuperVip()) {//超级会员
            mUserLevelImg.setVisibility(View.GONE);
            mUserLevelTv.setVisibility(View.GONE);
            serviceMap.remove(rewardKey);
            serviceMap.remove(materialKey);
            serviceMap.remove(collectionKey);
            serviceMap.remove(collegeKey);
            serviceMap.remove(taskKey);
            mSuperImg.setVisibility(View.VISIBLE);
            mSelectionInvite.setVisibility(View.GONE);
            mMemberTag.setVisibility(View.GONE);
        } else if (BusinessUtils.isUsertypeVip()) {//vip
            mUserLevelImg.setVisibility(View.GONE);
            mUserLevelTv.setVisibility(View.GONE);
            serviceMap.remove(rewardKey);
            serviceMap.remove(materialKey);
            serviceMap.remove(collectionKey);
            serviceMap.remove(collegeKey);
            serviceMap.remove(taskKey);
            mSuperImg.setVisibility(View.GONE);
            mSelectionInvite.setVisibility(View.GONE);
            mMemberTag.setVisibility(View.VISIBLE);
        } else if (BusinessUtils.isNoVipIdentity()) {//无会员
            mUserLevelImg.setVisibility(View.GONE);
            mUserLevelTv.setVisibility(View.GONE);
            serviceMap.remove(rewardKey);
            serviceMap.remove(materialKey);
            serviceMap.remove(collectionKey);
            serviceMap.remove(collegeKey);
            serviceMap.remove(taskKey);
            mSuperImg.setVisibility(View.GONE);
            mSelectionInvite.setVisibility(View.GONE);
            mMemberTag.setVisibility(View.VISIBLE);
        }
        updateServiceLayout();

        // The fill-invite-code entry is visible only to users with the no-VIP identity.
        if (BusinessUtils.isNoVipIdentity()) {//无会员状态下显示填写邀请码
            mFillInviteCodeView.setVisibility(View.VISIBLE);
        } else {
            mFillInviteCodeView.setVisibility(View.GONE);
        }

    }


    /**
     * Rebuilds the list from scratch in key order. For example, a super-VIP map holding coupon,
     * gift card, gold, address, invoice and about-us gives six tiles: four in the first row of the
     * grid and two in the second.
     */
    private void updateServiceLayout() {
        myServices.clear();
        if (serviceMap.get(rewardKey) != null)
            myServices.add(serviceMap.get(rewardKey));//优惠券
        if (serviceMap.get(couponKey) != null)
            myServices.add(serviceMap.get(couponKey));//打折券
        if (serviceMap.get(giftCardKey) != null)
            myServices.add(serviceMap.get(giftCardKey));//礼品卡
        if (serviceMap.get(goldKey) != null)
            myServices.add(serviceMap.get(goldKey));
        if (serviceMap.get(addressKey) != null)
            myServices.add(serviceMap.get(addressKey));//地址管理
        if (serviceMap.get(materialKey) != null)
            myServices.add(serviceMap.get(materialKey));//素材
        if (serviceMap.get(collectionKey) != null)
            myServices.add(serviceMap.get(collectionKey));//收藏
        if (serviceMap.get(collegeKey) != null)
            myServices.add(serviceMap.get(collegeKey));
        if (serviceMap.get(taskKey) != null)
            myServices.add(serviceMap.get(taskKey));//任务
        if (serviceMap.get(invoiceKey) != null)
            myServices.add(serviceMap.get(invoiceKey));
        if (serviceMap.get(aboutUsKey) != null)
            myServices.add(serviceMap.get(aboutUsKey));

        // The same list instance is passed each time, so the adapter's data always reflects the
        // latest rebuild.
        serviceAdapter.setNewData(myServices);
    }

    /**
     * Puts the coupon and gift-card tiles on every call, each with a count that falls back to "0张"
     * when null. The task tile is added only for the select identity, and a task tile already in
     * the map is not removed here.
     */
    public void updateMyServiceView(MyPageEntity entity) {
        SpannableString couponNum;
        if (entity.couponNum != null) {
            couponNum = SpannalUtils.setInfoSpanableString(entity.couponNum + "张", 0, entity.couponNum.length(), R.color.color_ed5252);
        } else {
            couponNum = SpannalUtils.setInfoSpanableString("0张", 0, 1, R.color.color_ed5252);
        }

        MyServiceItemEntity couponItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_coupon), couponNum, R.drawable.my_service_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscountManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_discount));
            }
        });
        serviceMap.put(couponKey, couponItem);

        SpannableString giftCardNumStr;
        if (entity.giftCardNum != null) {
            giftCardNumStr = SpannalUtils.setInfoSpanableString(entity.giftCardNum + "张", 0, entity.giftCardNum.length(), R.color.color_ed5252);
        } else {
            giftCardNumStr = SpannalUtils.setInfoSpanableString("0张", 0, 1, R.color.color_ed5252);
        }
        MyServiceItemEntity giftCardItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_giftCard), giftCardNumStr, R.drawable.my_service_gift_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftCardManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gift_card));
            }
        });
        serviceMap.put(giftCardKey, giftCardItem);


        if (BusinessUtils.checkSelectIdentity()) {
            // The int count is turned into a string to find the span length. For example, 3 gives
            // "3个" with the span over characters 0–1.
            SpannableString sSpannableString = SpannalUtils.setInfoSpanableString(entity.salerTaskNum + "个", 0, String.valueOf(entity.salerTaskNum).length(), R.color.color_ed5252);
            MyServiceItemEntity taskItem = new MyServiceItemEntity(YHDXUtils.getResString(R.string.my_fragment_task), sSpannableString, R.drawable.my_service_task, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskTimeLimitActivity.gotoActivity(getActivity());
                }
            });
            serviceMap.put(taskKey, taskItem);
        }
        // Adds 26dp of bottom padding, converted to pixels with dip2px.
        mRlBottom.setPadding(0, 0, 0, YHDXUtils.dip2px(26));

    }

    /**
     * Loads the first gallery item's inviteImgUrl into the invite banner, with 6dp rounded
     * corners, the default banner placeholder and a 345×82 size. An empty list or a failed request
     * leaves the banner as it was.
     */
    public void inviteCodeAndVip() {
        RequestHandler.UserCenterGallery(new ReqUserCenterGalleryEntity(), new HttpTaskListener<RespUserCenterGalleryEntity>(RespUserCenterGalleryEntity.class) {
            @Override
            public void onResponse(RespUserCenterGalleryEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity != null && entity.code == Constants.COMPLETE) {
                        if (entity.data.size() > 0) {
                            ImageLoader.loadRoundImageView(entity.data.get(0).inviteImgUrl, mSelectionInvite, YHDXUtils.dip2px(6), "!/fw/640", R.drawable.default_banner_home, 345, 82);
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * Replaces the presenter created in initView with the one supplied.
     */
    @Override
    public void setPresenter(MyPageContract.Presenter myPagePresenter) {
        mMyPagePresenter = myPagePresenter;
    }

    @Override
    public void completePracticeSelectionProgress(RespPracticeSelectionProgressEntity.PracticeSelectionBean bean) {

    }

    @Override
    public void showPracticeSelectionProgressErrorMsg(String msg) {

    }

    @Override
    public void showPracticeSelectionProgressEmptyView() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    /**
     * The WeChat icon shows when userType is 1 with a QR code, or when weChatId is non-empty for
     * any type. The settings dot shows only when userType is 2 and cue is "1". When show is "1",
     * type 1 publishes a show message and type 2 publishes a write message carrying weChatHelp. A
     * null entity hides only the icon.
     */
    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity wxEntity) {
        if (wxEntity != null) {
            if ((wxEntity.userType == 1 && !TextUtils.isEmpty(wxEntity.weChatQRCode)) || !TextUtils.isEmpty(wxEntity.weChatId)) {
                ivZXSWXIcon.setVisibility(View.VISIBLE);
            } else {
                ivZXSWXIcon.setVisibility(View.GONE);
            }
            if (wxEntity.userType == 2 && TextUtils.equals(wxEntity.cue, "1")) {
                ivSettingRedView.setVisibility(View.VISIBLE);
            } else {
                ivSettingRedView.setVisibility(View.GONE);
            }
            // Stored on the cached entity so the icon click and the zxsWxInfoHas subscriber can
            // read it later.
            mMyPageEntity.wxEntity = wxEntity;


            if (wxEntity.userType == 1 && TextUtils.equals(wxEntity.show, "1")) {
                new ZxsWXInfoShowMsg(true, mMyPageEntity.wxEntity).publish();
            }
            if (wxEntity.userType == 2 && TextUtils.equals(wxEntity.show, "1")) {
                new ZxsWXInfoWriteMsg(true, mMyPageEntity.wxEntity.weChatHelp).publish();
            }
        } else {
            ivZXSWXIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPracticeSelectionProgressErrorView() {

    }

    /**
     * Subscribed at construction, which can happen before initView binds the dot, hence the null
     * check. A push marked new shows the dot, and anything else, including a null message, hides
     * it.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg info) {
            if (mUnReadMessageView == null) {
                return;
            }
            if (info != null && info.isNew) {
                mUnReadMessageView.setVisibility(View.VISIBLE);
            } else {
                mUnReadMessageView.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess info) {
            // After a successful binding, only user info is fetched again, without the expiration
            // check or the read-count refresh that load() runs.
            if (info.status) {
                if (mMyPagePresenter == null) return;
                mMyPagePresenter.getUserInfo();
            }
        }
    }.subsribe();
    private EventHub.Subscriber<VIPStatusMsg> classificationMsg = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg info) {
            // Any non-null VIP status message triggers a fresh user-info fetch, once the presenter
            // exists.
            if (info == null) return;
            if (mMyPagePresenter == null) return;
            mMyPagePresenter.getUserInfo();
        }
    }.subsribe();


    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {
        @Override
        public void onPublish(AvatarMsg info) {
            // Logs with a tag built from SettingActivity.
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            // The avatar is applied only while the header view exists. The page data is written
            // only once it has been set.
            if (!TextUtils.isEmpty(info.avatra) && mHeadIconView != null) {
                if (mMyPageEntity != null) mMyPageEntity.avatar = info.avatra;
                loadCircleImage(info.avatra, mHeadIconView);
                // Each non-empty field is written to the cached entity when one exists, and to the
                // stored login user, which is then saved with setUser.
                LoginEngine.getUser().avatar = info.avatra;
                LoginEngine.setUser(LoginEngine.getUser());
            }
            if (!TextUtils.isEmpty(info.nickName)) {
                if (mMyPageEntity != null) mMyPageEntity.nickname = info.nickName;
                LoginEngine.getUser().nickname = info.nickName;
                mUserNameTv.setText(StringUtils.nickNameStyle(info.nickName));
                LoginEngine.setUser(LoginEngine.getUser());
            }
            // The mobile number is stored but not shown anywhere on this page.
            if (!TextUtils.isEmpty(info.mobile)) {
                if (mMyPageEntity != null) mMyPageEntity.mobile = info.mobile;
                LoginEngine.getUser().mobile = info.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    }.subsribe();

}
