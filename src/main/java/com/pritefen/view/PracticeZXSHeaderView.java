/*
 * Builds the practice header in code as a vertical stack: banner image, elapsed-time line, invite
 * line and a centred avatar row. setData fills the stack from a ResePracticeTaskEntity, then
 * starts a one-second main-thread tick that increments mElapsed and redraws the time. destory
 * removes that tick, so the host must call it when the view goes away, or the Handler keeps
 * posting. Each setData call first stops the previous tick, so a single tick chain runs at a time.
 */
package com.pritefen.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.common.imageloader.ImageLoader;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.utils.YHDXUtils;

/**
 * Head of the practice task page: the task banner, how long the nearest task has been running
 * (counting up each second from diffTime, in seconds), the new fans it brought and their avatars.
 */
public class PracticeZXSHeaderView extends LinearLayout {

    private SimpleDraweeView mImage;
    private TextView mTime;
    private TextView mInvite;
    private LinearLayout mFans;
    private long mElapsed;
    /**
     * Main-looper handler, so the tick runs on the UI thread, where the TextView may be updated.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every second; the chain ends only when removeCallbacks in destory drops the
     * pending post.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mElapsed++;
            showElapsed();
            mHandler.postDelayed(this, 1000);
        }
    };

    public PracticeZXSHeaderView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        mImage = new SimpleDraweeView(activity);
        // Banner height is fixed at 150dp, converted to pixels.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, YHDXUtils.dip2px(150)));
        mTime = text();
        mInvite = text();
        mFans = new LinearLayout(activity);
        mFans.setGravity(Gravity.CENTER);
        addView(mFans);
    }

    /**
     * Adds a centred, full-width, dark-grey TextView. The order of calls fixes the positions, so
     * mTime sits above mInvite and both sit above mFans.
     */
    private TextView text() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setData(ResePracticeTaskEntity data) {
        // Stops any running tick before reuse, so two chains never increment mElapsed together.
        destory();
        mFans.removeAllViews();
        // Empty data blanks both text lines and returns without starting the tick; the avatar row
        // was already cleared above.
        if (data == null || data.data == null) {
            mTime.setText("");
            mInvite.setText("");
            return;
        }
        ImageLoader.loadBannerItem(data.data.imgUrl, mImage);
        try {
            // diffTime holds seconds as text. A null or non-numeric value raises
            // NullPointerException or NumberFormatException, both RuntimeExceptions, and the count
            // starts from 0.
            mElapsed = Long.parseLong(data.data.diffTime.trim());
        } catch (RuntimeException e) {
            mElapsed = 0;
        }
        showElapsed();
        // The first increment comes one second after the initial display, so the screen shows
        // diffTime itself straight away.
        mHandler.postDelayed(mTick, 1000);
        mInvite.setText("已拉新 " + data.data.inviteNum + " 人");
        if (data.data.fansList != null) {
            int size = YHDXUtils.dip2px(30);
            for (ResePracticeTaskEntity.User user : data.data.fansList) {
                SimpleDraweeView avatar = new SimpleDraweeView(getContext());
                LayoutParams params = new LayoutParams(size, size);
                // The gap between avatars is a sixth of their 30dp size; for example, 90px avatars
                // get 15px.
                params.rightMargin = size / 6;
                mFans.addView(avatar, params);
                ImageLoader.loadAvatar(user.avatar, avatar);
            }
        }
    }

    private void showElapsed() {
        // Splits seconds into hours, minutes and seconds: 3725 gives 01:02:05. Hours are not
        // capped at 24, so 90000 shows 25:00:00.
        mTime.setText(String.format("任务已进行 %02d:%02d:%02d", mElapsed / 3600, mElapsed / 60 % 60, mElapsed % 60));
    }

    public void destory() {
        mHandler.removeCallbacks(mTick);
    }
}
