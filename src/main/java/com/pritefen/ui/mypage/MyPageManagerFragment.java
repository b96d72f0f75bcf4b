/*
 * Drives the account ("my page") screen. It fills the header, counters, VIP expiry area, invite
 * banner and menu rows from a MyPageEntity, and reloads whenever the fragment is shown or resumed.
 * Data reaches the views by three routes: the presenter calls completeUserInfo, EventHub
 * subscribers push avatar, nickname, unread-dot, expiry and invite-code changes, and this class
 * makes its own requests for the banner, the invite image and the help page. The last entity
 * received is kept in mMyPageEntity, and clicks, reloads and the expiry display all depend on it.
 * Views exist only between the ButterKnife bind in onCreateView and the unbind in onDestroyView,
 * so the asynchronous callbacks check isAdded() or test views for null.
 */
package com.pritefen.ui.mypage;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AvatarMsg;
import com.pritefen.common.event.msg.CheckExpirationMsg;
import com.pritefen.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.imageloader.ImageLoaderConfig;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.BalancepayEngine;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.reqeust.ReqInviteCenterEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.protocol.entity.resp.RespInviteCenterEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.protocol.entity.resp.RespUserCenterGalleryEntity;
import com.pritefen.ui.address.AddressManagerActivity;
import com.pritefen.ui.coupon.MyCouponActivity;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.favorite.FavoirteActivity;
import com.pritefen.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.ui.gold.GoldInfoActivity;
import com.pritefen.ui.invite.InviteActivity;
import com.pritefen.ui.invite.InviteCodeActivity;
import com.pritefen.ui.invite.InviteCodePageActivity;
import com.pritefen.ui.message.MessageCenterActivity;
import com.pritefen.ui.message.MessageCenterUtils;
import com.pritefen.ui.myselect.MySelectManagerActivity;
import com.pritefen.ui.order.BuyVIPActivity;
import com.pritefen.ui.order.OrderManagerActivity;
import com.pritefen.ui.setting.SettingActivity;
import com.pritefen.ui.shoppingcart.ShoppingCarActivity;
import com.pritefen.ui.wallet.WalletManagerActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.InfoImageToolBar;
import com.pritefen.view.UserCenterBannerSlider;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

/**
 * View half of MyPageContract. The presenter is injected through setPresenter, and load() does
 * nothing network-side until it has been.
 */
public class MyPageManagerFragment extends BaseFragment implements MyPageContract.View {

    /**
     * Handle from ButterKnife.bind in onCreateView. It is released in onDestroyView, and
     * ButterKnife then nulls the bound view fields.
     */
    private Unbinder bind;

    @BindView(R.id.rlUserinfo) RelativeLayout rlUserinfo;
    @BindView(R.id.rlHeaer) RelativeLayout rlHeaer;
    @BindView(R.id.rlPortrait) RelativeLayout rlPortrait;
    @BindView(R.id.ivPortrait) SimpleDraweeView ivPortrait;
    @BindView(R.id.tvNickName) TextView tvNickName;
    @BindView(R.id.tvID) TextView tvID;
    @BindView(R.id.ivMessage) ImageView ivMessage;
    @BindView(R.id.ivUp) ImageView ivUp;
    @BindView(R.id.rlSetting) RelativeLayout rlSetting;
    @BindView(R.id.flMessage) RelativeLayout flMessage;
    @BindView(R.id.tvMemberSSelector) TextView tvMemberSSelector;
    @BindView(R.id.rlMyselect) RelativeLayout rlMyselect;
    @BindView(R.id.rlMoney) RelativeLayout rlMoney;

