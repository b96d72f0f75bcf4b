/*
 * Runs the account settings screen: it shows the user's avatar, nickname, mobile, WeChat card row,
 * payment-password state, app version and two auto-play switches, and each row tap opens the
 * matching edit or setup screen. Profile edits go through MyPagePresenter.editinfo, and the
 * presenter's completeEditinfo callback writes the accepted values back into mMyPageEntity and the
 * LoginEngine user. A new avatar takes a longer path: a picked image goes through takeSuccess,
 * resultImageHandle and uploadUpyun to COS, then to editinfo and completeEditinfo. The pending
 * fields mAvatar, mNickName and mAvatarIng carry state between these asynchronous steps. EventHub
 * subscribers refresh the upgrade, mobile, payment-password and WeChat rows when other screens
 * publish changes.
 */
package com.pritefen.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.camera.CameraAlbumHelper;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.AvatarMsg;
import com.pritefen.common.event.msg.CehckUpgradeMsg;
import com.pritefen.common.event.msg.MyPageMsg;
import com.pritefen.common.event.msg.PayPasswordRefresh;
import com.pritefen.common.event.msg.ZxsWXInfoHasMsg;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.qcloud.YHDXQCloudUtils;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.common.view.CommonButton;
import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.ui.binding.BindingMobileActivity;
import com.pritefen.ui.mypage.MyEditActivity;
import com.pritefen.ui.mypage.MyPageContract;
import com.pritefen.ui.mypage.MyPageEditMobileActivity;
import com.pritefen.ui.mypage.MyPagePresenter;
import com.pritefen.ui.password.ModifyPassWordNewActivity;
import com.pritefen.ui.password.PassWordSetting;
import com.pritefen.ui.uploadqrcode.WeChatIdCardActivity;
import com.pritefen.upgrade.UpgradeApk;
import com.pritefen.upgrade.UpgradeDialog;
import com.pritefen.upgrade.UpgradeUnknowUtils;
import com.pritefen.utils.BusinessUtils;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.ResourcesUtil;
import com.pritefen.utils.StringUtils;
import com.pritefen.utils.UIHandlerUtils;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.CommonHeadView;
import com.pritefen.view.InfoToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：设置列表的子项设置首页
 */
