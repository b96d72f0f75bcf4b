/*
 * Drives a self-rescheduling poll loop on a main-thread handler. searchResult resets the state and
 * calls poll, and each poll sends one result request. Its response either ends the loop by
 * publishing a message or schedules mPollTask to poll again two seconds later. mPolling and
 * mPollCount are shared by all of these and reset by finshPoll, which also removes any scheduled
 * retry.
 */
package com.pritefen.engine;

import android.os.Handler;
import android.os.Looper;

import com.pritefen.common.event.BuyVipResultMsg;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqPayOrderGetVipResultEntity;
import com.pritefen.protocol.entity.resp.RespPayGetResultEntity;

/**
 * Polls the VIP purchase result (PAYORDERGETVIPBUYRESULT) until the server reports it paid, the
 * attempts run out or finshPoll is called. The outcome is published as a BuyVipResultMsg.
 */
public class BuyResultEngine {
    /**轮询间隔*/
    private static final long POLL_INTERVAL = 2000;
    /**最多轮询次数*/
    private static final int MAX_POLL = 15;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mPollCount;
    private boolean mPolling;
    private volatile static BuyResultEngine mInstante;

    private BuyResultEngine() {
    }

    public static BuyResultEngine getInstante() {
        if (mInstante == null) {
            synchronized (BuyResultEngine.class) {
                if (mInstante == null) {
                    mInstante = new BuyResultEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * 发起轮询. A poll already running is restarted from its first attempt.
     */
    public void searchResult() {
        // Resetting first cancels a scheduled retry and sets the attempt count back to 0.
        finshPoll();
        mPolling = true;
        poll();
    }

    public void finshPoll() {
        mPolling = false;
        mPollCount = 0;
        mHandler.removeCallbacksAndMessages(null);
    }

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    private void poll() {
        if (!mPolling) {
            return;
        }
        // Counted when the request is sent: with MAX_POLL 15, the fifteenth answer that is not
        // paid publishes BUY_FAIL, after about fourteen waits of 2 s plus request time.
        mPollCount++;
        RequestHandler.payVIPGetResult(new ReqPayOrderGetVipResultEntity(),
                new HttpTaskListener<RespPayGetResultEntity>(RespPayGetResultEntity.class) {
                    @Override
                    public void onResponse(RespPayGetResultEntity result, ResponseStatus status) {
                        // When no poll is running because finshPoll was called, a late answer
                        // publishes nothing.
                        if (!mPolling) {
                            return;
                        }
                        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE
                                && result.data != null && result.data.buyResult == 1) {
                            finshPoll();
                            new BuyVipResultMsg(BuyVipResultMsg.BUY_SUCCEED).publish();
                        } else if (mPollCount >= MAX_POLL) {
                            finshPoll();
                            new BuyVipResultMsg(BuyVipResultMsg.BUY_FAIL).publish();
                        } else {
                            // The retry runs on the main looper through mPollTask, which the
                            // removeCallbacksAndMessages call in finshPoll cancels.
                            mHandler.postDelayed(mPollTask, POLL_INTERVAL);
                        }
                    }
                }, null);
    }
}