    @BindView(R.id.tvMyselectNumber) TextView tvMyselectNumber;
    @BindView(R.id.tvMoney) TextView tvMoney;
    /**
     * 现金乐享卡
     */
    @BindView(R.id.llVipCardMoney) LinearLayout llVipCardMoney;
    /**
     * 特权中心
     */
    @BindView(R.id.rlVipAuth) RelativeLayout rlVipAuth;
    @BindView(R.id.ivVIPIcon) ImageView ivVIPIcon;
    @BindView(R.id.tv_renew) TextView tvRenew;
    @BindView(R.id.tv_expire_tips) TextView tvExpireTips;
    @BindView(R.id.ivVIP) ImageView ivVIP;
    @BindView(R.id.ll_vip_auth_icon) LinearLayout llVipAuthIcon;
    //时间显示
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvVIPRank) TextView tvVIPRank;
    @BindView(R.id.tvVIPTips) TextView tvVIPTips;
    @BindView(R.id.rlInvite) RelativeLayout rlInvite;
    @BindView(R.id.tvInviteTitle) TextView tvInviteTitle;
    @BindView(R.id.tvInviteContent) TextView tvInviteContent;
    @BindView(R.id.tvInvites) TextView tvInvites;
    @BindView(R.id.ivInvite) SimpleDraweeView ivInvite;
    @BindView(R.id.rl_invite_banner) RelativeLayout rlInviteBanner;
    @BindView(R.id.vp_invite_banner) AutoScrollViewPager vpInviteBanner;
    //轮播图指示器
    @BindView(R.id.banner_indicator) LinearLayout bannerIndicator;
   /**
     * 0.全部订单
     一：待支付   1
     二：待收货   3
     三：售后    5
     */
    @BindView(R.id.tvAllOrder) TextView tvAllOrder;
    @BindView(R.id.ll_pay) LinearLayout llPay;
    @BindView(R.id.llSend) LinearLayout llSend;
    @BindView(R.id.llReceive) LinearLayout llReceive;
    @BindView(R.id.llAftersale) LinearLayout llAftersale;
    @BindView(R.id.llEvaluate) LinearLayout llEvaluate;
    @BindView(R.id.itb_counselor) InfoImageToolBar itbCounselor;
    @BindView(R.id.itb_help) InfoImageToolBar itbHelp;
    @BindView(R.id.rl_call_serive) RelativeLayout rlCallSerive;
    @BindView(R.id.itb_address) InfoImageToolBar itbAddress;
    @BindView(R.id.itb_award) InfoImageToolBar itbAward;
    @BindView(R.id.itb_material) InfoImageToolBar itbMaterial;
    @BindView(R.id.ll_option_bar) LinearLayout llOptionBar;
    /**
     * 优惠，礼品卡，金币
     */
    @BindView(R.id.itb_discount) InfoImageToolBar itbDiscount;
    @BindView(R.id.itb_giftcard) InfoImageToolBar itbGiftcard;
    @BindView(R.id.itb_gold) InfoImageToolBar itbGold;

    @BindView(R.id.rl_no_selector_card_bottom) RelativeLayout rlNoSelectorCardBottom;
    @BindView(R.id.tv_fill_invite_code) TextView tvFillInviteCode;
    @BindView(R.id.textView3) TextView textView3;

    @BindView(R.id.mDotImage)
    ImageView mDotImage;

    /**
     * Latest entity passed to completeUserInfo, or null before the first non-null one arrives.
     * While it is null, the wallet and counselor rows show a retry toast, and the resume and show
     * paths call load(false) instead of load(true).
     */
    private MyPageEntity mMyPageEntity;
    /**
     * Rebuilt on every successful gallery response in inviteCodeAndVip, so only the newest slider
     * is kept.
     */
    private UserCenterBannerSlider mBannerSlider;

    /**
     * Mirrors the last value given to onHiddenChanged.
     */
    private boolean mHidden;
    /**
     * Becomes true once onCreateView has bound the views, so onResume and onHiddenChanged skip
     * reloading before the layout exists.
     */
    private boolean isCreateView = false;
    /**
     * Filled by inviteVIP when the server returns a non-empty invite image URL.
     */
    private String mInviteImgUrl;

    /**
     * Set from outside through setPresenter. load() checks it for null before using it.
     */
    private MyPageContract.Presenter mMyPagePresenter;

    public static MyPageManagerFragment newInstance() {
        return new MyPageManagerFragment();
    }

    /**
     * Each subscriber is built and subscribed in a field initializer, so it is live from
     * construction, before any view is bound. The null checks on views inside the handlers come
     * from that.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {

        @Override
        public void onPublish(AvatarMsg event) {

            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");

            // Each field is applied only when non-empty. The change goes to both the page entity
            // and the saved login user, so the cached user matches the screen. The page entity is
            // written only once it has been set.
            if (!TextUtils.isEmpty(event.avatra) && ivPortrait != null) {

                if (mMyPageEntity != null) mMyPageEntity.avatar = event.avatra;
                loadCircleImage(event.avatra, ivPortrait);
                // The same user object from getUser() is changed and then handed back to setUser,
                // and this is repeated for each field that changes.
                LoginEngine.getUser().avatar = event.avatra;
                LoginEngine.setUser(LoginEngine.getUser());
            }

            if (!TextUtils.isEmpty(event.nickName)) {
                if (mMyPageEntity != null) mMyPageEntity.nickname = event.nickName;
                LoginEngine.getUser().nickname = event.nickName;
                tvNickName.setText(StringUtils.nickNameStyle(event.nickName));
                LoginEngine.setUser(LoginEngine.getUser());

            }

            if (!TextUtils.isEmpty(event.mobile)) {
                if (mMyPageEntity != null) mMyPageEntity.mobile = event.mobile;
                LoginEngine.getUser().mobile = event.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    }.subsribe();

    /**
     * Toggles the red dot on the message icon. A null message or isNew false hides the dot.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg pushMsg) {
            // Events can arrive while no view is bound, for example before onCreateView or after
            // unbind, and then the dot field is null.
            if (mDotImage == null) {
                return;
            }
            if (pushMsg != null && pushMsg.isNew) {
                mDotImage.setVisibility(View.VISIBLE);
            } else {
                mDotImage.setVisibility(View.GONE);
            }

        }
    }.subsribe();

    /**
     * Re-renders the renew button, the expiry tip and the date whenever the expiration check
     * publishes. expirtationTime guards itself with try/catch.
     */
    private EventHub.Subscriber<CheckExpirationMsg> mCheckExpirationMsg = new EventHub.Subscriber<CheckExpirationMsg>() {
        @Override
        public void onPublish(CheckExpirationMsg msg) {
            expirtationTime();
            // Builds the log text from msg.data, so this line expects a message that carries data.
            Logger.e(CheckExpirationEngine.TAG, "mypage refresh:" + msg.data.toString());
        }

    }.subsribe();

    /**
     * After an invite code is bound successfully, the page is reloaded so the leader name, the
     * selector state and the counters reflect the new binding. A false status changes nothing.
     */
    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber =
            new EventHub.Subscriber<InviteCodeBindSuccess>() {
                @Override
                public void onPublish(InviteCodeBindSuccess codeBindSuccess) {
                    if (codeBindSuccess.status){
                        load(false);
                    }

                }
            }.subsribe();

    /**
     * Order matters here. The views are bound first, then initData paints any cached entity, then
     * isCreateView opens the reload gate, and last isShowSelectorPage sets the visibility of
     * selector-only blocks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mypage_manager, container, false);
        bind = ButterKnife.bind(this, view);
        // Uses the cached LoginEngine entity, so the screen shows data before the presenter
        // answers.
        initData();
        isCreateView = true;
        // Runs after initData, so its choice of showing or hiding tvMemberSSelector wins over the
        // one completeUserInfo just made.
        isShowSelectorPage();

        return view;
    }

    /**
     * Fragments switched by show and hide do not get onResume, so becoming visible again is
     * handled here the same way onResume handles it.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Only the visible transition reloads, and only after the view exists. Hiding just records
        // the flag.
        if (!hidden && isCreateView) {
            // Asks the message count engine to check the unread state each time the page
            // reappears.
            MessageCountEngine.getInstante().checkIsRead();
            // A page that has never received data loads with refresh false. Once an entity is
            // held, refresh true is passed.
            if (mMyPageEntity == null) {
                load(false);
            } else {
                load(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload sequence as onHiddenChanged. The first onResume after onCreateView also runs
        // it, because isCreateView is already true by then.
        if (isCreateView) {
            MessageCountEngine.getInstante().checkIsRead();
            if (mMyPageEntity == null) {
                load(false);
            } else {
                load(true);
            }
        }
    }

    /**
     * Paints the page from the entity cached on LoginEngine, if there is one, and starts a
     * balance-pay check.
     */
    @Override
    public void initData() {

        MyPageEntity pageEntity = LoginEngine.myPageEntity;
        if (pageEntity != null) {
            // A cached entity without a nickname takes both nickname and avatar from the login
            // user. The avatar is replaced even if the entity had its own.
            if (TextUtils.isEmpty(pageEntity.nickname)) {
                pageEntity.nickname = LoginEngine.getUser().nickname;
                pageEntity.avatar = LoginEngine.getUser().avatar;
            }
            // Goes through the same path as server data, so mMyPageEntity and UserInfoEngine are
            // set from the cache as well.
            completeUserInfo(pageEntity);
        }
        BalancepayEngine.getInstante().checkBalancepay(false);
    }

    /**
     * Fills the right-hand counters of the discount, gift-card and gold rows. Each row shows the
     * server count followed by a unit, and only the count is coloured.
     */
    public void DiscountGiftGoldView(MyPageEntity myPageEntity){

        if (myPageEntity.couponNum != null) {
            // The colour range [0, length) covers exactly the count. For couponNum "12" the text
            // is "12 张" and positions 0 to 2 are coloured, leaving the space and unit plain.
            int length = myPageEntity.couponNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(myPageEntity.couponNum + " 张", 0, length, R.color.color_991f5c);
            itbDiscount.getRightView().setText(spannableString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        }else {

            // With no count from the server the row still shows, as "0 张", and the range 0 to 1
            // colours only the "0".
            String str = "0 张";
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(str, 0,1, R.color.color_991f5c);
            itbDiscount.getRightView().setText(spannableString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        }

        if (myPageEntity.giftCardNum != null) {
            int length = myPageEntity.giftCardNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(myPageEntity.giftCardNum + " 张", 0, length, R.color.color_991f5c);
            itbGiftcard.getRightView().setText(spannableString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        }else {

            String str = "0 张";
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(str, 0,1, R.color.color_991f5c);
            itbGiftcard.getRightView().setText(spannableString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        }

        if (myPageEntity.goldNum != null) {
            int length = myPageEntity.goldNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(myPageEntity.goldNum + " 个", 0, length, R.color.color_991f5c);
            itbGold.getRightView().setText(spannableString);
            itbGold.getRightView().setVisibility(View.VISIBLE);

        } else {
            String str = "0 个";
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(str, 0,1, R.color.color_991f5c);
            itbGold.getRightView().setText(spannableString);
            itbGold.getRightView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 加载我的主页信息
     */
    public void load(boolean refesh) {

        // The expiry check, the user info request and the unread count only start once a presenter
        // is attached. The selector layout below is refreshed every time, even without a
        // presenter.
        if (mMyPagePresenter != null) {
            CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_PAGE);
            mMyPagePresenter.getUserInfo();
            MessageCenterUtils.getReadCount();
        }
        // Runs synchronously, before any reply to getUserInfo, so it reflects the selector state
        // known at call time.
        isShowSelectorPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(MyPageContract.Presenter _Presenter) {
        this.mMyPagePresenter = _Presenter;
    }

    @Override
    public void showLoadingView() {
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public void alertMessage(String title, String content, String reTitle, String agreeTitle) {

    }

    /**
     * Main render path. A null entity shows a server-error toast and falls back to the login
     * user's nickname, avatar and id. A non-null entity is stored and drawn in full. Nothing
     * happens once the fragment is detached.
     */
    @Override
    public void completeUserInfo(MyPageEntity myPageEntity) {
        // Presenter replies can come after the fragment is removed, and touching views then would
        // fail.
        if (!isAdded()) return;
        if (myPageEntity!= null) {

            // Every render also requests the banner gallery, so each completeUserInfo call issues
            // one more network request.
            inviteCodeAndVip();

            TextUtils.isEmpty(mInviteImgUrl);
            //甄选师
            if (!TextUtils.isEmpty(myPageEntity.leaderName)) {
                // With no leader name the label is hidden here. isShowSelectorPage may show it
                // again for non-selectors who have no bind code to fill in.
                tvMemberSSelector.setText("甄选师：" + myPageEntity.leaderName);
            } else {
                tvMemberSSelector.setVisibility(View.GONE);
            }

            // A status of "0" hides the whole options bar. Any other value, including null, shows
            // it.
            if (TextUtils.equals(myPageEntity.status, "0")) {
                llOptionBar.setVisibility(View.GONE);
            } else {
                llOptionBar.setVisibility(View.VISIBLE);
            }

            // Stored before the fields below are read, and also published to UserInfoEngine so
            // other screens can read the same entity.
            mMyPageEntity = myPageEntity;
            UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);
            tvNickName.setText(StringUtils.nickNameStyle(mMyPageEntity.nickname));

            if (!TextUtils.isEmpty(myPageEntity.avatar)) {
                loadCircleImage(mMyPageEntity.avatar, ivPortrait);
            }

            // The user id is written into the mypage_id format string.
            tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id, mMyPageEntity.userid));
            if (!TextUtils.isEmpty(myPageEntity.rank)) {
                // A result of 0 or -1 means the rank is at or below "1". Rank "1" shows the VIP
                // image with no rank text, while rank "2" hides the image and shows ranktitle as
                // text. An empty rank only hides the image.
                int compareTo = BigDecimalUtils.compareTo(myPageEntity.rank, "1");
                if (compareTo == 0 || compareTo == -1) {
                    ivVIP.setImageResource(R.drawable.me_pic_member_vip);
                    ivVIP.setVisibility(View.VISIBLE);
                    tvVIPRank.setVisibility(View.GONE);
                    tvVIPTips.setText(YHDXUtils.getResString(R.string.mypage_vip_sekect));
                } else {
                    ivVIP.setVisibility(View.GONE);
                    tvVIPRank.setVisibility(View.VISIBLE);
                    tvVIPRank.setText(mMyPageEntity.ranktitle);
                    tvVIPTips.setText(YHDXUtils.getResString(R.string.mypage_vip_sekect));
                }
            } else {
                ivVIP.setVisibility(View.GONE);
            }

            // grouponnum is turned into text with String.valueOf.
            tvMyselectNumber.setText(String.valueOf(myPageEntity.grouponnum));
            // The withdrawable amount is converted by BigDecimalUtils.toMinute before display.
            tvMoney.setText(BigDecimalUtils.toMinute(myPageEntity.withdrawamount));

            //奖励总数
            if(myPageEntity.couponCodeNum!=null){

                // The award row is filled the same way as the counters in DiscountGiftGoldView,
                // with the count coloured and "0 张" used when it is missing. Both branches also
                // refresh the discount, gift and gold rows.
                int length = myPageEntity.couponCodeNum.length();
                SpannableString spannableString = SpannalUtils.setInfoSpanableString(myPageEntity.couponCodeNum + " 张", 0, length, R.color.color_991f5c);
                itbAward.getRightView().setText(spannableString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
                //优惠、礼品卡、金币
                DiscountGiftGoldView(myPageEntity);

            }else {
                //优惠、礼品卡、金币
                DiscountGiftGoldView(myPageEntity);
                String str = "0 张";
                SpannableString spannableString = SpannalUtils.setInfoSpanableString(str, 0,1, R.color.color_991f5c);
                itbAward.getRightView().setText(spannableString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
            }

            //年费续费那里是否展示
            expirtationTime();

        } else {
            // Fallback when the server gave no entity. mMyPageEntity keeps its previous value, so
            // earlier data stays usable for clicks.
            ToastUtils.showToast(YHDXUtils.getResString(R.string.server_error));
            if (!TextUtils.isEmpty(LoginEngine.getUser().nickname)) {
                tvNickName.setText(StringUtils.nickNameStyle(LoginEngine.getUser().nickname));
            }

            if (!TextUtils.isEmpty(LoginEngine.getUser().avatar)) {
                loadCircleImage(LoginEngine.getUser().avatar, ivPortrait);
            }else{
                ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,ivPortrait);
            }

            // A userid of 0 is treated as "no id", and the id line then keeps whatever text it
            // already had.
            int userid = LoginEngine.getUser().userid;
            if (userid != 0) {
                tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id, String.valueOf(userid)));
            }
        }
    }
    //展示续费和黑板

    public void expirtationTime() {
        // Reads the expiration state kept by CheckExpirationEngine. Any exception in the block,
        // such as a leftTime that Integer.valueOf cannot parse, lands in the catch, which hides
        // the renew button and the tip.
        try {
            // Only a reminder flag of exactly "1" shows the renew button and the tip. Any other
            // value, or null, hides both.
            if (TextUtils.equals("1", CheckExpirationEngine.getInstante().
                    getCheckExpiration().renewFeeReminder)) {
                tvRenew.setVisibility(View.VISIBLE);
                tvExpireTips.setVisibility(View.VISIBLE);
                // A track event is sent each time the reminder is rendered, which happens on every
                // completeUserInfo and every expiration event, not just once.
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew_count));
                // The listener is replaced on each render. A tap sends its own track event and
                // opens the VIP purchase screen.
                tvRenew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew));
                        BuyVIPActivity.gotoActivity(getActivity());
                    }
                });

                String leftTime = CheckExpirationEngine.getInstante().getCheckExpiration().leftTime;
                // A missing leftTime counts as "0", which falls into the expired branch below.
                if (TextUtils.isEmpty(leftTime)){
                    leftTime = "0";
                }
                long left = Integer.valueOf(leftTime);
                // Zero or negative time left means expired. A member at rank 1 or below then gets
                // the grey VIP image, and the tip switches to the overdue_2 background. A positive
                // value keeps the normal overdue background.
                if (left <= 0){
                    // Reads mMyPageEntity.rank, so before any entity is stored the failure is
                    // absorbed by the catch.
                    int compareTo = BigDecimalUtils.compareTo(mMyPageEntity.rank, "1");
                    if (compareTo == 0 || compareTo == -1) {
                        tvVIPRank.setVisibility(View.GONE);
                        ivVIP.setVisibility(View.VISIBLE);
                        ivVIP.setImageResource(R.drawable.me_pic_member_vip_gray);
                    }

                    //已过期，标题栏黑板变色
                    tvExpireTips.setBackgroundResource(R.drawable.vip_pic_overdue_2);
                }else{

                    tvExpireTips.setBackgroundResource(R.drawable.vip_pic_overdue);
                }
            }else{
                tvRenew.setVisibility(View.GONE);
                tvExpireTips.setVisibility(View.GONE);
            }

            // The expiry date line is independent of the reminder flag. An empty expiredTime makes
            // it INVISIBLE, which hides it but keeps its space, while a value is formatted and
            // shown with the "到期" suffix.
            String time = CheckExpirationEngine.getInstante().getCheckExpiration().expiredTime;
            if (!TextUtils.isEmpty(time)) {

                tvDate.setText(StringUtils.fomatDate(time) + "到期");
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            // The catch may run after unbind, when the view fields are null, hence these checks.
            if (tvRenew != null) {
                tvRenew.setVisibility(View.GONE);
            }

            if (tvExpireTips != null) {
                tvExpireTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否甄选师
     * 显示乐享卡和特权中心
     */
    public void isShowSelectorPage() {
        // Selectors see the cash card, the privilege centre and its icons, and the banner
        // container. Everyone else sees the bottom card instead, plus either the invite-code entry
        // or the leader name, depending on BusinessUtils.isShowBindCode.
        if (BusinessUtils.isSelector()) {
            rlNoSelectorCardBottom.setVisibility(View.GONE);
            llVipCardMoney.setVisibility(View.VISIBLE);
            rlVipAuth.setVisibility(View.VISIBLE);
            llVipAuthIcon.setVisibility(View.VISIBLE);
            rlInviteBanner.setVisibility(View.VISIBLE);
        } else {
            llVipCardMoney.setVisibility(View.GONE);
            rlVipAuth.setVisibility(View.GONE);
            llVipAuthIcon.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
            rlNoSelectorCardBottom.setVisibility(View.VISIBLE);
            // The invite-code entry and the leader name never show together on the non-selector
            // layout.
            if (BusinessUtils.isShowBindCode()) {
                //展示绑定码
                tvFillInviteCode.setVisibility(View.VISIBLE);
                tvMemberSSelector.setVisibility(View.GONE);
            } else {
                //展示甄选名
                tvFillInviteCode.setVisibility(View.GONE);
                tvMemberSSelector.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void completeEditinfo() {

    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity selectionWXEntity) {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Unbinds the views before deactivating this fragment's EventHub subscriptions. Handlers that
     * still arrive in between meet null views, which is why they check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
        EventHub.deactivate(this);
    }


    @Override
    public Context contextView() {
        return null;
    }


    @Override
    public void detach() {

    }

    /**
     * One handler serves every clickable row. Most rows open a screen and some also send a
     * click-track event, in either order.
     */
    @OnClick({R.id.ivInvite, R.id.rlSetting, R.id.tvInvites, R.id.tv_fill_invite_code, R.id.tvAllOrder, R.id.llAftersale,
            R.id.llReceive, R.id.llSend, R.id.ll_pay, R.id.tvInviteContent, R.id.rlMoney, R.id.rlMyselect, R.id.rl_call_serive, R.id.ivMessage,
            R.id.itb_address, R.id.itb_award, R.id.itb_material, R.id.itb_counselor, R.id.itb_help, R.id.itb_giftcard,
            R.id.itb_discount, R.id.itb_gold, R.id.llEvaluate})
    public void onViewClicked(View view) {
        // A view id not listed in the @OnClick array never reaches this switch. The default case
        // covers ids that are listed but have no case.
        switch (view.getId()) {
            // The invite image sends a track event, while the two invite text views open the same
            // screen without one.
            case R.id.ivInvite:
                InviteActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_invite));
                break;
            case R.id.tvInviteContent:
            case R.id.tvInvites:
                InviteActivity.gotoActivity(getActivity());
                break;
            case R.id.rlSetting:
                // The current entity, possibly null, is passed to settings.
                SettingActivity.gotoActivity(getActivity(), mMyPageEntity);
                break;
            case R.id.tv_fill_invite_code:
                InviteCodeActivity.gotoActivty(getActivity());
                break;
            case R.id.tvAllOrder:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_ALL);
                break;
            case R.id.ll_pay:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_PAYMENT);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_wait_pay));
                break;
            case R.id.llSend:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_SEND);
                break;
            case R.id.llReceive:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_RECEIVE);
                break;
            case R.id.llAftersale:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_AFTERSALE);
                break;
            case R.id.llEvaluate:
                OrderManagerActivity.gotoActivity(getActivity(), OrderManagerActivity.ORDER_EVALUATE);
                break;

            // The wallet needs the loaded entity. Without it the user gets a retry toast and no
            // navigation happens.
            case R.id.rlMoney:
                if (mMyPageEntity != null) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_money));
                    WalletManagerActivity.gotoActivity(getActivity(), mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            case R.id.rlMyselect:

                MySelectManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_select));

                break;
            // This row sends the same help track event as itb_help, but opens the shopping cart
            // screen.
            case R.id.rl_call_serive:
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                ShoppingCarActivity.gotoActivity(getActivity());
                break;
            case R.id.itb_address:
                AddressManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_address));
                break;
            case R.id.itb_award:
                // Opens the coupon screen with 0 as its second argument.
                MyCouponActivity.gotoActivity(getActivity(), 0);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_award));
                break;
            // Like the wallet row, the counselor screen needs a loaded entity.
            case R.id.itb_counselor:
                if (mMyPageEntity != null) {
                    CounselorActivity.gotoActivity(getActivity(), mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;

            // Help first fetches its URL from the server, and navigation happens in getConfig's
            // callback.
            case R.id.itb_help:
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.itb_giftcard://礼品卡
                GiftCardManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gift_card));
                break;

            case R.id.itb_discount:
                DiscountManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_discount));
                break;
            case R.id.itb_gold:
                GoldInfoActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gold));
                break;
            case R.id.itb_material:
                FavoirteActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_material));
                break;

            case R.id.ivMessage:
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                break;

            default:
                break;
        }
    }


    /**
     * Requests the user-center gallery and, on success with data, builds a banner slider over
     * vpInviteBanner. Each failure path hides the pager and the indicator.
     */
    public void inviteCodeAndVip() {
        ReqUserCenterGalleryEntity entity = new ReqUserCenterGalleryEntity();
        RequestHandler.UserCenterGallery(entity, new HttpTaskListener<RespUserCenterGalleryEntity>(RespUserCenterGalleryEntity.class) {
            @Override
            public void onResponse(final RespUserCenterGalleryEntity result, ResponseStatus status) {
                // The reply can come after the fragment is detached or the view unbound.
                // ButterKnife nulls bannerIndicator on unbind, so its null state shows the views
                // are gone.
                if (!isAdded() || bannerIndicator == null) return;
                if (ResponseStatus.isSucceed(status)) {
                    // Both a transport success and a COMPLETE business code are needed. Otherwise
                    // the banner views are hidden.
                    if (result.code == Constants.COMPLETE) {
                        if (!isAdded()) return;

                        /**
                         * 邀请码
                         */
                        if (result != null && result.data.size() > 0) {
                            // The slider is created even for non-selectors, but the pager and
                            // indicator are only shown below when isSelector is true.
                            mBannerSlider = new UserCenterBannerSlider(vpInviteBanner, bannerIndicator);
                            mBannerSlider.setData(result.data, new UserCenterBannerSlider.OnClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // A banner of type "vip" opens the invite screen, and every
                                    // other type opens the invite-code page. The final result
                                    // captured here supplies the type for the tapped position.
                                    if (TextUtils.equals(result.data.get(position).type, "vip")) {
                                        InviteActivity.gotoActivity(getActivity());
                                    } else {
                                        InviteCodePageActivity.gotoActivity(getActivity());
                                    }
                                }
                            });

                            if (BusinessUtils.isSelector()) {

                                bannerIndicator.setVisibility(View.VISIBLE);
                                vpInviteBanner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bannerIndicator.setVisibility(View.GONE);
                            vpInviteBanner.setVisibility(View.GONE);
                        }
                    } else {
                        bannerIndicator.setVisibility(View.GONE);
                        vpInviteBanner.setVisibility(View.GONE);
                    }

                } else {
                    bannerIndicator.setVisibility(View.GONE);
                    vpInviteBanner.setVisibility(View.GONE);
                }

            }
        }, null);
    }

    /**
     * Fetches the invite-centre data and keeps its image URL.
     */
    public void inviteVIP() {
        ReqInviteCenterEntity entity = new ReqInviteCenterEntity();
        RequestHandler.inviteVIPList(entity, new HttpTaskListener<RespInviteCenterEntity>(RespInviteCenterEntity.class) {
            @Override
            public void onResponse(final RespInviteCenterEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Views are touched only while the fragment is still attached.
                        if (isAdded() && entity != null) {

                            if (!TextUtils.isEmpty(entity.data.inviteImgUrl)) {
                                // The URL is stored only when non-empty, so an empty reply keeps
                                // the previous one.
                                mInviteImgUrl = entity.data.inviteImgUrl;

                                if (ivInvite != null && isAdded()) {
                                    ImageLoader.loadWidth(mInviteImgUrl, ivInvite);
                                }

                                ivInvite.setVisibility(View.GONE);
                            }
                        }
                    }
                }

            }
        }, null);
    }

    /**
     * Fetches a config URL and opens it in a web view titled with the help string. Errors surface
     * the server message as a toast.
     */
    public void getConfig() {
        // The dialog stays up until the response arrives.
        showLoadingView();
        // The request is built with the constant 1.
        ReqConfigEntity req = new ReqConfigEntity(1);
        RequestHandler.configMisparamter(req, new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(final RespConfigEntity entity, ResponseStatus status) {

                // Hidden first, on every outcome, so neither an error nor a success leaves the
                // dialog on screen.
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {

                        // Navigation uses getActivity() when the reply arrives, which assumes the
                        // fragment is still attached.
                        WebViewActivity.gotoActivity(getActivity(),
                                entity.data.url, YHDXUtils.getResString(R.string.mypage_help));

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
     * Thin wrapper over the base fragment's message dialog. It passes an empty title, an empty
     * cancel label, "我知道了" as the confirm label and "bigv" as the dialog tag.
     */
    private void startBigVDialog(String content) {
        startMessageDialog("", content, "", "我知道了", "bigv");
    }

    /**
     * Colours [start, end) of the text with a colour resource. SPAN_EXCLUSIVE_EXCLUSIVE keeps the
     * span from growing when text is inserted at either edge.
     */
    private SpannableString setInfoSpanableString(String string, int start, int end, int color) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(color)), start, end, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Loads url into the view through Fresco and, once the final image is known, resizes the view
     * to the given width while keeping the image's aspect ratio.
     */
    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int width /* 主要是修改宽度*/) {

        // The LayoutParams object is captured once and changed inside the callback, so the view
        // needs params before this call.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();

        ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {

                // No image info means no size is known, and the layout is left as it was.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                layoutParams.width = width;
                // Height is width × imageHeight ÷ imageWidth. With width 300 and a 600×400 image,
                // 300 × 400 / 600 gives 200. The float division is truncated by the int cast.
                layoutParams.height = (int) ((float) (width * height) / (float) imageWidth);
                simpleDraweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };

        // The URL passes through ImageLoaderConfig.backgroundStyle before it is parsed into a Uri.
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(url));
        DraweeController controller = Fresco.newDraweeControllerBuilder().
                setControllerListener(controllerListener).setUri(uri).build();
        // Setting the controller starts the load, and the listener above fires on the thread
        // Fresco uses for controller callbacks.
        simpleDraweeView.setController(controller);
    }
}
