/*
 * Keeps the logged-in user's state in SharedPreferences and in two static in-memory copies, a
 * UserEntity and a MyPageEntity, which getUser and getUserInfo lazily rebuild from stored JSON.
 * setUserEntity is the login entry point: it stores the token, name and user JSON, loads the page
 * entity, then pushes pay, VIP, seller and mobile fields into both copies. The check methods
 * combine the stored valid flag, the user type and the mobile to gate navigation. logout wipes
 * both copies and their keys, releases other engines and returns to the verification screen.
 * WeChat auth responses are stored with a timestamp and reused only within a fixed window.
 */
package com.pritefen.engine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.enviroment.AppEnv;
import com.pritefen.enviroment.SignalSlot;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.UserEntity;
import com.pritefen.protocol.entity.resp.RespAuthWechatEntity;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.utils.GsonUtils;
import com.pritefen.utils.HeaderUtils;

public class LoginEngine {

    /**
     * Cached user; null means not yet loaded, and getUser then fills it from the stored "user"
     * JSON.
     */
    public static UserEntity mUserEntity;
    /**
     * Cached page data, filled by getUserInfo or setUserInfo; several setters below write to it,
     * so it must be loaded before they run.
     */
    public static MyPageEntity myPageEntity;

    private static String TAG = LoginEngine.class.getName();

    /**
     * Warms the user cache from storage.
     */
    public void init() {
        mUserEntity = getUser();
    }

    /**
     * Only the exact string "1" counts as valid; an empty or missing value gives false.
     */
    public static boolean isValidUser() {
        String valid = SharedPreferencesUtils.getParam("isvalid", "").toString();
        if (TextUtils.equals(valid, "1")) {
            return true;
        }
        return false;
    }

    public static void setUserName(String name) {
        SharedPreferencesUtils.setParam("userName", name);
    }

    public static String getUserName() {
        return SharedPreferencesUtils.getParam("userName", "").toString();
    }

    public static void setValid(String valid) {
        SharedPreferencesUtils.setParam("isvalid", valid);
    }

    public static String getValid() {
        return SharedPreferencesUtils.getParam("isvalid", "").toString();
    }

    public static void setAuth(String authValue) {
        SharedPreferencesUtils.setParam("Authorization", authValue);
    }

    /**
     * 优先返回用户信息中的token,没有时再读取保存的Authorization
     */
    public static String getAuth() {
        if (getUser() != null && !TextUtils.isEmpty(getUser().token)) {
            return getUser().token;
        }
        return SharedPreferencesUtils.getParam("Authorization", "").toString();
    }

