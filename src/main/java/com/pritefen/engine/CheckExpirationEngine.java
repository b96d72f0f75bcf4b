package com.pritefen.engine;

import com.pritefen.common.event.msg.CheckExpirationMsg;
import com.pritefen.common.logger.Logger;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCheckExpirationEntity;
import com.pritefen.protocol.entity.resp.RespCheckExpirationEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Singleton that asks the server for the member's expiry (CHECK_EXPIRATION) and keeps the last
 * answer. Every answer is published as a CheckExpirationMsg tagged with the screen that asked.
 */
public class CheckExpirationEngine {
    public static final String TAG = "CheckExpirationEngine";
    /**调用来源: 首页*/
    public final int FORM_HOME = 1;
    /**调用来源: 我的页面*/
    public final int FOMR_PAGE = 2;
    /**调用来源: 其他*/
    public final int FOMR_OTHER = 3;
    private static final String KEY_LAST_POP = "vip_renew_last_pop";

    private RespCheckExpirationEntity.CheckExpiration mCheckExpiration;
    /**已经处理过当前数据的来源*/
    private final Set<Integer> mChecked = new HashSet<>();
    private volatile static CheckExpirationEngine mInstante;

    private CheckExpirationEngine() {
    }

    public static CheckExpirationEngine getInstante() {
        if (mInstante == null) {
            synchronized (CheckExpirationEngine.class) {
                if (mInstante == null) {
                    mInstante = new CheckExpirationEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Requests the expiry. A failed request keeps the last answer and publishes nothing.
     */
    public void checkTime(final int from) {
        RequestHandler.checkExpiration(new ReqCheckExpirationEntity(),
                new HttpTaskListener<RespCheckExpirationEntity>(RespCheckExpirationEntity.class) {
                    @Override
                    public void onResponse(RespCheckExpirationEntity result, ResponseStatus status) {
                        if (!ResponseStatus.isSucceed(status) || result == null
                                || result.code != Constants.COMPLETE || result.data == null) {
                            Logger.e(TAG, "checkTime failed from " + from);
                            return;
                        }
                        mCheckExpiration = result.data;
                        mChecked.clear();
                        new CheckExpirationMsg(result.data, from).publish();
                    }
                }, null);
    }

    /**
     * The last answer, or null before the first one arrives or after clearData.
     */
    public RespCheckExpirationEntity.CheckExpiration getCheckExpiration() {
        return mCheckExpiration;
    }

    /**
     * True once per answer and caller: an answer is there and this caller has not yet handled it.
     */
    public boolean isCheck(int from) {
        return mCheckExpiration != null && mChecked.add(from);
    }

    /**
     * The renew reminder pops up at most once a day per user.
     */
    public boolean isPopup() {
        String last = SharedPreferencesUtils.getParam(KEY_LAST_POP + LoginEngine.getUser().userid, "");
        return !today().equals(last);
    }

    public void setLastPop() {
        SharedPreferencesUtils.setParam(KEY_LAST_POP + LoginEngine.getUser().userid, today());
    }

    public void clearData() {
        mCheckExpiration = null;
        mChecked.clear();
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
