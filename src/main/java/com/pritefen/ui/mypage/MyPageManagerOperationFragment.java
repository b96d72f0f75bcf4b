/*
 * Shows the signed-in user's personal page: a profile header, counts for coupons, gift cards, gold
 * and balance, order shortcuts, an invite banner, a renewal bar and a help link, and sends taps on
 * these to other screens. onCreateView must run first, because it binds the views, draws whatever
 * LoginEngine already holds and sets isCreateView, which allows the reloads in onResume and
 * onHiddenChanged. User data comes in through completeUserInfo, which stores it in mMyPageEntity,
 * writes userType back into the stored user, caches it in UserInfoEngine and fills the rows.
 * isidentityMode then shows or hides whole sections according to the BusinessUtils identity
 * checks. Four EventHub subscribers, created as fields, update the header, the unread dot and the
 * renewal bar, or trigger a reload; onDestroyView unbinds the views and calls EventHub.deactivate
 * with this fragment.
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
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserCenterGalleryEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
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
import com.pritefen.ui.wallet.WalletManagerActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.SpannalUtils;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.InfoImageToolBar;
import com.pritefen.view.RenewVIPBarView;
import com.pritefen.view.UserCenterBannerSlider;
import com.pritefen.view.autoScrollViewPager.AutoScrollViewPager;

/**
 * Acts as the View side of MyPageContract. The presenter arrives through setPresenter, and until
 * it does, load does nothing, so the page shows only the cached LoginEngine data.
 */
