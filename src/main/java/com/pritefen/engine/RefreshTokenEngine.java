package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.common.event.msg.RefreshTokenMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqRefreshTokenEntity;
import com.pritefen.protocol.entity.resp.ReseRefreshTokenEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Renews the login token with the refresh token (REFRESH_REFRESHTOKEN). The time of the last
 * renewal (or login) is kept under "refreshtoken", in the format the login screen writes.
 */
public class RefreshTokenEngine {
    private static final String TAG = "RefreshTokenEngine";
    private static final String KEY_TIME = "refreshtoken";
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**token 有效期内的续期间隔: 一天*/
    private static final long REFRESH_INTERVAL = 24L * 60 * 60 * 1000;
    private volatile boolean mLoading = false;
    private volatile static RefreshTokenEngine mInstante;

    private RefreshTokenEngine() {
    }

    public static RefreshTokenEngine getInstante() {
        if (mInstante == null) {
            synchronized (RefreshTokenEngine.class) {
                if (mInstante == null) {
                    mInstante = new RefreshTokenEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * True when the token is due for renewal: never renewed, an unreadable time, or a day passed.
     */
    public boolean updateToken() {
        String last = SharedPreferencesUtils.getParam(KEY_TIME, "");
        if (TextUtils.isEmpty(last)) {
            return true;
        }
        try {
            Date date = new SimpleDateFormat(TIME_FORMAT).parse(last);
            return System.currentTimeMillis() - date.getTime() > REFRESH_INTERVAL;
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * Renews the token; one request at a time. RefreshTokenMsg is published when it ends, renewed
     * or not, so a screen waiting on it can go on (a token that stays invalid is caught by the
     * next request's 401).
     */
    public void request() {
        if (mLoading) {
            return;
        }
        mLoading = true;
        ReqRefreshTokenEntity entity = new ReqRefreshTokenEntity(LoginEngine.getRefreshToken(), LoginEngine.getAuth());
        RequestHandler.refreshToken(entity, new HttpTaskListener<ReseRefreshTokenEntity>(ReseRefreshTokenEntity.class) {
            @Override
            public void onResponse(ReseRefreshTokenEntity result, ResponseStatus status) {
                mLoading = false;
                if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE
                        && result.data != null && !TextUtils.isEmpty(result.data.token)) {
                    LoginEngine.getUser().token = result.data.token;
                    LoginEngine.setUser(LoginEngine.getUser());
                    LoginEngine.setAuth(result.data.token);
                    SharedPreferencesUtils.setParam(KEY_TIME, new SimpleDateFormat(TIME_FORMAT).format(new Date()));
                } else {
                    Logger.e(TAG, "refresh token failed");
                }
                new RefreshTokenMsg(TAG).publish();
            }
        }, null);
    }
}