    public static void setUserEntity(UserEntity entity) {
        // A null entity is ignored and leaves the current state untouched.
        if (entity == null) {
            return;
        }
        mUserEntity = entity;
        try {
            Logger.d(TAG, "setUserEntity");
            setAuth(entity.token);
            // Storing "0" makes isValidUser and checkLogin false after this login until some
            // caller stores "1".
            setValid("0");

            setUserName(entity.username);
            setUser(GsonUtils.toJson(mUserEntity));
            // Loads myPageEntity before the setters below, which write to it and would throw on
            // null; any exception here or below is only logged, so the later fields may stay
            // unset.
            getUserInfo();
            setPayStatusAfterLogin(entity.payEncryptSet);
            setSuperVipStatus(entity.svip);
            setSalerAndSeller(entity.salerAndSeller);
            setMobile(entity.mobile);
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    /**
     * Assumes both caches are loaded; once mUserEntity is set, the getUser line reaches that same
     * object.
     */
    public static void setMobile(String mobile) {
        mUserEntity.mobile = mobile;
        myPageEntity.mobile = mobile;
        getUser().mobile = mobile;
    }

    public static void setUser(UserEntity entity) {
        String userJson = GsonUtils.toJson(entity);
        SharedPreferencesUtils.setParam("user", userJson);
    }

    public static void setUser(String userJson) {
        SharedPreferencesUtils.setParam("user", userJson);
    }

    public static void setRefreshToken(String refreshToken) {
        SharedPreferencesUtils.setParam("refreshToken", refreshToken);
    }

    public static String getRefreshToken() {
        return SharedPreferencesUtils.getParam("refreshToken", "");
    }

    public static void setSalerAndSeller(int salerAndSeller) {
        SharedPreferencesUtils.setParam("salerAndSeller", salerAndSeller);
    }

    public static int getSalerAndSeller() {
        return SharedPreferencesUtils.getParam("salerAndSeller", -1);
    }

    public static boolean checkIdentity() {
        // User types 0 to 3 pass; any other value fails.
        int userType = getUser().userType;
        if (userType == 0 || userType == 1 || userType == 2 || userType == 3) {
            return true;
        }
        return false;
    }

    /**
     * True for any non-empty mobile on the cached user.
     */
    public static boolean checkPhone() {
        String mobile = getUser().mobile;
        if (TextUtils.isEmpty(mobile)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * With no stored JSON, or after logout has stored an empty string, this caches a new blank
     * UserEntity.
     */
    public static UserEntity getUser() {
        if (mUserEntity == null) {
            String userJson = SharedPreferencesUtils.getParam("user", "");
            if (!TextUtils.isEmpty(userJson)) {
                mUserEntity = GsonUtils.fromJson(UserEntity.class, userJson);
            } else {
                mUserEntity = new UserEntity();
            }
        }
        return mUserEntity;
    }

    public static void setUserInfo(MyPageEntity entity) {
        myPageEntity = entity;
        SharedPreferencesUtils.setParam("mypage", GsonUtils.toJson(entity));
    }

    /**
     * Saving a response also restamps the time that checkLastWechatTokenTime measures from.
     */
    public static void setAuthWechatEntity(RespAuthWechatEntity entity) {
        Logger.e("wechat", "setAuthWechatEntity");
        SharedPreferencesUtils.setParam("AuthWechatEntity", GsonUtils.toJson(entity));
        setLastWechatTokenTime();
    }

    /**
     * Returns null when nothing is stored or the JSON cannot be parsed.
     */
    public static RespAuthWechatEntity getAuthWechatEntity() {
        String str = SharedPreferencesUtils.getParam("AuthWechatEntity", "");
        Logger.e("wechat", "getAuthWechatEntity");
        if (!TextUtils.isEmpty(str)) {
            try {
                return GsonUtils.fromJson(RespAuthWechatEntity.class, str);
            } catch (Exception ex) {
                Logger.exception(ex);
            }
        }
        return null;
    }

    public static void setLastWechatTokenTime() {
        SharedPreferencesUtils.setParam("lastWechatTokenTime", String.valueOf(System.currentTimeMillis()));
    }

    public static RespAuthWechatEntity checkLastWechatTokenTime() {
        String lastTime = SharedPreferencesUtils.getParam("lastWechatTokenTime", "");
        if (!TextUtils.isEmpty(lastTime)) {
            Long lastTimeValid = Long.valueOf(lastTime);
            // A 120000 ms window: a response saved at 1,000,000 is returned while now is below
            // 1,120,000; after that, null is returned.
            long TOWHOURVALID = 2 * 60 * 1000;
            if (System.currentTimeMillis() < (lastTimeValid + TOWHOURVALID)) {
                Logger.e("wechat", "token没有过期");
                return getAuthWechatEntity();
            } else {
                Logger.e("wechat", "token过期");
            }
        }
        return null;
    }


    /**
     * Same lazy pattern as getUser, over the "mypage" key.
     */
    public static MyPageEntity getUserInfo() {
        if (myPageEntity == null) {
            String userJson = SharedPreferencesUtils.getParam("mypage", "");
            if (!TextUtils.isEmpty(userJson)) {
                myPageEntity = GsonUtils.fromJson(MyPageEntity.class, userJson);
            } else {
                myPageEntity = new MyPageEntity();
            }
        }
        return myPageEntity;
    }

    /**
     * Nulls both caches before clearing the keys, so the next getUser or getUserInfo builds a
     * blank entity instead of returning the old one.
     */
    public static void logout(Activity activity) {
        mUserEntity = null;
        myPageEntity = null;
        setAuth("");
        setValid("");
        setUser("");
        SharedPreferencesUtils.setParam("mypage", "");
        SharedPreferencesUtils.setParam("WithdrawHistoryTime", "");

        // Other engines release their per-user state before all activities are finished and the
        // verification screen is started on the application context.
        UserInfoEngine.getInstante().release();
        ChatEngine.getInstante().logout();

        SeekServiceEngine.getInstante().release();
        ProductTagEngine.getInstante().release();
        HeaderUtils.clearData();
        AppEnv.finishAllActivity();
        VerficationActivity.gotoTaskActivity(AppContext.getApp());
        GiftDiscountGoldEngine.getInstance().release();
    }

    /**
     * Requires all three: the stored valid flag, an accepted user type and a non-empty mobile.
     */
    public static boolean checkLogin() {
        boolean valid = isValidUser();
        boolean identity = checkIdentity();
        boolean phone = checkPhone();
        Logger.e(TAG, "checkLogin=" + ",valid=" + valid + ",identity" + identity + ",phone" + phone);
        return (valid && identity && phone);
    }

    /**
     * These status setters write both caches and persist both, so they need mUserEntity and
     * myPageEntity already loaded, as setUserEntity arranges.
     */
    public static void setPayPassword() {
        mUserEntity.payEncryptSet = 1;
        myPageEntity.payEncryptSet = 1;
        LoginEngine.setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    public static void setPayStatusAfterLogin(int status) {
        mUserEntity.payEncryptSet = status;
        myPageEntity.payEncryptSet = status;
        LoginEngine.setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    public static void setSuperVipStatus(int status) {
        mUserEntity.svip = status;
        myPageEntity.svip = status;
        LoginEngine.setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    /**
     * Setting userType to 1 makes checkIdentity pass afterwards.
     */
    public static void setInviteStatus() {
        mUserEntity.isInvited = 1;
        myPageEntity.isInvited = 1;
        myPageEntity.userType = 1;
        mUserEntity.userType = 1;
        setUserInfo(myPageEntity);
        setUser(mUserEntity);
    }

    /**
     * Either the valid flag or an accepted user type is enough to open the intent; otherwise the
     * verification screen opens and false is returned.
     */
    public static boolean checkLoginStartActivity(Context context, Intent intent) {
        if (isValidUser() || checkIdentity()) {
            context.startActivity(intent);
            return true;
        } else {
            context.startActivity(new Intent(context, VerficationActivity.class));
            return false;
        }
    }


    /**
     * Stricter than the other overload: only the valid flag counts, and on failure nothing is
     * started.
     */
    public static boolean checkLoginStartActivity(Context context, Intent intent, SignalSlot.Command listener) {
        if (!isValidUser()) {
            return false;
        } else {
            context.startActivity(intent);
            return true;
        }
    }

    public static boolean isWifiAutoMatically() {
        // Defaults to true when never set.
        return SharedPreferencesUtils.getParam("wifi_auto_play", true);
    }

    public static boolean is4g2gAutoPlay() {
        // Defaults to false when never set.
        return SharedPreferencesUtils.getParam("4G_2G_auto_play", false);
    }

}