public class SettingActivity extends BaseActivity implements MyPageContract.View{
    @BindView(R.id.setting_avatar_select)
    InfoToolBar mAvatarSelect;
    @BindView(R.id.setting_avatar_wx_info)
    InfoToolBar mWXInfo;
    @BindView(R.id.setting_nickname_select)
    InfoToolBar mNicknameSelect;
    @BindView(R.id.setting_mobile_select)
    InfoToolBar mMobileSelect;
    @BindView(R.id.setting_password)
    InfoToolBar settingPassword;
    @BindView(R.id.setting_tips)
    TextView tvPaymentTips;
    @BindView(R.id.iv_setting_version)
    TextView mSettingVersionText;
    @BindView(R.id.iv_setting_ip)
    TextView mSettingIpText;
    @BindView(R.id.tv_setting_web)
    TextView setting_webview_tv;
    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.setting_upgrade_select)
    InfoToolBar mUpgradeSelect;
    @BindView(R.id.setting_logout_btn)
    CommonButton mLogoutBtn;
    @BindView(R.id.setting_copyright_tv)
    TextView settingCopyrightTv;
    @BindView(R.id.cb_player_set_auto_play_wifi)
    CheckBox checkBoxwifi;
    @BindView(R.id.cb_player_set_auto_play)
    CheckBox checkBoxPlayer;


    /**
     * Created in initData and replaceable through setPresenter; it receives every editinfo
     * request.
     */
    private MyPageContract.Presenter mMyPagePresenter;

    /**
     * Starts as an empty entity so later field access works even when no entity arrives in the
     * Intent. initData replaces it when the Intent extra "key_mypageentity" is present.
     */
    private MyPageEntity mMyPageEntity = new MyPageEntity();
    /**
     * Pending avatar and nickname values. They are copied into mMyPageEntity only when
     * completeEditinfo runs.
     */
    private String mAvatar;
    private String mNickName;
    /**
     * Set to true only after a successful COS upload and cleared in completeEditinfo. It tells
     * completeEditinfo whether the edit that just finished was an avatar change or a nickname
     * change.
     */
    private boolean mAvatarIng;
    /**
     * The avatar URL currently on screen. completeEditinfo clears its file cache before switching
     * to the new URL, then stores the new URL here for the next change.
     */
    private String moldAvator;

    /**
     * Tap counter shared by the IP and web labels. Starting at 1, the seventh tap in total on
     * either label reaches 8 and opens the hidden screen.
     */
    private int mClickCount = 1;
    private boolean hasInstallPermission = false;
    /**
     * mUpgradeStatus and mUpdateApk are set only by the CehckUpgradeMsg subscriber. Until a
     * message with isUpgrade arrives, tapping the upgrade row starts no download.
     */
    private boolean mUpgradeStatus;
    public UpgradeApk mUpdateApk;
    private CameraAlbumHelper mCameraAlbumHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and ButterKnife binding happen before super.onCreate is called.
        setContentView(R.layout.activity_setting_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        mHeadView.setTitle(R.string.setting_title);
        mHeadView.setOnLeftBtnClickListener(this);

        mMyPagePresenter = new MyPagePresenter(this);

        mCameraAlbumHelper = new CameraAlbumHelper(this);

        // A null extra leaves the default empty entity in place.
        MyPageEntity mypage = (MyPageEntity) getIntent().getSerializableExtra("key_mypageentity");
        if (mypage != null) {
            this.mMyPageEntity = mypage;
        }

        // Builds the version label. When PROTOCOL_TYPE is not 1 it appends "/" and the type, so a
        // type of 2 yields "版本号：V <version>/2".
        mSettingVersionText.setText("版本号：V " + YHDXUtils.app_version_info);
        if (Constants.PROTOCOL_TYPE != 1) {
            String protocolText = mSettingVersionText.getText().toString() + "/" + Constants.PROTOCOL_TYPE;
            mSettingVersionText.setText(protocolText);
        }

        // The Intent entity is used only when it carries a userid. Otherwise the else branch falls
        // back to the avatar, nickname and mobile stored on the LoginEngine user.
        if (this.mMyPageEntity != null && !TextUtils.isEmpty(mMyPageEntity.userid)) {
            mAvatar = mMyPageEntity.avatar;
            mNickName = mMyPageEntity.nickname;
            moldAvator = mAvatar;

            mAvatarSelect.setAvatarinfo(mMyPageEntity.avatar);
            mNicknameSelect.setRightText(mMyPageEntity.nickname);

            // A non-empty mobile from the entity is copied onto the login user, and the user is
            // saved again as JSON so the stored copy matches.
            if (!TextUtils.isEmpty(mMyPageEntity.mobile))
                LoginEngine.getUser().mobile = mMyPageEntity.mobile;
            LoginEngine.setUser(GsonUtils.toJson(LoginEngine.getUser()));
            if (TextUtils.isEmpty(LoginEngine.getUser().mobile)) {
                mMobileSelect.setRightText(mMyPageEntity.mobile);
            } else {
                mMobileSelect.setRightText(mMyPageEntity.mobile);
            }

            // The WeChat row is filled only in this branch. Without a userid it keeps whatever
            // visibility the layout gives it.
            setSectorWxInfo();
        } else {
            mAvatarSelect.setAvatarinfo(LoginEngine.getUser().avatar);
            mNicknameSelect.setRightText(LoginEngine.getUser().nickname);
            mMobileSelect.setRightText(LoginEngine.getUser().mobile);
        }

        mSettingIpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pre-increment, then compare: the counter goes 2, 3 and so on, and the tap that
                // makes it 8 resets it to 1 and opens SettingIPActivity.
                if (++mClickCount >= 8) {
                    mClickCount = 1;
                    SettingIPActivity.gotoActivity(SettingActivity.this);
                }
            }
        });

        setting_webview_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same shared counter as the IP label, so taps on both labels add up
                // toward the threshold of 8.
                if (++mClickCount >= 8) {
                    mClickCount = 1;
                    SettingWebActivity.gotoActivity(SettingActivity.this);
                }
            }
        });

        // Starts an APK detection with a fresh dialog instance. This method reads no result from
        // it.
        UpgradeDialog upgradeDialog = new UpgradeDialog(this, false, true);
        upgradeDialog.detectionAPK();

        // Both branches hide the tip. Only the right-hand text differs: "modify" once a payment
        // password exists, "init" when none exists. The click handler makes the same split.
        if (BusinessUtils.isPaySet()) {
            tvPaymentTips.setVisibility(View.GONE);
            settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_modify));
        }else{
            tvPaymentTips.setVisibility(View.GONE);
            settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_init));
        }

        // Defaults are on for Wi-Fi auto-play and off for mobile-network auto-play. The saved
        // state is applied before the listeners are attached, so restoring it does not write the
        // values back.
        checkBoxwifi.setChecked(SharedPreferencesUtils.getParam("wifi_auto_play", true));
        checkBoxPlayer.setChecked(SharedPreferencesUtils.getParam("4G_2G_auto_play", false));


        checkBoxwifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               // Each toggle is saved at once under the same key that was read above.
               SharedPreferencesUtils.setParam("wifi_auto_play",isChecked);
            }
        });
        checkBoxPlayer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferencesUtils.setParam("4G_2G_auto_play",isChecked);
            }
        });

        mAvatarSelect.setBackgroundResource(R.color.white);
        mNicknameSelect.setBackgroundResource(R.color.white);
        mMobileSelect.setBackgroundResource(R.color.white);
        mUpgradeSelect.setBackgroundResource(R.color.white);
        settingPassword.setBackgroundResource(R.color.white);
    }

    /**
     * Shows the WeChat row only when BusinessUtils.isSelector() is true. A non-empty weChatId
     * fills the right text, and a non-empty QR code shows the right icon. When both are empty, the
     * row shows the "not filled" text and a red dot. Callers are initData and the ZxsWXInfoHasMsg
     * subscriber.
     */
    private void setSectorWxInfo() {
        if (BusinessUtils.isSelector()) {
            mWXInfo.setVisibility(View.VISIBLE);
            // Clears the plain right text first so only the right text view set below is shown.
            mWXInfo.setRightText("");
            boolean hasWx = false;
            if(mMyPageEntity.wxEntity != null &&  !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatId)){
                hasWx = true;
                mWXInfo.setRlRightTv(mMyPageEntity.wxEntity.weChatId);
            } else {
                mWXInfo.setRlRightTvVisibility(View.GONE);
            }

            boolean hasCode = false;
            if(mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatQRCode)){
                hasCode = true;
                mWXInfo.setRlRightIv(true);
            } else {
                mWXInfo.setRlRightIv(false);
            }
            if(!hasCode && !hasWx) {
                mWXInfo.setRlRightTv(R.string.setting_wx_info_no_write);
                mWXInfo.setLeftRedHot(true);
            } else {
                mWXInfo.setLeftRedHot(false);
            }
        } else {
            mWXInfo.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.common_head_left_lay, R.id.setting_avatar_select, R.id.setting_nickname_select,
            R.id.setting_mobile_select, R.id.setting_password,
            R.id.setting_upgrade_select, R.id.setting_logout_btn, R.id.setting_avatar_wx_info})
    @Override
    public void onClick(View v) {
        // Dispatches ButterKnife clicks for the header back button and every settings row listed
        // in @OnClick.
        switch (v.getId()) {
            case R.id.common_head_left_lay:
                finish();
                break;
            case R.id.setting_avatar_select:
                mCameraAlbumHelper.getCameraAlbumImage(200);
                break;
            case R.id.setting_avatar_wx_info:
                // Each WeChat value defaults to "" when the entity, its wxEntity or the field is
                // empty. WeChatIdCardActivity therefore always receives non-null strings.
                String sectorImage = "";
                if(mMyPageEntity != null && mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatQRCode)){
                    sectorImage = mMyPageEntity.wxEntity.weChatQRCode;
                }
                String sectorId = "";
                if(mMyPageEntity != null && mMyPageEntity.wxEntity != null && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatId)){
                    sectorId = mMyPageEntity.wxEntity.weChatId;
                }
                String help = "";
                if(null != mMyPageEntity && null != mMyPageEntity.wxEntity && !TextUtils.isEmpty(mMyPageEntity.wxEntity.weChatHelp)){
                    help = mMyPageEntity.wxEntity.weChatHelp;

                }
                WeChatIdCardActivity.gotoActivity(SettingActivity.this,sectorId,sectorImage,help);
                break;
            case R.id.setting_nickname_select:
                // Opens the nickname editor with the text currently shown. The edited value comes
                // back through onActivityResult with request code 101.
                MyEditActivity.gotoActivity(this, 2, mNicknameSelect.getRightText());
                break;
            case R.id.setting_mobile_select:
                // The branch depends on the mobile stored for the logged-in user, not on the text
                // shown in the row. A bound number opens verification for a change; otherwise the
                // binding flow opens with an empty number.
                if (!TextUtils.isEmpty(LoginEngine.getUserInfo().mobile)) {//已经绑定手机
                    MyPageEditMobileActivity.gotoActivity(this, mMobileSelect.getRightText(), MyPageEditMobileActivity.VERIFICATION);
                } else {//没有绑定手机
                    BindingMobileActivity.gotoActivity(this, "", 1);
                }
                break;
            case R.id.setting_password:
                if (BusinessUtils.isPaySet()) {
                    ModifyPassWordNewActivity.gotoActivity(this);
                } else {
                    PassWordSetting.gotoActivity(this,true);
                }
                break;

            // Three gates come first: storage permission, then on Android 8.0 and later the
            // unknown-sources install permission, then mUpgradeStatus. When install permission is
            // missing, the user is sent to the system setting and the method returns. When no
            // upgrade has been reported, the tap does nothing.
            case R.id.setting_upgrade_select:
                //判断版本更新
                if (checkScrdStorage()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                        if (!hasInstallPermission) {
                            ToastUtils.showToast("安装应用需要打开未知来源权限，请去设置中开启权限");
                            UpgradeUnknowUtils.startInstallPermissionSettingActivity();
                            return;
                        }
                    }
                    if (mUpgradeStatus) {
                        ToastUtils.showToast("开始下载");
                        UpgradeDialog upgradeDialog = new UpgradeDialog(this, false, true);
                        // A new dialog instance starts the download service with the APK details
                        // stored by the upgrade subscriber.
                        upgradeDialog.startUpdateService(mUpdateApk);
                    }
                } else {
                    ToastUtils.showToast("请打开存储卡读写权限后再更新");
                }
                break;

            case R.id.setting_logout_btn:
                // Opens a confirmation dialog tagged "logout". The answer arrives in
                // onDialogPositiveClick or onDialogNegativeClick with that tag.
                startMessageDialog("", YHDXUtils.getResString(R.string.setting_exit), YHDXUtils.getResString(R.string.dialog_notice_cancel)
                        , YHDXUtils.getResString(R.string.dialog_notice_ensure), "logout", false);
                break;
            default:
                break;
        }
    }

    /**
     * Static entry point. The entity travels under "key_mypageentity", which is the same key
     * initData reads.
     */
    public static void gotoActivity(Activity act, MyPageEntity myPageEntity) {
        Intent intent = new Intent(act, SettingActivity.class);
        intent.putExtra("key_mypageentity", myPageEntity);
        act.startActivity(intent);
    }

    @Override
    public void setPresenter(MyPageContract.Presenter presenter) {
        // Replaces the presenter that initData created.
        mMyPagePresenter = presenter;
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
        // uploadUpyun shows this dialog. The COS callbacks hide it, and on an upload failure the
        // success callback hides it twice.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeUserInfo(MyPageEntity entity) {

    }

    @Override
    public void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity) {

    }

    @Override
    public void completeEditinfo() {
        // Commits the pending values. For an avatar-only edit, mNickName still holds the value
        // from initData or the last nickname edit, so the nickname row is simply re-set.
        mMyPageEntity.avatar = mAvatar;
        mMyPageEntity.nickname = mNickName;
        mNicknameSelect.setRightText(mMyPageEntity.nickname);
        // Avatar branch: it clears the cached file of the old URL so the new image is not served
        // from cache. It then shows the new avatar, saves it on the login user, and publishes an
        // AvatarMsg that carries only the avatar. The nickname branch publishes only the nickname.
        if (mAvatarIng) {
            mAvatarIng = false;
            ImageLoader.clearFileMemoryCache(moldAvator);
            mAvatarSelect.setAvatarinfo(mMyPageEntity.avatar);
            LoginEngine.getUser().avatar = mMyPageEntity.avatar;
            LoginEngine.setUser(LoginEngine.getUser());
            ToastUtils.showToast(R.string.setting_avatar_succeed);
            moldAvator = mMyPageEntity.avatar;
            new AvatarMsg(mMyPageEntity.avatar, "", "").publish();
        } else {
            ToastUtils.showToast(R.string.setting_succeed);
            new AvatarMsg("", mMyPageEntity.nickname, "").publish();
        }
    }

    @Override
    public void alertMessage(String titlestr, String contentstr, String surestr, String cancelstr) {

    }

    /**
     * Fills whichever value is missing from the current entity before calling the presenter. For
     * example, editinfo("", "Tom") sets mNickName to "Tom" and sends (entity avatar, "Tom"),
     * leaving mAvatar unchanged. If both arguments are empty, ("", "") is sent and no pending
     * field changes.
     */
    public void editinfo(String avatar, String nickname) {
        if (!TextUtils.isEmpty(avatar)) {
            mAvatar = avatar;
            if (TextUtils.isEmpty(nickname)) {
                nickname = mMyPageEntity.nickname;
            }
        }
        if (!TextUtils.isEmpty(nickname)) {
            mNickName = nickname;
            if (TextUtils.isEmpty(avatar)) {
                avatar = mMyPageEntity.avatar;
            }
        }
        mMyPagePresenter.editinfo(avatar, nickname);
    }

    /**
     * Must run on the UI thread, because it shows the loading dialog directly. The COS callbacks
     * post back to the UI thread before touching views or state.
     */
    public void uploadUpyun(String imagePath) {
        showLoadingView();
        //上传到 COS
        String cosPath = YHDXQCloudUtils.builderPath(String.valueOf(LoginEngine.getUser().userid) , StringUtils.replaceJpg(imagePath));
        YHDXQCloudUtils.uploadAvatar(cosPath, imagePath, new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                Logger.d("onProgress", String.valueOf("complete=" + complete + ",target=" + target));
            }
        }, new CosXmlResultListener() {
            @Override
            public void onSuccess(final CosXmlRequest request, final CosXmlResult result) {
                UIHandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingView();
                        int statusCode = result.httpCode;
                        String callBackJson = result.accessUrl;
                        String url = Constants.qCloudHost + cosPath;
                        // Success is decided by upLoadSuccess from the HTTP code and the access
                        // URL. The stored avatar is the access URL returned by COS.
                        if (YHDXQCloudUtils.upLoadSuccess(statusCode, callBackJson)) {
                            // mAvatarIng must be set before editinfo so that completeEditinfo
                            // takes the avatar branch. The empty nickname argument leaves the
                            // nickname out of this request.
                            mAvatarIng = true;
                            mMyPageEntity.avatar = result.accessUrl;
                            mAvatar = mMyPageEntity.avatar;

                            mMyPagePresenter.editinfo(mMyPageEntity.avatar, "");
                        } else {
                            ToastUtils.showToast(R.string.setting_avatar_fail);
                            hideLoadingView();
                        }
                    }
                });
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                UIHandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(R.string.setting_avatar_fail);
                        hideLoadingView();
                    }
                });
            }
        });
    }

    /**
     * Only non-negative request codes upload; takeSuccess always passes 1. The worker thread does
     * nothing except post uploadUpyun to the UI thread. The catch shows an upload error toast only
     * if that post itself throws.
     */
    private void resultImageHandle(final String path, int reqCode) {
        if (reqCode >=0 ) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                uploadUpyun(path);
                            }
                        });
                    } catch (Throwable throwable) {
                        UIHandlerUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.result_upload_img_error);
                            }
                        });
                        throwable.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request code 101 carries edited text under "key_edit_conent", which is sent as a
            // nickname change. Request code 102 carries a new mobile that is shown, set on the
            // login user and saved as JSON. Request code 188 carries PictureSelector media.
            if (requestCode == 101) {
                if (data != null) {
                    editinfo("", data.getStringExtra("key_edit_conent"));
                }
            } else if (requestCode == 102) {
                String mobile = data.getStringExtra("key_edit_mobile");
                mMobileSelect.setRightText(mobile);
                LoginEngine.getUser().mobile = mobile;
                LoginEngine.setUser(GsonUtils.toJson(LoginEngine.getUser()));
            } else if (resultCode == RESULT_OK && requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                takeSuccess(selectList);
            }

        }

        // The result is passed to the base class after it is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses only the first selected item. It prefers the compressed path and falls back to the
     * original path. An empty selection, or an item with neither path, starts no upload.
     */
    private void takeSuccess(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() == 0) {
            return;
        }
        ArrayList<LocalMedia> images = (ArrayList<LocalMedia>) selectList;
        if (images == null || images.size() == 0) {
            return;
        }
        LocalMedia media = images.get(0);
        if (media != null) {
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                resultImageHandle(media.getCompressPath(), 1);
            } else if (!TextUtils.isEmpty(media.getPath())) {
                resultImageHandle(media.getPath(), 1);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. It calls EventHub.deactivate and RequestHandler.cancalTag
        // with this activity.
        EventHub.deactivate(this);
        RequestHandler.cancalTag(this);
    }

    /**
     * Handles the upgrade check result. Each delivery calls subsribe on this subscriber again
     * before handling the message. With an upgrade available, it stores the APK details for the
     * upgrade click and restyles the right text as a 100x30 dp "update" button with 15/5 dp
     * padding. Otherwise it shows the "latest version" text.
     */
    private EventHub.Subscriber<CehckUpgradeMsg> mCehckUpgradeMsg = new EventHub.Subscriber<CehckUpgradeMsg>() {
        @Override
        public void onPublish(CehckUpgradeMsg msg) {
            mCehckUpgradeMsg.subsribe();
            if (msg.isUpgrade) {
                mUpdateApk = msg._updateApk;
                mUpgradeStatus = true;
                mUpgradeSelect.setSelectRightImage(View.GONE);
                TextView rigthView = mUpgradeSelect.getRightView();
                rigthView.setText(R.string.setting_updates);
                rigthView.setGravity(Gravity.CENTER);
                rigthView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                rigthView.setBackgroundResource(R.drawable.upgrade_btn_bg);
                rigthView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
                rigthView.setPadding(YHDXUtils.dip2px(15), YHDXUtils.dip2px(5), YHDXUtils.dip2px(15), YHDXUtils.dip2px(5));
                ViewGroup.LayoutParams params = rigthView.getLayoutParams();
                params.width = YHDXUtils.dip2px(100);
                params.height = YHDXUtils.dip2px(30);
                mUpgradeSelect.getLayout().setPadding(0, YHDXUtils.dip2px(5), YHDXUtils.dip2px(15), YHDXUtils.dip2px(5));
            } else {
                mUpgradeSelect.setSelectRightImage(View.GONE);
                mUpgradeSelect.setRightText(YHDXUtils.getResString(R.string.setting_finalupdate));
                mUpgradeSelect.getRightView().setPadding(0, 0, YHDXUtils.dip2px(15), 0);
            }
        }
    }.subsribe();

    /**
     * Applies a mobile number published elsewhere to the row, the entity and the login user. It
     * republishes the number as an AvatarMsg whose only non-empty field is the mobile.
     */
    private EventHub.Subscriber<MyPageMsg> mMyPageMsg = new EventHub.Subscriber<MyPageMsg>() {
        @Override
        public void onPublish(MyPageMsg msg) {
            Logger.d(Logger.makeTag(SettingActivity.class), "onPublish");
            mMobileSelect.setRightText(msg.number);
            mMyPageEntity.mobile = msg.number;

            LoginEngine.getUser().mobile = mMyPageEntity.mobile;
            new AvatarMsg("", "", mMyPageEntity.mobile).publish();
        }
    }.subsribe();

    @Override
    public void onDialogPositiveClick(String tag) {
        if (TextUtils.equals(tag, "logout")) {

        }
    }

    /**
     * For the "logout" tag, the button is disabled before LoginEngine.logout so it cannot be
     * pressed again during logout.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
        if (TextUtils.equals(tag, "logout")) {
            mLogoutBtn.setEnabled(false);
            LoginEngine.logout(this);
        }
    }


    /**
     * Only a message with isRefresh set changes the row. It hides the tip and switches the text to
     * "modify", matching the initData branch for an existing password.
     */
    private EventHub.Subscriber<PayPasswordRefresh> payPasswordRefreshSubscriber = new EventHub.Subscriber<PayPasswordRefresh>() {

        @Override
        public void onPublish(PayPasswordRefresh msg) {
            if (msg.isRefresh) {
                tvPaymentTips.setVisibility(View.GONE);
                settingPassword.setRightText(YHDXUtils.getResString(R.string.setting_payment_modify));
            }
        }
    }.subsribe();

    /**
     * Reacts when either the QR code or the WeChat id is non-empty, and clears the red dot. The
     * cached entity is updated only when it has a userid: wxEntity is created if absent and both
     * fields are overwritten, so an empty field in the message clears the stored one.
     * setSectorWxInfo then redraws the row.
     */
    private EventHub.Subscriber<ZxsWXInfoHasMsg> zxsWxInfoHas = new EventHub.Subscriber<ZxsWXInfoHasMsg>() {

        @Override
        public void onPublish(ZxsWXInfoHasMsg msg) {
            if(!TextUtils.isEmpty(msg.wxCode) || !TextUtils.isEmpty(msg.wxNum)){
                mWXInfo.setLeftRedHot(false);
                if(null != mMyPageEntity && !TextUtils.isEmpty(mMyPageEntity.userid)){
                    if(mMyPageEntity.wxEntity == null){
                        mMyPageEntity.wxEntity = new RespSelectionWXCardEntity.SelectionWXEntity();
                    }
                    mMyPageEntity.wxEntity.weChatId = msg.wxNum;
                    mMyPageEntity.wxEntity.weChatQRCode = msg.wxCode;
                    setSectorWxInfo();
                }
            }
        }
    }.subsribe();
}
