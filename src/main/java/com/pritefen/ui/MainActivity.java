/*
 * Hosts the app's five bottom tabs, keeping one fragment per tab in a single container and
 * switching between them by hiding every tab fragment and then showing or adding the chosen one
 * under a tag taken from the MainMenu name. Much of its behaviour is driven by EventHub
 * subscribers, created as fields, that react to published messages: they switch tabs, swap the
 * Profile tab between the seller page and the personal page, open dialogs, and show the floating
 * image. onCreate selects the home tab, starts data pulls, and reads launch extras for a chat room
 * id, a pushed task and the invite-code source. onNewIntent later reads the tab choice and chat
 * room id. A floating image on the home tab slides aside while the user touches the screen and is
 * brought back one second after the finger lifts, using a Handler.
 */
package com.pritefen.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.ApplyPracticeSelectionApprovedMsg;
import com.pritefen.common.event.msg.BottomMainMsg;
import com.pritefen.common.event.msg.ClassificationMsg;
import com.pritefen.common.event.msg.FloatViewLoadSuccessMsg;
import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.common.event.msg.InviteCodeMessage;
import com.pritefen.common.event.msg.PopUpWindowMsg;
import com.pritefen.common.event.msg.PopWindowsMsg;
import com.pritefen.common.event.msg.PushTaskInfoMsg;
import com.pritefen.common.event.msg.RightAndInterestCenterMsg;
import com.pritefen.common.event.msg.SalerAndSellerChangeMsg;
import com.pritefen.common.event.msg.ZxsWXInfoShowMsg;
import com.pritefen.common.event.msg.ZxsWXInfoWriteMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.AddressCategoryEngine;
import com.pritefen.engine.BalancepayEngine;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.engine.FloatViewEngine;
import com.pritefen.engine.GiftDiscountGoldEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LocationEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.PopUpWindowEngine;
import com.pritefen.engine.RegionEngine;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.engine.TaskisOpenEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.engine.js.EnumDigest;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.enviroment.LocalActivityManager;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespCheckExpirationEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.ui.binding.RecommendCompleteActivity;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.classification.ClassificationFragment;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.ui.home.HomeFragment;
import com.pritefen.ui.home.presenter.HomePresenter;
import com.pritefen.ui.invite.InviteCodeActivity;
import com.pritefen.ui.mypage.MyFragment;
import com.pritefen.ui.order.DialogVIPRenewActivity;
import com.pritefen.ui.recommend.RecommedPresenter;
import com.pritefen.ui.rightsandinterests.RightsFragment;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.ui.seek.SeekUserInfoFragment;
import com.pritefen.ui.shoppingcart.ShoppingCarManagerFragment;
import com.pritefen.ui.tutorial.HomePopUpActivity;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.ui.video.bean.Video;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.upgrade.UpgradeDialog;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.ExpirationDiary;
import com.pritefen.utils.HeaderUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;
import com.pritefen.view.MainBottomView;
import com.pritefen.view.PushTipsDialog;
import com.pritefen.view.ZXSWXInfoDialogFragment;
import com.pritefen.view.ZXSWXWriteDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements TaskisOpenEngine.TaskIsOpen {
    /**
     * Bottom tab bar; its current index matches MainMenu ordinals, so refreshUI(menu.ordinal())
     * and getCurrentFocus() both use that numbering.
     */
    MainBottomView mBottomView;
    FrameLayout mMainFragment;
    /**
     * Created once by MainManager, bound to the first HomeFragment built, and detached in
     * onDestroy.
     */
    private HomePresenter homePresenter;
    private RecommedPresenter recommendPresent;
    /**
     * Re-entry guard for the auth-expired branch of mIdentityMsg, so a burst of AUTH_CHECK
     * messages runs the logout flow only once at a time.
     */
    private boolean mAuthIng = false;
    SeekUserInfoFragment mSeekUserInfoFragment;
    /**
     * Saved in onSaveInstanceState and read back in onCreate to decide whether the upgrade check
     * runs again after a restore.
     */
    private boolean isShowUpgradeDialog = false;
    public SimpleDraweeView mIvFloat;
    /**
     * True only while the last float-view load carried a non-empty image; both slide animations do
     * nothing while it is false.
     */
    private boolean mIsShowFloatImage = false;
    /**
     * Y of the last ACTION_DOWN. It is compared with mCurPosY on ACTION_UP to measure the vertical
     * drag.
     */
    private float mPosY = 0f;
    private float mCurPosY = 0f;
    /**
     * True while the floating image is slid 40dp to the right and half faded. It keeps the slide
     * animations from starting again while the image is already in place.
     */
    private boolean mIsImageViewAtRight = false;
    /**
     * Delayed messages on this handler bring the floating image back; dispatchTouchEvent posts
     * them.
     */
    private Handler mHandler = new MainHandler(this);


    /**
     * Ignores msg.what: any delivered message restores the floating image, as long as the weak
     * reference to the activity has not been cleared.
     */
    private class MainHandler extends Handler {
        private WeakReference<Context> mContext;

        public MainHandler(Context context) {
            mContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mContext.get() != null) {
                setImageViewScrollToNormal();
            }
        }
    };

    /**
     * Routes identity status codes: COMPLETE and RECOMMEND_CODE need nothing, APPLY_FAIL and
     * APPLY_CHECK open the recommend result page with mode 1 or 2, and AUTH_CHECK forces a logout.
     */
    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg msg) {
            int code = msg.code;
            if (code == Constants.COMPLETE || code == Constants.RECOMMEND_CODE) {
                // 认证成功，无需处理
            } else if (code == Constants.APPLY_FAIL) {
                RecommendCompleteActivity.gotoActivity(MainActivity.this, 1);
            } else if (code == Constants.APPLY_CHECK) {
                RecommendCompleteActivity.gotoActivity(MainActivity.this, 2);
            } else if (code == Constants.AUTH_CHECK) {
                // The try/finally clears the flag even if logout throws. The catch still opens
                // verification, so the user reaches the login screen either way.
                if (mAuthIng) return;
                mAuthIng = true;
                try {
                    ToastUtils.showToast("身份失效，请重新登录");
                    LocalActivityManager.finishAllActivity();
                    LoginEngine.logout(MainActivity.this);
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                } catch (Exception e) {
                    VerficationActivity.gotoTaskActivity(AppContext.getApp());
                } finally {
                    mAuthIng = false;
                }
            }
        }
    }.subsribe();

    private EventHub.Subscriber<BottomMainMsg> mBottomMainMsg = new EventHub.Subscriber<BottomMainMsg>() {
        @Override
        public void onPublish(BottomMainMsg msg) {
            setTabSelection(msg.mainMenu);
        }
    }.subsribe();

    /**
     * Only option 2 triggers the upgrade check, and it also marks the dialog as shown so the saved
     * state records it.
     */
    private EventHub.Subscriber<PopWindowsMsg> mPopWindowsMsg = new EventHub.Subscriber<PopWindowsMsg>() {
        @Override
        public void onPublish(PopWindowsMsg msg) {
            if (msg.option == 2) {
                isShowUpgradeDialog = true;
                UpgradeDialog loadingDialog = new UpgradeDialog(MainActivity.this, false);
                loadingDialog.detectionAPK();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<PopUpWindowMsg> popUpWindowMsgSubscriber = new EventHub.Subscriber<PopUpWindowMsg>() {
        @Override
        public void onPublish(PopUpWindowMsg popmsg) {
            // Four conditions must all hold: data is present, its image is non-empty, the
            // foreground activity is MainActivity, and the engine's isShow flag is false. Setting
            // the flag before launching means a second publish cannot open a second pop-up.
            if(popmsg.data!=null&& !TextUtils.isEmpty(popmsg.data.image)&& (AppContext.getApp().getcurrentActivity() instanceof MainActivity)&&!PopUpWindowEngine.getInstance().isShow){
                PopUpWindowEngine.getInstance().isShow = true;
                HomePopUpActivity.gotoActivity(AppContext.getApp().getcurrentActivity(),popmsg.data );
            }

        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeMessage> mInviteCodeMsg = new EventHub.Subscriber<InviteCodeMessage>() {
        @Override
        public void onPublish(InviteCodeMessage message) {
            // Only the three bind or login sources are handled. If isShowBindCode is true, the
            // invite page opens for any of them. Otherwise BIND_WECHAT still opens it, BIND_MOBILE
            // opens it only for a non-VIP identity, and LOGIN_SUCCESS opens nothing.
            if (TextUtils.equals(message.from, "BIND_WECHAT")
                    || TextUtils.equals(message.from, "BIND_MOBILE")
                    || TextUtils.equals(message.from, "LOGIN_SUCCESS")) {
                if (BusinessUtils.isShowBindCode()) {
                    InviteCodeActivity.gotoActivty(AppContext.getApp().getcurrentActivity());
                } else if (TextUtils.equals(message.from, "BIND_WECHAT")) {
                    InviteCodeActivity.gotoActivty(AppContext.getApp().getcurrentActivity());
                } else if (TextUtils.equals(message.from, "BIND_MOBILE") && BusinessUtils.isNoVipIdentity()) {
                    InviteCodeActivity.gotoActivty(AppContext.getApp().getcurrentActivity());
                }
            }

        }
    }.subsribe();

    private EventHub.Subscriber<ClassificationMsg> classificationMsg = new EventHub.Subscriber<ClassificationMsg>() {
        @Override
        public void onPublish(ClassificationMsg classificationMsg) {
            // A null message is ignored; any other message switches to the classification tab and
            // records a menu tab track.
            if (classificationMsg == null) return;
            setTabSelection(MainMenu.CLASSIFICATION);
            InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_homepage_title));
        }

    }.subsribe();
    private EventHub.Subscriber<RightAndInterestCenterMsg> rightAndInterestMsg = new EventHub.Subscriber<RightAndInterestCenterMsg>() {
        @Override
        public void onPublish(RightAndInterestCenterMsg centerMsg) {
            if (centerMsg.isShow) {
                setTabSelection(MainMenu.RIGHTS);
            }
        }
    }.subsribe();

    /**
     * Swaps what the Profile tab shows: changetTo 1 shows the seller page for the current user,
     * and 2 shows the personal page. Other values only hide every tab fragment.
     */
    private EventHub.Subscriber<SalerAndSellerChangeMsg> salerAndSellerMsg = new EventHub.Subscriber<SalerAndSellerChangeMsg>() {
        @Override
        public void onPublish(SalerAndSellerChangeMsg userMsg) {
            // Looked up by the Profile tag, so this may be either MyFragment or a
            // SeekUserInfoFragment added earlier under the same tag.
            Fragment targetFragment = findFragmentByMenu(MainMenu.Profile);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every tab fragment is hidden first, so only the fragment shown below stays visible
            // when the transaction commits.
            hideFragments(transaction);
            switch (userMsg.changetTo) {
                case 1:
                    String currentUid = String.valueOf(LoginEngine.getUser().userid);
                    RespSellerListsEntity.SellerEntity mSeller = SeekServiceEngine.getInstante().getSellerEntity(currentUid);
                    if (targetFragment instanceof SeekUserInfoFragment) {
                        // The seller page is built once and kept in mSeekUserInfoFragment; later
                        // switches only show it and hide the fragment found under the Profile tag.
                        if (mSeekUserInfoFragment == null) {
                            mSeekUserInfoFragment = SeekUserInfoFragment.newInstance(currentUid, mSeller);
                            transaction.add(R.id.main_fragment, mSeekUserInfoFragment, MainMenu.Profile.toString());
                        } else {
                            transaction.hide(targetFragment);
                            transaction.show(mSeekUserInfoFragment);
                        }
                    } else {
                        if (mSeekUserInfoFragment == null) {
                            mSeekUserInfoFragment = SeekUserInfoFragment.newInstance(currentUid, mSeller);
                            transaction.add(R.id.main_fragment, mSeekUserInfoFragment, MainMenu.Profile.toString());
                        } else {
                            transaction.hide(targetFragment);
                            transaction.show(mSeekUserInfoFragment);
                        }
                    }

                    break;
                case 2:
                    // If the tagged Profile fragment is already a MyFragment it is shown again;
                    // otherwise a new MyFragment is added under the Profile tag.
                    if (targetFragment instanceof MyFragment) {
                        if (mSeekUserInfoFragment != null) {
                            transaction.hide(mSeekUserInfoFragment);
                        }
                        transaction.show(targetFragment);
                    } else {
                        transaction.add(R.id.main_fragment, new MyFragment(), MainMenu.Profile.toString());
                    }
                    break;
            }
            // Allowing state loss lets this commit run from an event callback even after the
            // activity state has been saved.
            transaction.commitAllowingStateLoss();
            LocalActivityManager.finishNotTragetActivity(MainActivity.class);
        }
    }.subsribe();

    private EventHub.Subscriber<ZxsWXInfoShowMsg> zxsWXInfoMsg = new EventHub.Subscriber<ZxsWXInfoShowMsg>() {
        @Override
        public void onPublish(ZxsWXInfoShowMsg data) {
            if (data.isShow) {
                // The info dialog is shown through the platform fragment manager, while the write
                // dialog below uses the support one; each matches its own dialog class.
                android.app.FragmentManager fragmentManager = getFragmentManager();
                ZXSWXInfoDialogFragment zxswxInfoDialogFragment = new ZXSWXInfoDialogFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("wx_info",data.entity);
                zxswxInfoDialogFragment.setArguments(bundle);
                zxswxInfoDialogFragment.show(fragmentManager, "ZXSWXInfoDialogFragment");
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ZxsWXInfoWriteMsg> zxsWXWriteMsg = new EventHub.Subscriber<ZxsWXInfoWriteMsg>() {
        @Override
        public void onPublish(ZxsWXInfoWriteMsg data) {
            if (data.isShow) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                ZXSWXWriteDialogFragment zxswxInfoDialogFragment = new ZXSWXWriteDialogFragment();
                Bundle bundle=new Bundle();
                bundle.putSerializable("WX_HELP",data.wxHelpUrl);
                zxswxInfoDialogFragment.setArguments(bundle);
                zxswxInfoDialogFragment.show(fragmentManager, "ZXSWXWriteDialogFragment");
            }
        }
    }.subsribe();

    private EventHub.Subscriber<FloatViewLoadSuccessMsg> floatViewLoadSuccess = new EventHub.Subscriber<FloatViewLoadSuccessMsg>() {
        @Override
        public void onPublish(FloatViewLoadSuccessMsg data) {
            // The image shows only when a non-empty image URL arrived and the home tab is focused;
            // on other tabs it stays gone, but mIsShowFloatImage is still set so a later home
            // selection can use it.
            if (data != null && data.data != null && !TextUtils.isEmpty(data.data.image)) {
                mIsShowFloatImage = true;
                if (mBottomView.getCurrentFocus() == MainMenu.HomePage.ordinal()) {
                    mIvFloat.setVisibility(View.VISIBLE);
                    // Resets any slid-aside state so the new image appears in its normal place.
                    setImageViewScrollToNormal();
                } else {
                    mIvFloat.setVisibility(View.GONE);
                }
                // Loads the animated image at 60dp.
                ImageLoader.loadNetGIFDynamic(mIvFloat, data.data.image, YHDXUtils.dip2px(60f));

                final String wxUrl = data.data.wxUrl;
                if (!TextUtils.isEmpty(wxUrl)) {
                    mIvFloat.setOnClickListener(view -> {
                        // The click opens the web page with the session token and platform
                        // appended as extra query parameters.
                        WebViewActivity.gotoActivity(MainActivity.this, wxUrl + "&token=" + HeaderUtils.getToken() + "&platform=Android", "from平台公告");
                        // The statistic label comes from isOld: 1 gives "invited", 2 gives
                        // "returnMoney", and any other value gives an empty string.
                        DataStatisticsEngine.getInstance().clickFloatingWindow(data.data.isOld == 1 ? "invited" : data.data.isOld == 2 ? "returnMoney" : "");
                    });
                }
            } else {
                mIsShowFloatImage = false;
                mIvFloat.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    @Override
    public void isOepn(int i) {
        mBottomView.isOpenTask(i);
    }

    /**
     * Shows the VIP renewal dialog only when three things hold: the check came from the home
     * screen, the server asked for a bounce reminder ("1"), and the engine's isPopup allows it.
     * setLastPop then records the pop so the engine can limit how often it repeats.
     */
    private void checkExpiration(int from, RespCheckExpirationEntity.CheckExpiration checkExpiration) {
        if (checkExpiration == null) return;
        boolean isFormHome = from == CheckExpirationEngine.getInstante().FORM_HOME;
        if (TextUtils.equals(checkExpiration.bounceReminder, "1") && isFormHome) {
            Logger.e(CheckExpirationEngine.TAG, "leftTime : " + checkExpiration.leftTime + ",expiredTime" + checkExpiration.expiredTime);
            if (CheckExpirationEngine.getInstante().isPopup()) {
                DialogVIPRenewActivity.gotoActivity(MainActivity.this, checkExpiration);
                CheckExpirationEngine.getInstante().setLastPop();
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_single_dialog_renew));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Restores the rights-tab state of the bottom bar saved in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getBoolean("rightsTabIsShowing")) {
            mBottomView.setBottomStatus(true);
        }
        // After a restore, the upgrade check runs again only if the saved flag says the dialog had
        // not been shown; a fresh start (null bundle) skips this.
        if (savedInstanceState != null && !savedInstanceState.getBoolean("isShowUpgradeDialog")) {
            isShowUpgradeDialog = true;
            UpgradeDialog loadingDialog = new UpgradeDialog(this, false);
            loadingDialog.detectionAPK();
        }

        mBottomView.setClickTabCallbackListener(new MainBottomView.MainBottomClickTabCallbackListener() {
            @Override
            public void onClickTab(int index) {
                // Tab indexes map to MainMenu by ordinal through DIGEST, e.g. index 2 gives RIGHTS
                // and index 4 gives Profile.
                MainMenu menu = MainMenu.DIGEST.from(index);
                switch (menu) {
                    case HomePage:
                        InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_homepage_title));
                        break;
                    case CLASSIFICATION:
                        InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_classification_title));
                        break;
                    case RIGHTS:
                        InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_rights_title));
                        DataStatisticsEngine.getInstance().clickMenuRightsTab("" + LoginEngine.getUser().userid);
                        break;
                    case ShoppingCar:
                        InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_task_shoppingcar));
                        break;
                    case Profile:
                        InformationStatisticsEngine.getInstante().menuTabTrack(YHDXUtils.getResString(R.string.main_my_title));
                        break;
                }
                setTabSelection(menu);
            }
        });
        // The home tab is always selected first, which also asks FloatViewEngine for floating-view
        // data.
        setTabSelection(MainMenu.HomePage);
        //自动定位
        LocationEngine.getInstante().locationCoordinate();
        //检测会员弹窗提醒
        if (CheckExpirationEngine.getInstante().isCheck(CheckExpirationEngine.getInstante().FORM_HOME)) {
            // Only the home-origin check can show the renewal dialog; see checkExpiration.
            checkExpiration(CheckExpirationEngine.getInstante().FORM_HOME, CheckExpirationEngine.getInstante().getCheckExpiration());
        }
        // 检测是否有通知栏消息被关闭
        PushTipsDialog pushTipsDialog = new PushTipsDialog(this, false);
        pushTipsDialog.detection();

        //拉取收货地址数据
        AddressCategoryEngine.getInstante().pullAddress();
        //拉区域数据
        RegionEngine.getInstante().regionPull("");
        // 拉取优惠金额
        GiftDiscountGoldEngine.getInstance().request();
        // 校验余额支付
        BalancepayEngine.getInstante().checkBalancepay(true);

        //打开指定聊天室
        String key_id = getIntent().getStringExtra("key_id");
        // A chat room id passed at launch loads that room's details and then opens the matching
        // screen.
        if (!TextUtils.isEmpty(key_id)) {
            request(key_id);
        }
        //taskid 跳到我的任务，针对任务推送
        checkPush(getIntent());
        // Republishes the invite-code source as an InviteCodeMessage so mInviteCodeMsg applies its
        // rules.
        checkIsBindInviteCode(getIntent());

        //获取个人信息
        UserInfoEngine.getInstante().request();
        //获取卖家列表 (网页里的卖家主页、直播卖家从中查找)
        if (SeekServiceEngine.getInstante().isEmpty()) {
            // The seller list is fetched only when the engine's cache is empty.
            SeekServiceEngine.getInstante().request();
        }
        ShoppingCarEngine.getInstante().getShoppingCarCount();
    }


    @Override
    protected void initData() {
        // Creates the loading dialog in the inherited mDialog field.
        mDialog = new LoadingDialog(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls see these extras, not the ones
        // from the first launch.
        setIntent(intent);
        checkPre(intent);
    }

    private void checkIsBindInviteCode(Intent intent) {
        String from = intent.getStringExtra("from_invite");
        if (TextUtils.equals(from, "BIND_WECHAT")
                || TextUtils.equals(from, "BIND_MOBILE")
                || TextUtils.equals(from, "LOGIN_SUCCESS")) {
            new InviteCodeMessage(from).publish();
        }

    }


    /**
     * A non-empty taskId extra tells the bottom bar a task is open and publishes PushTaskInfoMsg
     * so the task screen can react; a missing or empty id does nothing.
     */
    public void checkPush(Intent intent) {
        if (intent == null) return;
        try {
            if (intent.hasExtra("taskId")) {
                String taskId = intent.getStringExtra("taskId");
                if (!TextUtils.isEmpty(taskId)) {
                    mBottomView.isOpenTask(1);
                    new PushTaskInfoMsg(taskId).publish();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Handles a relaunch: a "choose" extra selects the tab with that ordinal, choice 2 also
     * publishes an approved practice-selection message, and a non-empty key_id then loads that
     * chat room. Exceptions are swallowed so a bad extra cannot crash onNewIntent.
     */
    private void checkPre(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            if (intent.hasExtra("choose")) {
                int choose = intent.getIntExtra("choose", 0);
                setTabSelection(MainMenu.DIGEST.from(choose));
                if (choose == 2) {
                    new ApplyPracticeSelectionApprovedMsg(true).publish();
                }
            }
            String key_id = intent.getStringExtra("key_id");
            if (TextUtils.isEmpty(key_id)) return;
            request(key_id);

        } catch (Exception e) {

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("rightsTabIsShowing", mBottomView.isRightTabShowing());
        outState.putBoolean("isShowUpgradeDialog", isShowUpgradeDialog);
    }

    /**
     * Wrapper that logs any exception from a tab switch instead of letting it propagate.
     */
    public void setTabSelection(MainMenu menu) {
        try {
            setTabSelection(menu, null);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * uid is passed to MainManager.get when a tab fragment has to be created. A null menu returns
     * before anything changes.
     */
    public void setTabSelection(MainMenu menu, String uid) {
        if (menu == null) return;
        if (menu == MainMenu.RIGHTS) {
            DataStatisticsEngine.getInstance().clickRightsButton();

        }
        // Only the home tab can show the floating image, so it refreshes float data there and
        // hides the image on every other tab.
        if (menu == MainMenu.HomePage) {
            FloatViewEngine.getInstance().getFloatViewData();
        } else {
            mIvFloat.setVisibility(View.GONE);
        }
        mBottomView.refreshUI(menu.ordinal());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragments(transaction);
        // A tab fragment is created only the first time; later selections reuse the instance found
        // by its tag, so each tab keeps its state.
        Fragment fragment = findFragmentByMenu(menu);
        if (fragment == null) {
            transaction.add(R.id.main_fragment, mMainManager.get(menu, uid), menu.toString());
        } else {
            if (fragment instanceof SeekUserInfoFragment) {
                transaction.show(fragment);
            } else {
                // The seller page may be registered under the Profile tag while another fragment
                // is also visible, so it is hidden explicitly before another tab is shown.
                if (mSeekUserInfoFragment != null) {
                    transaction.hide(mSeekUserInfoFragment);
                }
                transaction.show(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        LocalActivityManager.finishNotTragetActivity(MainActivity.class);
    }

    private void hideFragments(FragmentTransaction transaction) {
        // Hides each tab fragment that exists, found by its MainMenu tag; tabs never created are
        // skipped.
        for (MainMenu menu : MainMenu.values()) {
            Fragment fragment = findFragmentByMenu(menu);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    private Fragment findFragmentByMenu(MainMenu menu) {
        FragmentManager manager = getSupportFragmentManager();
        return manager.findFragmentByTag(menu.toString());
    }


    private MainManager mMainManager = new MainManager();

    private class MainManager {

        /**
         * Builds a fresh fragment for a tab. Returns null for a menu with no case, and the caller
         * then adds that null.
         */
        private Fragment get(MainMenu menu, String uid) {
            Fragment fragment = null;
            switch (menu) {
                case HomePage:
                    fragment = new HomeFragment();
                    //homepresent的初始化
                    if (homePresenter == null) {
                        homePresenter = new HomePresenter((HomeFragment) fragment);
                    }
                    if (recommendPresent == null) {
                        recommendPresent = new RecommedPresenter((HomeFragment) fragment);
                    }
                    break;
                case CLASSIFICATION:
                    fragment = new ClassificationFragment();
                    break;
                case RIGHTS:
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showPrize", true);
                    fragment = new RightsFragment();
                    fragment.setArguments(bundle);
                    break;
                case ShoppingCar:

                    fragment = ShoppingCarManagerFragment.newInstance(0);

                    break;
                case Profile:
                    //根据身份显示卖家页面或个人页面
                    if (BusinessUtils.checkSeekIdentity()) {
                        String currentUid = String.valueOf(LoginEngine.getUser().userid);
                        RespSellerListsEntity.SellerEntity mSeller = SeekServiceEngine.getInstante().getSellerEntity(currentUid);
                        fragment = SeekUserInfoFragment.newInstance(currentUid, mSeller);
                    } else {
                        if (mSeekUserInfoFragment != null) return mSeekUserInfoFragment;
                        fragment = new MyFragment();
                    }

                    break;
            }
            return fragment;
        }
    }


    private void takeSuccess(List<LocalMedia> result) {
        // Nothing happens when the selection is null or empty.
        if (result == null || result.size() == 0) {
            return;
        }
        // A single video becomes a Video carrying its compressed path, original path, size and
        // duration. Anything else is treated as images.
        if (result.size() == 1 && result.get(0).getMimeType() == PictureMimeType.ofVideo()) {
            LocalMedia media = result.get(0);
            Video video = new Video(1, media.getCompressPath(), media.getPath(), Video.builderSize(media.getPath()), media.getDuration());
            SeekPublishActivity.gotoActivity(this, video);
        } else {
            List<String> paths = new ArrayList<>();
            for (LocalMedia media : result) {
                // Each item contributes its compressed path if present, else its original path;
                // items with neither are skipped. For example, three picks where one has no paths
                // give a list of two.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    paths.add(media.getCompressPath());
                } else if (!TextUtils.isEmpty(media.getPath())) {
                    paths.add(media.getPath());
                }
            }
            // The publish page opens only when at least one usable path was collected.
            if (paths.size() > 0) {
                SeekPublishActivity.gotoActivity(this, (ArrayList<String>) paths);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Results for request code 188 are read through PictureSelector and handed to
                // takeSuccess.
                case 188:
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    takeSuccess(result);
                    break;
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the main screen and finishes the caller, so back does not return to it.
     */
    public static void gotoActivity(Activity c) {
        c.startActivity(new Intent(c, MainActivity.class));
        c.finish();
    }

    public static void gotoActivity(Activity from, String key, int type) {
        // With a null activity, the application context is used, and it needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity. In both branches the key travels as the
        // "from_invite" extra that checkIsBindInviteCode reads.
        if (from != null) {
            Intent target = new Intent(from, MainActivity.class);
            target.putExtra("from_invite", key);
            from.startActivity(target);
        } else {
            Intent target = new Intent(AppContext.getApp(), MainActivity.class);
            target.putExtra("from_invite", key);
            target.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getApp().startActivity(target);
        }

    }

    public static void gotoActivity(Context context, int choose) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("choose", choose);
        // A non-activity context needs NEW_TASK; an activity caller is finished after the start.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 打开mainActivity并带上我的任务的id
     *
     * @param context 启动用的context
     * @param choose  未使用
     * @param taskId  我的任务的id
     */
    public static void gotoActivity(Context context, int choose, String taskId) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK is always set here, so any Context works, and the caller is not finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("taskId", taskId);
        context.startActivity(intent);
    }


    public static void gotoActivity(final Activity from, String idsuccess) {
        Intent target = new Intent(from, MainActivity.class);
        // The id travels as "key_id", which onCreate or checkPre uses to load a chat room.
        target.putExtra("key_id", idsuccess);
        from.startActivity(target);
        from.finish();
    }


    @Override
    public void onBackPressed() {
        // A press opens the exit path only when ExpirationDiary reports a reservation for the 2000
        // ms window; otherwise the press reserves one, shows the press-again toast and stops, so
        // exiting takes two presses.
        if (!ExpirationDiary.global(this).isReserved(2000)) {
            ExpirationDiary.global(this).reserve();
            ToastUtils.showToast(R.string.again_press_exit);
            return;
        }
        //退出
        CheckExpirationEngine.getInstante().clearData();
        LocationEngine.getInstante().unRegisterLocation();
        AppEnv.closeApp(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters exist only if the home tab was ever created, hence the null checks.
        if (homePresenter != null) {
            homePresenter.detach();
        }
        if (recommendPresent != null) {
            recommendPresent.detach();
        }
        if (mIdentityMsg != null) {
            mIdentityMsg.unsubscribe();
        }
        // The bottom bar's cart-count subscriber is unsubscribed here, and the bottom bar itself
        // is deactivated, before EventHub releases what is tied to this activity.
        if (mBottomView != null && mBottomView.shoppingCarCountMsg != null) {
            mBottomView.shoppingCarCountMsg.unsubscribe();
        }
        if (mBottomView != null) {
            mBottomView.deactivate();
        }

        HeaderUtils.clearData();
        EventHub.deactivate(this);
    }

    public enum MainMenu {
        HomePage, CLASSIFICATION, RIGHTS, ShoppingCar, Profile;

        /**
         * Lookup from ordinal to MainMenu. The bottom bar index and the "choose" extra are
         * converted to tabs through it, so the order of the constants above fixes the tab order.
         */
        public static EnumDigest<MainMenu, Integer> DIGEST = new EnumDigest<MainMenu, Integer>(
                MainMenu.values(), null) {
            @Override
            protected Integer getKey(MainMenu element) {
                return element.ordinal();
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageCountEngine.getInstante().checkIsRead();
        // On each return to the foreground the expiration time is checked with the non-home
        // source, which checkExpiration never turns into a renewal dialog.
        CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_OTHER);
    }

    private void request(final String id) {
        // The loading dialog is hidden when the response arrives. The screen opens only on a
        // successful status with code COMPLETE and non-null data.
        getLoadingDialog().show();
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(id), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity data, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)&&data.code==Constants.COMPLETE&&data.data!=null) {
                    handStatus(data,id);
                }
            }
        }, this);
    }

    /**
     * Chooses the screen by the room's pstnstatus: "3" opens conference details, built from the
     * presentation id; "1", "2" and "4" open the chat; any other value opens nothing.
     */
    private void  handStatus(RespChatroomDetailEntity data,String id){
        if(data!=null){
            if(TextUtils.equals(data.data.pstnstatus,"4")){
               ChatActivity.gotoActivity(this,id,"","其他");
            }else if(TextUtils.equals(data.data.pstnstatus,"3")){
                ConferenceDetailsActivity.gotoActivity(this,ConstantsURL.builderConference(data.data.presentationid),data.data.title,data.data.presentationid);
            }else if(TextUtils.equals(data.data.pstnstatus,"2")){
                ChatActivity.gotoActivity(this,id,"","其他");
            }else if(TextUtils.equals(data.data.pstnstatus,"1")){
                ChatActivity.gotoActivity(this,id,"","其他");
            }

        }
    }


    /**
     * Slides the image 40dp right while alpha drops from 1 to 0.5 over the first half of the 300
     * ms, then holds. It runs only once per slide, and only while an image is showing.
     */
    private void setImageViewScrollToRight() {
        if (!mIsImageViewAtRight && mIsShowFloatImage) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvFloat, "alpha", 1f, .9f, .8f, .7f, 0.6f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvFloat, "translationX", 0, YHDXUtils.dip2px(40f));
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            set.setDuration(300);
            set.start();
            mIsImageViewAtRight = true;
        }

    }

    /**
     * Reverse of the slide: it moves back from 40dp to 0 while alpha rises to 1, and only when the
     * image is currently aside.
     */
    private void setImageViewScrollToNormal() {
        if (mIsImageViewAtRight && mIsShowFloatImage) {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(mIvFloat, "alpha", 0.5f, .6f, .7f, .8f, 0.9f, 1f, 1f, 1f, 1f, 1f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(mIvFloat, "translationX", YHDXUtils.dip2px(40f), 0);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animator1, animator2);
            set.setDuration(300);
            set.start();
            mIsImageViewAtRight = false;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are observed here for every child view and then always passed on to super, so
        // normal touch handling is kept.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosY = ev.getY();
                // Any move slides the image aside; the guard inside makes repeated moves harmless.
                setImageViewScrollToRight();
                break;
            case MotionEvent.ACTION_UP:
                mCurPosY = ev.getY();
                // A vertical drag of more than 25 px while the float image is on shows schedules
                // its return, and so does any gesture that slid the image aside, such as a tap
                // with slight movement or a horizontal swipe.
                if (((mCurPosY - mPosY) != 0 && Math.abs(mCurPosY - mPosY) > 25 && mIsShowFloatImage) || mIsImageViewAtRight) {
                    // Drag example: down at y=100 and up at y=130 gives a difference of 30, which
                    // is over 25, so the restore is posted. Pending restores are removed first, so
                    // only the latest lift counts, and the image returns one second after the last
                    // touch ends.
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    mHandler.removeMessages(1);
                    mHandler.sendMessageDelayed(message, 1000);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
