/*
 * Caches the signed-in user's profile in a lazily created singleton. request fetches the profile
 * from the server, and while a fetch is pending, further calls return at once. On success it
 * stores the result and copies its fields into LoginEngine's user state through setMyPageEntity.
 * getMyPageEntity falls back to a profile built from LoginEngine's user when nothing has been
 * fetched yet, and release clears the cache and the flag.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.protocol.entity.reqeust.ReqUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespUserInfoEntity;

public class UserInfoEngine {
    private MyPageEntity myPageEntity;
    private final int MAX_TAG_RETRY = 2;
    private int mXaxTagCount = 0;//记录重试次数
    /**
     * Cleared first in onResponse, before the result is checked, so even a failed reply allows the
     * next request.
     */
    private volatile boolean mLoading = false;//并发锁

    private volatile static UserInfoEngine mInstante;

    private UserInfoEngine() {
    }

    public static UserInfoEngine getInstante() {
        if (mInstante == null) {
            synchronized (UserInfoEngine.class) {
                if (mInstante == null) {
                    mInstante = new UserInfoEngine();
                }
            }
        }
        return mInstante;
    }


    public boolean isEmpty() {
        try {
            // Any exception while checking is also reported as empty.
            if (myPageEntity == null || TextUtils.isEmpty(myPageEntity.avatar) || TextUtils.isEmpty(myPageEntity.nickname)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return true;
        }
    }

    public void request() {
        request(false);
    }

    public synchronized void request(boolean force) {
        // Synchronized with the flag, so checking and setting it is one step for all callers.
        if (mLoading) return;
        mLoading = true;
        RequestHandler.salerInfo(new ReqUserInfoEntity(),
                new HttpTaskListener<RespUserInfoEntity>(RespUserInfoEntity.class) {
                    @Override
                    public void onResponse(RespUserInfoEntity result, ResponseStatus status) {
                        mLoading = false;
                        // A failed status or missing data keeps the previously cached profile.
                        if (!ResponseStatus.isSucceed(status) || result == null
                                || result.data == null) {
                            return;
                        }
                        myPageEntity = result.data;
                        if (myPageEntity != null) {
                            setMyPageEntity(myPageEntity);
                        }
                    }
                }, mInstante);
    }

    public MyPageEntity getMyPageEntity() {
        // The fallback is built only for a user with a non-empty nickname, and it is kept in the
        // cache, so later calls return the same object.
        if (myPageEntity == null && (LoginEngine.getUser() != null) && !TextUtils.isEmpty(LoginEngine.getUser().nickname)) {
            myPageEntity = new MyPageEntity();
            myPageEntity.avatar = LoginEngine.getUser().avatar;
            myPageEntity.nickname = LoginEngine.getUser().nickname;
            myPageEntity.recomcode = LoginEngine.getUser().recomcode;
            myPageEntity.salerAndSeller = LoginEngine.getUser().salerAndSeller;
        }
        return myPageEntity;
    }

    public void setMyPageEntity(MyPageEntity entity) {
        // Needs a signed-in user. An empty id becomes 0; otherwise "42" parses to 42, and text
        // that is not a number throws NumberFormatException.
        LoginEngine.getUser().userid = TextUtils.isEmpty(entity.userid) ? 0 : Integer.valueOf(entity.userid);
        LoginEngine.getUser().nickname = entity.nickname;
        LoginEngine.getUser().avatar = entity.avatar;
        LoginEngine.getUser().recomcode = entity.recomcode;
        LoginEngine.setUserInfo(entity);
        LoginEngine.setPayStatusAfterLogin(entity.payEncryptSet);
        LoginEngine.setSuperVipStatus(entity.svip);
        // The user is written back only after its fields have been changed above.
        LoginEngine.setUser(LoginEngine.getUser());
        LoginEngine.setSalerAndSeller(entity.salerAndSeller);
    }

    public void release() {
        myPageEntity = null;
        mLoading = false;
    }

}
