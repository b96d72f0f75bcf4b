/*
 * Decides where the app goes at launch. initData starts checkLocation, which refreshes the token
 * flag and then either requests location permissions or calls init directly; init and the
 * permission callback both end in gotoAction. The delayed navigation sends a logged-in user to
 * MainActivity, a user who has already seen the guide to VerficationActivity, and anyone else to
 * GuideGalleryActivity with three guide images. While loadToken is true, the default 1500 ms
 * navigation is skipped and the RefreshTokenMsg or IdentityMsg subscriber starts it with a 100 ms
 * delay instead. An id taken from a VIEW intent's query is passed on to MainActivity.
 */
package com.pritefen.ui.loading;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.BaseActivity;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.IdentityMsg;
import com.pritefen.common.event.msg.RefreshTokenMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.engine.InformationStatisticsEngine;
import com.pritefen.engine.LoginEngine;
import com.pritefen.engine.RefreshTokenEngine;
import com.pritefen.engine.hwpush.HMSAgent;
import com.pritefen.engine.hwpush.common.handler.ConnectHandler;
import com.pritefen.engine.hwpush.push.handler.GetTokenHandler;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomGoingDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqUpgradeEntity;
import com.pritefen.protocol.entity.resp.RespChatroomDetailEntity;
import com.pritefen.protocol.entity.resp.RespUpgradeEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.utils.YHDXUtils;
import com.pritefen.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Stays empty unless init finds an id in a VIEW intent; the delayed task forwards it as
     * "key_id" only when non-empty.
     */
    String presentationid = "";
    private String TAG = SplashScreenActivity.class.getSimpleName();
    /**
     * While true, gotoAction() with no argument does nothing, and navigation waits for a token or
     * identity event.
     */
    private boolean loadToken = false;
    /**
     * Request code for the location permission request, matched in onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.immersionBarTransparent();

        // When launched from the launcher while this task already has other activities below it,
        // this instance finishes at once and leaves those activities in place.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            boolean isMain = intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action);
            if (isMain) {
                finish();
            }
        }
    }

    private void checkLocation() {
        // The result of updateToken decides whether navigation waits for the token events.
        loadToken = RefreshTokenEngine.getInstante().updateToken();
        // Runtime permissions start at API 23; on older versions init runs straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            showContacts();
        } else {
            init();
        }
    }

    public void showContacts() {
        // If either location permission is missing, both are requested; the result comes back in
        // onRequestPermissionsResult, which calls init whatever the user chose.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, BAIDU_READ_PHONE_STATE);
        } else {
            init();
        }
    }

    private void init() {
        try {
            // With a valid user the refresh request is sent and navigation waits for its event;
            // without one the flag is cleared so gotoAction below can navigate.
            if (loadToken) {
                if (LoginEngine.isValidUser()) {
                    RefreshTokenEngine.getInstante().request();
                } else {
                    loadToken = false;
                }
            }

            Intent intent = getIntent();
            if (intent != null && TextUtils.equals(Intent.ACTION_VIEW, intent.getAction())) {
                Uri data = intent.getData();
                if (data != null) {
                    // For data ending in "?id=42&x=1", the text after the four characters of
                    // "?id=" is "42&x=1", and cutting at the first '&' leaves "42". Only a query
                    // that begins with id is matched; "&id=" is not.
                    int homeIndex = data.toString().indexOf("?id=");
                    if (homeIndex != -1) {
                        presentationid = data.toString().substring(homeIndex + 4);
                        int ampIndex = presentationid.indexOf('&');
                        if (ampIndex != -1) {
                            presentationid = presentationid.substring(0, ampIndex);
                        }
                        gotoAction();
                    } else {
                        // Every branch, including a parse failure in the catch, ends in
                        // gotoAction, so an unusual intent still leads somewhere.
                        gotoAction();
                    }
                } else {
                    gotoAction();
                }
            } else {
                gotoAction();
            }
        } catch (Exception ex) {
            gotoAction();
        }
    }

    /**
     * Subscribed when the instance is constructed; each publish schedules navigation after 100 ms
     * whatever the value of loadToken.
     */
    private EventHub.Subscriber<RefreshTokenMsg> mRefreshTokenMsg = new EventHub.Subscriber<RefreshTokenMsg>() {
        @Override
        public void onPublish(RefreshTokenMsg msg) {
            gotoAction(100);
        }
    }.subsribe();
    private EventHub.Subscriber<IdentityMsg> mIdentityMsg = new EventHub.Subscriber<IdentityMsg>() {
        @Override
        public void onPublish(IdentityMsg msg) {
            gotoAction(100);
        }
    }.subsribe();

    @Override
    protected void initData() {
        mDialog = new LoadingDialog(this);
        // checkLocation starts the permission and navigation chain; getToken runs alongside it
        // only when YHDXUtils.isEMUI is true.
        checkLocation();
        if (YHDXUtils.isEMUI()) {
            getToken();
        }
    }

    private void getToken() {
        // The connect and token results are only logged; navigation does not wait for either of
        // them.
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Logger.e(TAG, "HMS connect end:" + rst);
            }
        });
        Logger.e(TAG, "get token: begin");
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rtnCode) {
                Logger.e(TAG, "get token: end" + " code=" + rtnCode);
            }
        });
    }

    private void gotoAction() {
        if (!loadToken) {
            gotoAction(1500);
        }
    }

    private void gotoAction(long delay) {
        Logger.e("SplashScreenActivity","enter");
        // Posting on the decor view runs the choice on the UI thread after the delay, keeping the
        // splash visible for that time.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LoginEngine.checkLogin()) {

                    // Stored expiration data is cleared before checkTime runs for a logged-in
                    // user.
                    CheckExpirationEngine.getInstante().clearData();
                    CheckExpirationEngine.getInstante().checkTime(CheckExpirationEngine.getInstante().FOMR_OTHER);

                    Logger.e("SplashScreenActivity","go to main");
                    Intent intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    if (!TextUtils.isEmpty(presentationid)) {
                        intent.putExtra("key_id", presentationid);
                    }
                    InformationStatisticsEngine.getInstante().identify();
                    startActivity(intent);
                    finish();
                } else {
                    // GuideGalleryActivity sets "guide" to true when the user leaves it or its
                    // setup fails, so the gallery appears only until then.
                    if (SharedPreferencesUtils.getParam("guide", false)) {
                        Intent intent = new Intent(SplashScreenActivity.this, VerficationActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Three ids, matching the three indicator dots and the third-page button
                        // in GuideGalleryActivity.
                        List<Integer> list = new ArrayList<>();
                        list.add(R.drawable.guide_1);
                        list.add(R.drawable.guide_2);
                        list.add(R.drawable.guide_3);
                        GuideGalleryActivity.gotoActivity(SplashScreenActivity.this, list, 0);
                        finish();
                    }
                }
            }
        }, delay);
    }

    /**
     * Shows the loading dialog and requests chatroom details for id; the dialog is hidden on every
     * response, and only a successful status with code COMPLETE and a non-empty chatroomid goes on
     * to handStatus.
     */
    private void request(String id) {
        getLoadingDialog().show();
        RequestHandler.chatroomDetail(new ReqChatroomGoingDetailEntity(id), new HttpTaskListener<RespChatroomDetailEntity>(RespChatroomDetailEntity.class) {
            @Override
            public void onResponse(RespChatroomDetailEntity result, ResponseStatus status) {
                getLoadingDialog().hide();
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        if (result != null && result.data != null && !TextUtils.isEmpty(result.data.chatroomid)) {
                            handStatus(result, id);
                        }
                    }
                }
            }
        }, this);
    }

    /**
     * Opens ChatActivity with id when pstnstatus is "1", "2" or "4", and ConferenceDetailsActivity
     * with a URL built from presentationid when it is "3"; any other value opens nothing.
     */
    private void handStatus(RespChatroomDetailEntity status, String id) {
        if (status != null) {
            if (TextUtils.equals(status.data.pstnstatus, "4")) {
                ChatActivity.gotoActivity(this, id, "", "");
            } else if (TextUtils.equals(status.data.pstnstatus, "3")) {
                ConferenceDetailsActivity.gotoActivity(this, ConstantsURL.builderConference(status.data.presentationid), status.data.title, status.data.presentationid);
            } else if (TextUtils.equals(status.data.pstnstatus, "2")) {
                ChatActivity.gotoActivity(this, id, "", "");
            } else if (TextUtils.equals(status.data.pstnstatus, "1")) {
                ChatActivity.gotoActivity(this, id, "", "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // init runs in every outcome. Only a denial of the first requested permission, the coarse
        // one, also shows a toast; an empty result array calls init without one.
        switch (requestCode) {
            case BAIDU_READ_PHONE_STATE:
                if (grantResults != null && grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                        init();
                    else {
                        init();
                        ToastUtils.showToast("获取位置权限失败，请手动开启");
                    }
                } else {
                    init();
                }
                break;
        }
    }

    /**
     * Reads the app version name, caching it in YHDXUtils.app_version_info, and sends an upgrade
     * check with it. Every response path then calls checkLocation, so the permission and
     * navigation chain continues whether the check succeeds or fails. A successful reply with
     * switchEvn equal to 1 first replaces the three connection address constants.
     */
    public void detectionAPK() {
        String version = YHDXUtils.app_version_info;
        if (TextUtils.isEmpty(version)) {
            PackageManager manager = AppContext.getApp().getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(AppContext.getApp().getPackageName(), 0);
                YHDXUtils.app_version_info = info.versionName;
                version = YHDXUtils.app_version_info;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                checkLocation();
                return;
            }
        }
        RequestHandler.checkUpgrade(new ReqUpgradeEntity(version), new HttpTaskListener<RespUpgradeEntity>(RespUpgradeEntity.class) {
            @Override
            public void onResponse(RespUpgradeEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        if (result.data.switchEvn == 1) {
                            Constants.HTTP_CONNETION_AREA = Constants.connect(3);
                            Constants.HTTP_CONNETION_AREA_PHP = Constants.DEPLOY_PHP;
                            Constants.HTTP_CONNETION_AREA_JAVA_NEW = Constants.DEPLOY_JAVA_NEW;
                        }
                        checkLocation();
                    } else {
                        checkLocation();
                    }
                } else {
                    checkLocation();
                }
            }
        }, this);
    }
}
