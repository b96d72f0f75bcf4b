package com.pritefen.ui.mypage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.AppContext;
import com.pritefen.BaseFragment;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AvatarMsg;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.MessageCountEngine;
import com.pritefen.engine.TipsManagerEngine;
import com.pritefen.engine.UserInfoEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.ReqConfigEntity;
import com.pritefen.protocol.entity.resp.RespConfigEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.ui.coupon.MyCouponActivity;
import com.pritefen.ui.favorite.FavoirteActivity;
import com.pritefen.ui.material.MaterialActivity;
import com.pritefen.ui.message.MessageCenterActivity;
import com.pritefen.ui.myselect.MySelectManagerActivity;
import com.pritefen.ui.setting.SettingActivity;
import com.pritefen.ui.team.TeamActivity;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.utils.BigDecimalUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingView;

/**
 * The "my page" profile screen, acting as the view of MyPageContract. The presenter is supplied
 * through setPresenter, and user data arrives in completeUserInfo. Click handlers read the last
 * received entity and refuse to navigate while it is still null.
 */
public class MyPageFragment extends BaseFragment implements MyPageContract.View{

    @BindView(R.id.mypage_settint_layout)
    FrameLayout mSettintLayout;
    @BindView(R.id.mypage_header_image)
    SimpleDraweeView mHeaderImage;
    @BindView(R.id.mypage_zhenxuan_layout)
    LinearLayout mSelectLayout;
    @BindView(R.id.mypage_temp_layout)
    LinearLayout mTempLayout;
    @BindView(R.id.mypage_award_layout)
    LinearLayout mAwardLayout;
    @BindView(R.id.mypage_name_text)
    TextView mNameText;
    @BindView(R.id.mypage_id_text)
    TextView mIdText;
    @BindView(R.id.mypage_level_text)
    TextView mLevelText;
    @BindView(R.id.mypage_select_text)
    TextView mSelectText;
    @BindView(R.id.mypage_temp_text)
    TextView mTeamText;
    @BindView(R.id.mypage_avatar_img)
    SimpleDraweeView mAvatarImg;
    @BindView(R.id.mypage_level_layout)
    LinearLayout mLevelLayout;
    @BindView(R.id.mypage_multiple_text)
    TextView mMultipleText;
    @BindView(R.id.mypage_counselor_layout)
    LinearLayout mCounselorLayout;
    @BindView(R.id.mypage_qrcode_layout)
    LinearLayout mQrcodeLayout;
    @BindView(R.id.mypage_help_layout)
    LinearLayout mHelpLayout;
    @BindView(R.id.mypage_material_layout)
    LinearLayout mypageMaterialLayout;
    @BindView(R.id.mypage_favorite_layout)
    LinearLayout mypageFavoriteLayout;
    @BindView(R.id.mypage_loading_layout)
    LoadingView mLoadingView;
    @BindView(R.id.mypage_entry_money_value_tv)
    TextView mEntryMoneyValueText;
    @BindView(R.id.mypage_entry_money_iv)
    TextView mMypageEntryMoneyIv;
    @BindView(R.id.mypage_message_layout)
    FrameLayout mMessageLayout;
    @BindView(R.id.mypage_counselor_img)
    SimpleDraweeView mypageCounselorImg;
    @BindView(R.id.mypage_chunk_counselor_tv)
    TextView mypageChunkCounselorTv;
    @BindView(R.id.mypage_level_title_tv)
    TextView mypageChunkLevelTv;
    @BindView(R.id.mypage_dot_image)
    ImageView mDotImage;
    @BindView(R.id.mypage_qrcode_img)
    SimpleDraweeView mypageChunkQrcodeImg;
    @BindView(R.id.mypage_chunk_qrcode_tv)
    TextView mypageChunkQrcodeTv;