public class MyPageManagerOperationFragment extends BaseFragment implements MyPageContract.View{

    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivUp)
    ImageView ivUp;
    @BindView(R.id.ivPortrait)
    SimpleDraweeView ivPortrait;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    /**
     * Holds the rank title as text and, for short titles, a level background; isidentityMode sets
     * both.
     */
    @BindView(R.id.ivVIP)
    TextView ivVIP;
    @BindView(R.id.tvRecommendMode)
    TextView tvRecommendMode;
    @BindView(R.id.tvIdentity)
    TextView tvIdentity;
    @BindView(R.id.tvID)
    TextView tvID;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeaer;
    @BindView(R.id.rlSetting)
    RelativeLayout rlSetting;
    @BindView(R.id.tvMyselectNumber)
    TextView tvMyselectNumber;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.rlMyselect)
    LinearLayout rlMyselect;
    @BindView(R.id.rlMoney)
    LinearLayout rlMoney;
    /**
     * Renewal bar, shown by expirtationTime only when the reminder flag is "1", leftTime is
     * positive and expiredTime is not empty.
     */
    @BindView(R.id.rlRenew)
    RenewVIPBarView rlRenew;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.itb_award)
    InfoImageToolBar itbAward;
    @BindView(R.id.itb_discount)
    InfoImageToolBar itbDiscount;
    @BindView(R.id.itb_giftcard)
    InfoImageToolBar itbGiftcard;
    @BindView(R.id.itb_counselor)
    InfoImageToolBar itbCounselor;
    @BindView(R.id.itb_gold)
    InfoImageToolBar itbGold;
    @BindView(R.id.itb_material)
    InfoImageToolBar itbMaterial;
    @BindView(R.id.itb_help)
    InfoImageToolBar itbHelp;
    @BindView(R.id.itb_address)
    InfoImageToolBar itbAddress;
    /**
     * Balance row, shown by withdrawEntity only when the entity's showBalance is 1.
     */
    @BindView(R.id.itb_wallet)
    InfoImageToolBar itb_wallet;
    @BindView(R.id.llSend)
    LinearLayout llSend;
    @BindView(R.id.llReceive)
    LinearLayout llReceive;
    @BindView(R.id.llEvaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.llAftersale)
    LinearLayout llAftersale;
    @BindView(R.id.llVipCardMoney)
    LinearLayout llVipCardMoney;
    @BindView(R.id.rl_call_serive)
    RelativeLayout rlCallSerive;
    @BindView(R.id.flMessage)
    RelativeLayout flMessage;
    /**
     * Unread-message dot, switched on and off by the mPushMsg subscriber.
     */
    @BindView(R.id.mDotImage)
    ImageView mDotImage;
    /**
     * Filled by inviteCodeAndVip through a new UserCenterBannerSlider each time the gallery
     * request returns items.
     */
    @BindView(R.id.vp_invite_banner)
    AutoScrollViewPager vpInviteBanner;
    @BindView(R.id.rl_invite_banner)
    RelativeLayout rlInviteBanner;
    @BindView(R.id.banner_indicator)
    LinearLayout bannerIndicator;
    @BindView(R.id.ll_option_bar)
    LinearLayout llOptionBar;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Latest entity passed to completeUserInfo. It stays null until a non-null entity arrives; a
     * null value selects load(false), and click handlers that need the entity check it first.
     */
    private MyPageEntity mMyPageEntity;
    private MyPageContract.Presenter mMyPagePresenter;
    private Unbinder bind;
    private UserCenterBannerSlider banner;
    /**
     * Last value passed to onHiddenChanged.
     */
    private boolean mHidden;
    /**
     * Set to true only after the first render in onCreateView, so onResume and onHiddenChanged
     * never reload before the views exist.
     */
    private boolean isCreateView = false;

    public static MyPageManagerOperationFragment newInstance() {
        return new MyPageManagerOperationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mypage_operates_layout,container,false);
        // Binding has to happen before initData, because initData and completeUserInfo write
        // straight into the bound views.
        bind = ButterKnife.bind(this, view );
        initData();
        isCreateView = true;
        // Also runs when LoginEngine holds no entity, a case in which completeUserInfo is skipped,
        // so the identity layout is still applied on first display.
        isidentityMode();

        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        if (!hidden && isCreateView){
            // Refreshes the unread state before the page data is requested again.
            MessageCountEngine.getInstante().checkIsRead();
            // Both branches call load and differ only in the flag, false when no entity has
            // arrived yet.
            if (mMyPageEntity == null){
                load(false);
            } else {
                load(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard skips the reload until onCreateView has finished, which keeps load from
        // running against unbound views.
        if (isCreateView){
            MessageCountEngine.getInstante().checkIsRead();
            if (mMyPageEntity == null){
                load(false);
            } else {
                load(true);
            }
        }
    }

    @Override
    public void initData() {
        MyPageEntity myPageEntity = LoginEngine.myPageEntity;
        if(myPageEntity!=null){
            if(TextUtils.isEmpty(myPageEntity.nickname)){
                myPageEntity.nickname = LoginEngine.getUser().nickname;
                myPageEntity.avatar = LoginEngine.getUser().avatar;
            }
            completeUserInfo(myPageEntity);

        }
        BalancepayEngine.getInstante().checkBalancepay(false);
    }

    /**
     * Fills the discount, gift card and gold rows. Each count gets its unit appended, and only the
     * count's characters are colored: couponNum "12" becomes "12 张" with characters 0 to 2 in red.
     * A null count shows "0 张" or "0 个", with the single leading digit colored. The caller must
     * pass a non-null entity; completeUserInfo calls this only after its own null check.
     */
    public void DiscountGiftGoldView(MyPageEntity entity){
        if(entity.couponNum!=null){
            int length = entity.couponNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(entity.couponNum+" 张", 0, length, R.color.color_ed5252);
            itbDiscount.getRightView().setText(spannableString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        }else {
            SpannableString spannableString = SpannalUtils.setInfoSpanableString("0 张", 0, 1, R.color.color_ed5252);
            itbDiscount.getRightView().setText(spannableString);
            itbDiscount.getRightView().setVisibility(View.VISIBLE);
        }
        if(entity.giftCardNum!=null){
            int length = entity.giftCardNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(entity.giftCardNum+" 张", 0, length, R.color.color_ed5252);
            itbGiftcard.getRightView().setText(spannableString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        }else {
            SpannableString spannableString = SpannalUtils.setInfoSpanableString("0 张", 0, 1, R.color.color_ed5252);
            itbGiftcard.getRightView().setText(spannableString);
            itbGiftcard.getRightView().setVisibility(View.VISIBLE);
        }
        if(entity.goldNum!=null){
            int length = entity.goldNum.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(entity.goldNum+" 个", 0, length, R.color.color_ed5252);
            itbGold.getRightView().setText(spannableString);
            itbGold.getRightView().setVisibility(View.VISIBLE);
        }else {
            SpannableString spannableString = SpannalUtils.setInfoSpanableString("0 个", 0, 1, R.color.color_ed5252);
            itbGold.getRightView().setText(spannableString);
            itbGold.getRightView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing until a presenter is set. Otherwise it asks CheckExpirationEngine for a check
     * from this page, requests user info from the presenter and refreshes the unread message
     * count.
     */
    public void load(boolean isRefresh) {
        if(mMyPagePresenter!=null){
            CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_PAGE);
            mMyPagePresenter.getUserInfo();
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setPresenter(MyPageContract.Presenter presenter) {
        mMyPagePresenter = presenter;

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
    public void showMessage(String errorMessage) {
        super.showToast(errorMessage);
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void completeUserInfo(MyPageEntity entity) {
        // The callback can arrive after the fragment is detached, when views and getActivity can
        // no longer be used, so it returns without doing anything.
        if(!isAdded()){
            return;
        }
        if(entity!=null) {
            // A new gallery request starts on every non-null delivery, so the banner is rebuilt
            // each time the page reloads.
            inviteCodeAndVip();
            // Only a status of exactly "0" hides the order option bar; any other value, including
            // null, shows it.
            if (TextUtils.equals(entity.status, "0")) {
                llOptionBar.setVisibility(View.GONE);
            } else {
                llOptionBar.setVisibility(View.VISIBLE);
            }
            mMyPageEntity = entity;
            // userType is copied into the stored user and saved here, before isidentityMode runs
            // at the end of this method.
            LoginEngine.getUser().userType = mMyPageEntity.userType;
            LoginEngine.setUser(LoginEngine.getUser());
            /**添加缓存**/
            UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);
            tvNickName.setText(StringUtils.nickNameStyle(entity.nickname));
            if (!TextUtils.isEmpty(entity.avatar)) {
                loadCircleImage(entity.avatar, ivPortrait);
            }
            tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id, entity.userid));
            tvMyselectNumber.setText(String.valueOf(entity.grouponnum));
            tvMoney.setText(BigDecimalUtils.toMinute(entity.withdrawamount));
            // The award row follows the same count-plus-unit pattern as DiscountGiftGoldView,
            // which runs in both branches so the other three rows always refresh together with
            // this one.
            if (entity.couponCodeNum != null) {
                SpannableString spannableString = SpannalUtils.setInfoSpanableString(entity.couponCodeNum + " 张", 0, entity.couponCodeNum.length(), R.color.color_ed5252);
                itbAward.getRightView().setText(spannableString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
                DiscountGiftGoldView(entity);
            } else {
                DiscountGiftGoldView(entity);
                SpannableString spannableString = SpannalUtils.setInfoSpanableString("0 张", 0, 1, R.color.color_ed5252);
                itbAward.getRightView().setText(spannableString);
                itbAward.getRightView().setVisibility(View.VISIBLE);
            }
            expirtationTime();
        }else {
            // Without an entity it shows a server-error toast and falls back to the stored user:
            // the nickname if set, the avatar or the default avatar, and the ID.
            ToastUtils.showToast(YHDXUtils.getResString(R.string.server_error));
            if(!TextUtils.isEmpty(LoginEngine.getUser().nickname)){
                tvNickName.setText(StringUtils.nickNameStyle(LoginEngine.getUser().nickname));
            }
            if (!TextUtils.isEmpty(LoginEngine.getUser().avatar)) {
                loadCircleImage(LoginEngine.getUser().avatar, ivPortrait);
            }else {
                ImageLoader.loadImageResAsCircle(AppContext.getApp(),R.drawable.img_avatar_default,ivPortrait);
            }
            int userid = LoginEngine.getUser().userid;
        // A userid of 0 counts as no ID, and tvID keeps whatever it showed before.
        if(userid!=0){
            tvID.setText(YHDXUtils.getFormatResString(R.string.mypage_id,String.valueOf(userid)));
        }
        }
        // Runs in both branches, so the layout follows the identity even when loading failed.
        isidentityMode();
    }



    /**
     * Reads the last result held by CheckExpirationEngine. Only renewFeeReminder "1" can show the
     * bar; each such call sends a tracking event and binds the click listener again. An empty
     * leftTime counts as 0. For example, leftTime "5" with a non-empty expiredTime shows the bar
     * with the formatted date, while leftTime "0" leaves the bar's visibility as it was. An
     * exception thrown anywhere in this block is caught and ignored, so the bar keeps its previous
     * state.
     */
    public void expirtationTime(){
        try {
            if (TextUtils.equals("1", CheckExpirationEngine.getInstante().getCheckExpiration().renewFeeReminder)) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew_count));
                rlRenew.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_renew));
                        BuyVIPActivity.gotoActivity(getActivity());
                    }
                });
                String leftTime = CheckExpirationEngine.getInstante().getCheckExpiration().leftTime;
                String expiredTime = CheckExpirationEngine.getInstante().getCheckExpiration().expiredTime;
                if (Integer.valueOf(TextUtils.isEmpty(leftTime)?"0":leftTime) > 0) {
                    if(!TextUtils.isEmpty(expiredTime)) {
                        rlRenew.setVisibility(View.VISIBLE);
                        rlRenew.renewMode(true,StringUtils.fomatDate(expiredTime));
                    }else {
                        rlRenew.setVisibility(View.GONE);
                    }
                }
            }else {
                rlRenew.setVisibility(View.GONE);
            }
        }catch (Exception E){
        }

    }


    /**
     * Checks three identities in a fixed order (VIP, no-VIP identity, select identity), and only
     * the first match applies. If none matches, only the two background calls at the end run.
     * Every branch hides or shows the same group of views, so each call fully resets the visible
     * layout for the current identity.
     */
    public void isidentityMode(){
        if(BusinessUtils.isUsertypeVip()){
            llVipCardMoney.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlRenew.setVisibility(View.GONE);
            tvRecommendMode.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
            ivVIP.setVisibility(View.GONE);
            // tvIdentity was hidden just above and comes back only when the user info has a leader
            // name, which it shows as the formatted select title.
            if(!TextUtils.isEmpty(LoginEngine.getUserInfo().leaderName)){
                tvIdentity.setVisibility(View.VISIBLE);
                tvIdentity.setText(YHDXUtils.getFormatResString(R.string.mypage_select_title,LoginEngine.getUserInfo().leaderName));
            }else {
                tvIdentity.setVisibility(View.GONE);
            }
            withdrawEntity();
        }else if (BusinessUtils.isNoVipIdentity()) {
            itb_wallet.setVisibility(View.GONE);
            llVipCardMoney.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
            rlRenew.setVisibility(View.GONE);
            tvIdentity.setVisibility(View.GONE);
            ivVIP.setVisibility(View.GONE);
            tvRecommendMode.setVisibility(View.VISIBLE);
            tvRecommendMode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InviteCodeActivity.gotoActivty(getActivity());
                }
            });
            withdrawEntity();
        }else if(BusinessUtils.checkSelectIdentity()){
            itb_wallet.setVisibility(View.GONE);
            llVipCardMoney.setVisibility(View.VISIBLE);
            rlInviteBanner.setVisibility(View.VISIBLE);
            bannerIndicator.setVisibility(View.VISIBLE);
            tvRecommendMode.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(LoginEngine.getUserInfo().ranktitle)){
                tvIdentity.setVisibility(View.GONE);
                if (LoginEngine.getUserInfo().ranktitle.length()<3 ){
                    ivVIP.setBackgroundResource(R.drawable.vip_level_pic);
                }
                ivVIP.setText(LoginEngine.getUserInfo().ranktitle);
            }
            ivVIP.setVisibility(View.VISIBLE);
        }
        // These two backgrounds are set on every call, whichever branch ran.
        itbAward.setBackgrounds(R.drawable.info_image_top_btn_white);
        itbMaterial.setBackgrounds(R.drawable.info_image_bottom_btn_white);
    }

    /**
     * Returns without touching the row until an entity has arrived. With showBalance 1 the amount
     * goes through BigDecimalUtils.toMinute, gets " 元" appended and has only the number colored;
     * any other value hides the row. The click listener checks mMyPageEntity again when tapped,
     * because the field can change after binding.
     */
    public void withdrawEntity(){
        MyPageEntity Entity = this.mMyPageEntity;
        String amount = "";
        if(Entity == null){
            return;
        }
        if (Entity.showBalance == 1){
            amount = BigDecimalUtils.toMinute(Entity.withdrawamount);
            itb_wallet.setVisibility(View.VISIBLE);
            int length = amount.length();
            SpannableString spannableString = SpannalUtils.setInfoSpanableString(amount + " 元", 0, length, R.color.color_ed5252);
            itb_wallet.getRightView().setText(spannableString);
            itb_wallet.getRightView().setVisibility(View.VISIBLE);
            itb_wallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMyPageEntity != null){
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_money));
                        WalletManagerActivity.gotoActivity(getActivity(),mMyPageEntity);
                    } else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }
            });
        }else {
            itb_wallet.setVisibility(View.GONE);
        }
    }

    public void isShowSelectorPage(){
        // The visible branch does not touch bannerIndicator; inviteCodeAndVip shows it once banner
        // data has arrived.
        if(BusinessUtils.isSelector()){
            llVipCardMoney.setVisibility(View.VISIBLE);
            rlInviteBanner.setVisibility(View.VISIBLE);
        }else {
            llVipCardMoney.setVisibility(View.GONE);
            bannerIndicator.setVisibility(View.GONE);
            rlInviteBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void alertMessage(String headline,String txt,String firstButton,String secondButton) {


    }

    @Override
    public void completeEditinfo() {

    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void detach() {

    }

    @Override
    public void onDestroyView() {
        // After unbind the view fields can no longer be used, which is why the subscribers and the
        // network callbacks check isAdded or null before touching views.
        super.onDestroyView();
        bind.unbind();
        EventHub.deactivate(this);
    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {

    }

    /**
     * 多模块统一事件处理
     *
     * @param view
     */
    @OnClick({R.id.rlMyselect, R.id.rlMoney, R.id.rlSetting, R.id.llSend, R.id.llReceive, R.id.llEvaluate, R.id.llAftersale, R.id.itb_counselor
            ,R.id.itb_award,R.id.itb_discount,R.id.itb_giftcard,R.id.itb_address,R.id.itb_gold,R.id.itb_help,R.id.rl_call_serive,R.id.itb_material,
            R.id.tvAllOrder,R.id.ivMessage,R.id.ll_pay
    })
    public void onViewClicked(View view) {
        // Each row has a fixed target screen and most also send a tracking event. Money and
        // counselor need the loaded entity and show a retry toast without it, while settings
        // receives mMyPageEntity even when it is null.
        switch (view.getId()) {
            case R.id.rlMyselect:
                MySelectManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_select));
                break;
            // This is the same navigation and tracking as the wallet row's listener in
            // withdrawEntity.
            case R.id.rlMoney:
                if (mMyPageEntity != null){
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_money));
                    WalletManagerActivity.gotoActivity(getActivity(),mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }

                break;
            case R.id.rlSetting:
                SettingActivity.gotoActivity(getActivity(),mMyPageEntity);
                break;
            case R.id.itb_award:
                MyCouponActivity.gotoActivity(getActivity(),0);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_award));
                break;
            case R.id.itb_discount:
                DiscountManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_discount));
                break;
            case R.id.itb_giftcard:
                GiftCardManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gift_card));
                break;
            case R.id.itb_counselor:
                if (mMyPageEntity != null){
                    CounselorActivity.gotoActivity(getActivity(),mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            case R.id.itb_gold:
                GoldInfoActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_gold));
                break;
            // Help and customer service both open the help page through getConfig with the same
            // tracking key; help also refreshes the shopping cart count first.
            case R.id.itb_help:
                ShoppingCarEngine.getInstante().getShoppingCarCount();
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.itb_address:
                AddressManagerActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_address));
                break;
            case R.id.rl_call_serive:
                getConfig();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_help));
                break;
            case R.id.itb_material:
                FavoirteActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_material));
                break;
            case R.id.llSend:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_SEND);
                break;
            // Each order shortcut opens OrderManagerActivity with its own OrderManagerActivity tab
            // constant.
            case R.id.ll_pay:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_PAYMENT);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_mypage_wait_pay));
                break;
            case R.id.llReceive:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_RECEIVE);
                break;
            case R.id.llEvaluate:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_EVALUATE);
                break;
            case R.id.llAftersale:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_AFTERSALE);
                break;
            case R.id.tvAllOrder:
                OrderManagerActivity.gotoActivity(getActivity(),OrderManagerActivity.ORDER_ALL);
                break;
            case R.id.ivMessage:
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(this.getString(R.string.track_message));
                break;
        }
    }

    /**
     * Writes into mMyPageEntity only once an entity has been loaded.
     * Empty fields in the message leave the current values unchanged, and each change is saved
     * back to the stored user.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {

        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            // An avatar change applies only while ivPortrait is bound; if it arrives after the
            // views are released, the entity and the stored user are not updated either.
            if (!TextUtils.isEmpty(msg.avatra)) {
                if (null != ivPortrait) {
                    if (mMyPageEntity != null) mMyPageEntity.avatar = msg.avatra;
                    loadCircleImage(msg.avatra, ivPortrait);
                    LoginEngine.getUser().avatar = msg.avatra;
                    LoginEngine.setUser(LoginEngine.getUser());
                }
            }
            // Each field is saved to the stored user straight away, so later fallbacks in
            // completeUserInfo see the new values.
            if(!TextUtils.isEmpty(msg.nickName)){
                if (mMyPageEntity != null) mMyPageEntity.nickname = msg.nickName;
                LoginEngine.getUser().nickname = msg.nickName;
                tvNickName.setText(StringUtils.nickNameStyle(msg.nickName));
                LoginEngine.setUser(LoginEngine.getUser());
            }
            if(!TextUtils.isEmpty(msg.mobile)){
                if (mMyPageEntity != null) mMyPageEntity.mobile = msg.mobile;
                LoginEngine.getUser().mobile = msg.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    }.subsribe();

    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>(){

        @Override
        public void onPublish(PushMsg data) {
            // Ignores messages once the views are released; a null message hides the dot,
            // otherwise isNew decides.
            if (mDotImage == null){
                return;
            }
            if (data == null){
                mDotImage.setVisibility(View.GONE);
                return;
            }
            if (data.isNew){
                mDotImage.setVisibility(View.VISIBLE);
            } else {
                mDotImage.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<CheckExpirationMsg> mCheckExpirationMsg = new EventHub.Subscriber<CheckExpirationMsg>(){

        @Override
        public void onPublish(CheckExpirationMsg data) {
            // Re-evaluates the renewal bar against the result CheckExpirationEngine now holds.
            expirtationTime();
            Logger.e(CheckExpirationEngine.TAG,"mypage refresh:"+data.data.toString());
        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>(){

        @Override
        public void onPublish(InviteCodeBindSuccess data) {
            // After a successful invite-code binding the user info is loaded again, so the header
            // and the identity layout reflect the change.
            if (data.status){
                load(false);
            }
        }
    }.subsribe();

    private String mInviteImgUrl;

    public void inviteCodeAndVip(){
        // Requests the user-center gallery. Only a successful response with code COMPLETE,
        // received while the fragment is still added and containing at least one item, builds a
        // new slider; every other outcome hides the banner through setBannerStatus.
        RequestHandler.UserCenterGallery(new ReqUserCenterGalleryEntity(), new HttpTaskListener<RespUserCenterGalleryEntity>(RespUserCenterGalleryEntity.class) {
            @Override
            public void onResponse(RespUserCenterGalleryEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (result.code == Constants.COMPLETE){
                        if (!isAdded()){
                            return;
                        }
                        if (result != null && result.data.size()>0){
                            banner = new UserCenterBannerSlider(vpInviteBanner,bannerIndicator);
                            banner.setData(result.data, new UserCenterBannerSlider.OnClickListener() {
                                @Override
                                public void onClick(int postion) {
                                    // A banner item of type "vip" opens InviteActivity; every
                                    // other type opens the invite-code page.
                                    if (TextUtils.equals(result.data.get(postion).type,"vip")){
                                        InviteActivity.gotoActivity(getActivity());
                                    } else {
                                        InviteCodePageActivity.gotoActivity(getActivity());
                                    }
                                }
                            });
                            // The banner is made visible only for selectors; for other identities
                            // its visibility stays as isidentityMode left it.
                            if (BusinessUtils.isSelector()){
                                bannerIndicator.setVisibility(View.VISIBLE);
                                vpInviteBanner.setVisibility(View.VISIBLE);
                            }
                        } else {
                            setBannerStatus();
                        }
                    } else {
                        setBannerStatus();
                    }
                } else {
                    setBannerStatus();
                }
            }
        },null);
    }

    private void setBannerStatus(){
        // The response can arrive after the views are released, so the null check keeps it from
        // touching unbound views.
        if (bannerIndicator != null && vpInviteBanner != null){
            bannerIndicator.setVisibility(View.GONE);
            vpInviteBanner.setVisibility(View.GONE);
        }
    }

    public void getConfig(){
        // Shows the loading dialog, requests the config with ReqConfigEntity(1) and hides the
        // dialog first in every response branch. On success it opens the returned URL in
        // WebViewActivity with the help title; otherwise it shows the response message as a toast.
        showLoadingView();
        RequestHandler.configMisparamter(new ReqConfigEntity(1), new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {
            @Override
            public void onResponse(RespConfigEntity entity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)){
                    if (entity.code == Constants.COMPLETE){
                        WebViewActivity.gotoActivity(getActivity(),entity.data.url,YHDXUtils.getResString(R.string.mypage_help));
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        },null);
    }

    private void startBigVDialog(String text){
        // Forwards the text to startMessageDialog with empty first and third arguments, "我知道了" as
        // the fourth and the tag "bigv".
        startMessageDialog("",text ,"","我知道了","bigv");
    }

    private SpannableString setInfoSpanableString(String text, int starIndex, int endIndex, int colorres){
        // Colors the characters from starIndex up to, but not including, endIndex; the exclusive
        // flags keep text inserted at either edge uncolored. For example, "8 张" with 0 and 1
        // colors only the "8".
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(ResourcesUtil.getResourcesColor(colorres)), starIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    private void immersionBarInit(){
    }


    /**
     * Sizes a drawee to a fixed width once the final image is known: a 600x400 image with width
     * 300 gets height 300*400/600 = 200. Intermediate images only log, and failures print the
     * stack trace. The URL passes through ImageLoaderConfig.backgroundStyle before parsing.
     */
    public static void setControllerListener(SimpleDraweeView simpleDraweeView,String imageURL,final int width){
        // The layout params are read once here and changed later in the callback, so the view must
        // already have layout params when this is called.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>(){
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                // Without image info the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int with = imageInfo.getWidth();
                // scale the height so the image keeps its aspect ratio at the given width
                layoutParams.width = width;
                layoutParams.height = (int) ((float) (width * height) / with);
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
        Uri uri = Uri.parse(ImageLoaderConfig.backgroundStyle(imageURL));
        DraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener).setUri(uri).build();
        simpleDraweeView.setController(controller);
    }
}
