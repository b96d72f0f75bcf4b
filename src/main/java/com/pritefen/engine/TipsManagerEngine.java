package com.pritefen.engine;

import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.TipsManagerMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.ui.TipsManagerActivity;

/**
 * One-time tips (气泡) over the seek and profile pages. A tip is shown by TipsManagerActivity
 * until the user dismisses it; the activity then stores its key as true and the tip never comes
 * back. One tip at a time.
 */
public class TipsManagerEngine {
    private static final String TIPS_SEEK = "tips_seek";
    private static final String TIPS_SEEK_RELEASE = "tips_seek_release";
    private static final String TIPS_EARNINGS = "tips_earnings";
    private static final String TIPS_WITHDRAW = "tips_withdraw";
    /**正在显示的气泡*/
    private String mShowing;
    private volatile static TipsManagerEngine mInstante;

    private TipsManagerEngine() {
        mTipsClosed.subsribe();
    }

    public static TipsManagerEngine getInstante() {
        if (mInstante == null) {
            synchronized (TipsManagerEngine.class) {
                if (mInstante == null) {
                    mInstante = new TipsManagerEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * True while the seek tip has not been seen.
     */
    public boolean checkSeekStatus() {
        return !isSeen(TIPS_SEEK);
    }

    public void checkSeek() {
        show(TIPS_SEEK);
    }

    /**
     * The tip on publishing a seek.
     */
    public void checkRelease() {
        show(TIPS_SEEK_RELEASE);
    }

    /**
     * The profile page tips: earnings first, withdraw at a later visit.
     */
    public void checkProfile() {
        if (!isSeen(TIPS_EARNINGS)) {
            show(TIPS_EARNINGS);
        } else {
            show(TIPS_WITHDRAW);
        }
    }

    private boolean isSeen(String key) {
        return SharedPreferencesUtils.getParam(key, false);
    }

    private void show(String key) {
        if (mShowing != null || isSeen(key)) {
            return;
        }
        mShowing = key;
        TipsManagerActivity.gotoActivity(String.valueOf(R.drawable.engine_tips_bubble), key);
    }

    private final EventHub.Subscriber<TipsManagerMsg> mTipsClosed = new EventHub.Subscriber<TipsManagerMsg>() {
        @Override
        public void onPublish(TipsManagerMsg msg) {
            mShowing = null;
        }
    };
}