    private Unbinder bind;
    /**
     * Set once the views are bound, so that onResume and onHiddenChanged do not reach mLoadingView
     * before onCreateView has run.
     */
    private boolean isCreateView = false;
    /**
     * Tracks onHiddenChanged so the profile tip check runs only while this page is visible.
     */
    private boolean mHidden;
    private MyPageContract.Presenter mMyPagePresenter;
    private MyPageEntity mMyPageEntity;
    private boolean isLoader = false;
    public static MyPageFragment newInstance(){
        return new MyPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mypage_layout, container, false);
        bind = ButterKnife.bind(this, view);
        initData();
        isCreateView = true;
        return view;
    }

    private String mMerchandiseid;
    /**
     * Subscribed from completeUserInfo only after a non-null entity has arrived, because this
     * handler writes into mMyPageEntity without a null check.
     */
    private EventHub.Subscriber<AvatarMsg> mAvatarMsg = new EventHub.Subscriber<AvatarMsg>() {
        @Override
        public void onPublish(AvatarMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            // Each changed field is copied into both the page entity and the stored login user,
            // and setUser is called again so the change is written back.
            if (!TextUtils.isEmpty(msg.avatra) && mAvatarImg != null) {
                mMyPageEntity.avatar = msg.avatra;
                loadCircleImage(msg.avatra, mAvatarImg);
                LoginEngine.getUser().avatar = mMyPageEntity.avatar;
                LoginEngine.setUser(LoginEngine.getUser());
            }

            //昵称修改
            if (!TextUtils.isEmpty(msg.nickName)) {
                mMyPageEntity.nickname = msg.nickName;
                LoginEngine.getUser().nickname = mMyPageEntity.nickname;
                mNameText.setText(mMyPageEntity.nickname);
                LoginEngine.setUser(LoginEngine.getUser());
            }
            //手机号
            if (!TextUtils.isEmpty(msg.mobile)) {
                mMyPageEntity.mobile = msg.mobile;
                LoginEngine.getUser().mobile = mMyPageEntity.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }
        }
    };

    /**
     * Subscribed as soon as the field is created, so it can fire before the views are bound or
     * after ButterKnife has cleared them. The null check on mDotImage covers both cases.
     */
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            if (mDotImage==null){
                return;
            }
            // A null message hides the dot, the same as a message whose isNew is false.
            if (msg != null && msg.isNew) {
                mDotImage.setVisibility(View.VISIBLE);
            } else {
                mDotImage.setVisibility(View.GONE);
            }
        }
    }.subsribe();

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {
    }

    @Override
    public void completeEditinfo() {
    }

    @Override
    public void alertMessage(String title, String msg, String positiveMsg, String negativeMsg) {
    }

    /**
     * 完成用户信息
     */
    @Override
    public void completeUserInfo(MyPageEntity entity) {
        // The request can finish after the fragment has been detached, and touching the views or
        // resources then would fail, so the result is dropped.
        if (!isAdded()){
            return;
        }
        if (entity!=null){
            if (mAvatarMsg!=null){
                mAvatarMsg.subsribe();
            }
            mMyPageEntity = entity;
            UserInfoEngine.getInstante().setMyPageEntity(mMyPageEntity);
            mNameText.setText(entity.nickname);
            if (!TextUtils.isEmpty(entity.avatar)){
                loadCircleImage(entity.avatar,mAvatarImg);
            }
            mIdText.setText(YHDXUtils.getFormatResString(R.string.mypage_id,entity.userid));
            // The rank title is shown if present. Otherwise the raw rank is shown.
            if (!TextUtils.isEmpty(entity.ranktitle)) {
                mLevelText.setText(entity.ranktitle);
            } else {
                mLevelText.setText(entity.rank);
            }
            mMultipleText.setText(YHDXUtils.getFormatResString(R.string.mypage_multiple,String.valueOf(entity.rankratio)));
            mTeamText.setText(YHDXUtils.getFormatResString(R.string.mypage_temp,String.valueOf(entity.teamnum)));
            mSelectText.setText(YHDXUtils.getFormatResString(R.string.mypage_select,String.valueOf(entity.grouponnum)));
            mLoadingView.hide();
            // A non-empty mobile is saved only when it differs from the stored one, which avoids a
            // needless setUser. An empty one clears the stored mobile.
            if (!TextUtils.isEmpty(entity.mobile)){
                if (!TextUtils.equals(LoginEngine.getUser().mobile,entity.mobile)){
                    LoginEngine.getUser().mobile = entity.mobile;
                    LoginEngine.setUser(LoginEngine.getUser());
                }
            } else {
                LoginEngine.getUser().mobile = entity.mobile;
                LoginEngine.setUser(LoginEngine.getUser());
            }

            mEntryMoneyValueText.setText(YHDXUtils.getFormatResString(R.string.mypage_mypage_vwithdraw_balance, BigDecimalUtils.toMinute(entity.withdrawamount)));
            mEntryMoneyValueText.getText().toString();

        } else {
            // With no entity, the page falls back to the cached login user. A userid of 0 is
            // treated as "no id" and leaves the id text unchanged.
            mLoadingView.hide();
            if (!TextUtils.isEmpty(LoginEngine.getUser().nickname)){
                mNameText.setText(LoginEngine.getUser().nickname);
            }
            if (!TextUtils.isEmpty(LoginEngine.getUser().avatar)){
                loadCircleImage(LoginEngine.getUser().avatar,mAvatarImg);
            } else {
                ImageLoader.loadImageResAsCircle(AppContext.getApp(), R.drawable.img_avatar_default, mAvatarImg);
            }
            int userid = LoginEngine.getUser().userid;
            if (userid!=0){
                mIdText.setText(YHDXUtils.getFormatResString(R.string.mypage_id,String.valueOf(userid)));
            }
        }

        // Runs for both branches, so the check also happens when loading failed.
        if (!mHidden){
            TipsManagerEngine.getInstante().checkProfile();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action button is shared by several states. Only the refresh state triggers a
                // reload, and it reloads without showing the loading view.
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load(true);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // Same reload rule as onResume. The full loading view appears only when nothing has been
        // loaded yet, and otherwise the data refreshes silently behind the current content.
        if (!hidden){
            if (isCreateView){
                MessageCountEngine.getInstante().checkIsRead();
                if (mMyPageEntity==null){
                    load(false);
                } else {
                    load(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped until onCreateView has bound the views, since load may show mLoadingView.
        if (isCreateView){
            MessageCountEngine.getInstante().checkIsRead();
            if (mMyPageEntity==null){
                load(false);
            } else {
                load(true);
            }
        }
    }

    private void checkUserInfo(){
        MessageCountEngine.getInstante().checkIsRead();
        load(true);
    }

    /**
     * A false argument shows the full-page loading view first, and true refreshes without it. If
     * no presenter has been set yet, nothing is requested.
     */
    public void load(boolean login){
        if (!login){
            mLoadingView.prepareLoading().show();
        }

        if (mMyPagePresenter != null){
            mMyPagePresenter.getUserInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, which is why the push handler checks
        // mDotImage.
        bind.unbind();
        EventHub.deactivate(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mypage_temp_layout:
                TeamActivity.gotoActivity(getActivity());
                break;
            case R.id.mypage_level_layout:
                WebViewActivity.gotoActivity(getActivity(), ConstantsURL.WEB_RANK,YHDXUtils.getResString(R.string.mypage_levels));
                break;
            case R.id.mypage_select_layout:
                MySelectManagerActivity.gotoActivity(getActivity());
                break;
            case R.id.mypage_zhenxuan_layout:
                MySelectManagerActivity.gotoActivity(getActivity());
                break;
            case R.id.mypage_entry_money_iv:
                if (mMyPageEntity != null) {
                    // Withdrawal opens only when the entity carries a withdraw block with enabled
                    // set to a value other than 0. The explanation dialog needs that block, so
                    // with no block the tap does nothing.
                    if(mMyPageEntity.withdraw == null || mMyPageEntity.withdraw.enabled==0) {
                        if(mMyPageEntity.withdraw != null) startBigVDialog(mMyPageEntity.withdraw.msg);
                        return;
                    }
                    WithdrawManagerActivity.gotoActivity(getActivity());
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            case R.id.mypage_help_layout:
                getConfig();
                break;
            case R.id.mypage_counselor_layout:
                if (mMyPageEntity!=null) {
                    CounselorActivity.gotoActivity(getActivity(),mMyPageEntity);
                } else {
                    BusinessUtils.optionFailToast("网络异常，请重试");
                }
                break;
            case R.id.mypage_qrcode_layout:
                // If the storage check fails here, the same navigation is repeated from
                // onRequestPermissionsResult once permission is granted.
                if(checkScrdStorage()) {
                    if(mMyPageEntity!=null){
                        MyPageQrcodeActivity.gotoActivity(getActivity(),mMyPageEntity.leaderqr,mMyPageEntity.recomcode);
                    }else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }
                break;
            case R.id.mypage_award_layout:
                MyCouponActivity.gotoActivity(getActivity(), 0);
                break;
            case R.id.mypage_material_layout:
                MaterialActivity.gotoActivity(getActivity());
                break;
            case R.id.mypage_settint_layout:
                SettingActivity.gotoActivity(getActivity(),mMyPageEntity);
                break;
            case R.id.mypage_message_layout:
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
                break;
            case R.id.mypage_favorite_layout:
                FavoirteActivity.gotoActivity(getActivity());
                break;
            default:
                break;
        }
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
    public void showMessage(String message) {
        super.showToast(message);
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    private void startBigVDialog(String title ){
        // The "bigv" type tag is handed back to the dialog click callbacks so they can tell this
        // dialog apart.
        startMessageDialog("", title, "", "我知道了", "bigv");
    }

    @Override
    public void onDialogPositiveClick(String type) {

    }

    @Override
    public void onDialogNegativeClick(String type) {
        TextUtils.equals("bigv", type);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request codes take the same path: open the qrcode page if permission was granted
        // and the entity is loaded.
        switch (requestCode){
            case 225:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(mMyPageEntity!=null){
                        MyPageQrcodeActivity.gotoActivity(getActivity(),mMyPageEntity.leaderqr,mMyPageEntity.recomcode);
                    }else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            case 226:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(mMyPageEntity!=null){
                        MyPageQrcodeActivity.gotoActivity(getActivity(),mMyPageEntity.leaderqr,mMyPageEntity.recomcode);
                    }else {
                        BusinessUtils.optionFailToast("网络异常，请重试");
                    }
                }else {
                    Toast.makeText(AppContext.getApp(), "存储卡读写权限已被禁止", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void detach() {

    }

    public void getConfig() {
        // The loading dialog is hidden first thing in onResponse, so it is dismissed whether the
        // call succeeds or fails.
        showLoadingView();
        RequestHandler.configMisparamter(new ReqConfigEntity(1),new HttpTaskListener<RespConfigEntity>(RespConfigEntity.class) {

            @Override
            public void onResponse(RespConfigEntity entity, ResponseStatus status) {
                hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // The transport can succeed while the server code is still not COMPLETE. The
                    // help page opens only on COMPLETE, and any other code shows the server
                    // message.
                    if (entity.code == Constants.COMPLETE) {
                        WebViewActivity.gotoActivity(getActivity(), entity.data.url,YHDXUtils.getResString(R.string.mypage_help));
                    } else {
                        ToastUtils.showToast(entity.msg);
                    }
                } else {
                    ToastUtils.showToast(entity.msg);
                }
            }
        },null);
    }
}
