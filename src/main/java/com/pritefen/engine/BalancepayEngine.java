package com.pritefen.engine;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;

/**
 * Singleton caching the balance available for balance payment (BALANCEPAY_CHECK_BALANCE).
 */
public class BalancepayEngine {
    private ReseBalancepayEntity.Entity mBalancepayEntity;
    private volatile boolean mLoading = false;
    private volatile static BalancepayEngine mInstante;

    private BalancepayEngine() {
    }

    public static BalancepayEngine getInstante() {
        if (mInstante == null) {
            synchronized (BalancepayEngine.class) {
                if (mInstante == null) {
                    mInstante = new BalancepayEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 校验余额. Without force the request is sent only while nothing is cached; one request at a
     * time.
     */
    public void checkBalancepay(boolean force) {
        if (mLoading || (!force && mBalancepayEntity != null)) {
            return;
        }
        mLoading = true;
        RequestHandler.balancepayCheckBalance(new ReqBalancepayEntity(),
                new HttpTaskListener<ReseBalancepayEntity>(ReseBalancepayEntity.class) {
                    @Override
                    public void onResponse(ReseBalancepayEntity result, ResponseStatus status) {
                        mLoading = false;
                        if (ResponseStatus.isSucceed(status) && result != null
                                && result.code == Constants.COMPLETE && result.data != null) {
                            setBalancepayEntity(result.data);
                        }
                    }
                }, null);
    }

    /**
     * The cached balance, null before the first answer.
     */
    public ReseBalancepayEntity.Entity getBalancepayEntity() {
        return mBalancepayEntity;
    }

    /**
     * A null entity (a failed order-page request) leaves the cache as it is.
     */
    public void setBalancepayEntity(ReseBalancepayEntity.Entity entity) {
        if (entity != null) {
            mBalancepayEntity = entity;
        }
    }
}
