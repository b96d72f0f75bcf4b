/*
 * Drives a 60-second countdown on a verification-code button. It keeps its state in static fields,
 * so the countdown outlives any one screen and can be resumed on a new button. reStartCountDown
 * starts a full run only when no run is pending, countDown resumes a pending run from the saved
 * remaining time, and cancelCounttimer drops it. Each tick disables the current button, shows the
 * seconds left in a text chosen by mCountdownType, and saves the remaining milliseconds. Finishing
 * re-enables the button and resets the remaining time to the full 60 seconds, which marks that no
 * run is pending.
 */
package com.pritefen.ui.verification;

import android.os.CountDownTimer;
import android.widget.Button;

import com.pritefen.AppContext;
import com.pritefen.R;
import com.pritefen.utils.ResourcesUtil;

public class CountDownHelp {
    private static final long COUNTDOWN_TOTAL_TIME = 60 * 1000L;//倒计时总时间
    /**
     * Equals the total only when no countdown is pending; both start methods branch on that
     * equality.
     */
    private static long mRemainTime = COUNTDOWN_TOTAL_TIME;//剩余时间
    private static long mSecondRemailTime;
    private static CountDownTimer mCountDownTimer;//倒计时
    /**
     * Held statically and read by the callbacks at every tick, so calling setButton with a new
     * button moves an active countdown onto it.
     */
    private static Button mVerifyCodeButton;
    /**
     * Chooses the tick text in builderTime (0 to 3) and the text color on finish; any other value
     * gives empty tick text.
     */
    private static int mCountdownType;

    public static void setButton(Button verifyCodeButton) {
        mVerifyCodeButton = verifyCodeButton;
    }

    /***
     * 继续未完成的倒计时
     */
    public static void countDown() {
        // There is nothing to resume when no countdown is pending.
        if (mRemainTime == COUNTDOWN_TOTAL_TIME) {
            return;
        }
        mSecondRemailTime = mRemainTime;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks every 1000 ms from the saved remaining time, so resuming with 23000 ms left counts
        // down from about 23 seconds.
        mCountDownTimer = new CountDownTimer(mSecondRemailTime, 1000) {
            @Override
            public void onTick(long l) {
                if (mVerifyCodeButton != null) {
                    mVerifyCodeButton.setEnabled(false);
                    mVerifyCodeButton.setClickable(false);
                    mVerifyCodeButton.setText(builderTime(l));
                }
                // Saved every tick so that a later countDown can continue from this point.
                mRemainTime = l;
            }

            @Override
            public void onFinish() {
                if (mVerifyCodeButton != null) {
                    mVerifyCodeButton.setEnabled(true);
                    mVerifyCodeButton.setClickable(true);
                    mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_bg);
                    if (mCountdownType == 3) {
                        mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                    } else {
                        mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
                    }
                    mVerifyCodeButton.setText(R.string.verifytelephone_verification);
                }
                mRemainTime = COUNTDOWN_TOTAL_TIME;
            }
        };
        mCountDownTimer.start();
    }

    /**
     * The argument is milliseconds left, and integer division drops the fraction: 45300 gives 45.
     */
    private static String builderTime(long second) {
        String buffer = "";
        switch (mCountdownType) {
            //验证码
            case 0:
                buffer = AppContext.getApp().getResources().getString(R.string.verifytelephone_has_been_sent) + "(" + second / 1000 + ")";
                break;
            case 1:
                buffer = AppContext.getApp().getString(R.string.verifytelephone_countdown, String.valueOf(second / 1000));
                break;
            case 2:
                buffer = AppContext.getApp().getString(R.string.verifypay_countdown, String.valueOf(second / 1000));
                break;
            //密码找回
            case 3:
                buffer = AppContext.getApp().getString(R.string.verify_password, String.valueOf(second / 1000));
                break;
            default:
                break;
        }
        return buffer;
    }

    public static void setCountdownType(int type) {
        mCountdownType = type;
    }

    /**
     * 取消计时器
     */
    public static void cancelCounttimer() {
        // CountDownTimer.cancel does not call onFinish, so the button keeps whatever the last tick
        // set on it.
        mCountdownType = 0;
        mRemainTime = COUNTDOWN_TOTAL_TIME;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * 从头开启一次完整的倒计时
     */
    public static void reStartCountDown(Button button) {
        // Refuses to start while another run is pending, so repeated taps do not restart the
        // count.
        if (mRemainTime != COUNTDOWN_TOTAL_TIME) {
            return;
        }
        mSecondRemailTime = mRemainTime;
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(mSecondRemailTime, 1000) {
            @Override
            public void onTick(long l) {
                if (mVerifyCodeButton != null) {
                    mVerifyCodeButton.setEnabled(false);
                    mVerifyCodeButton.setClickable(false);
                    mVerifyCodeButton.setText(builderTime(l));
                    // Unlike countDown, each tick here also applies the gray background and gray
                    // text color, which onFinish then replaces.
                    mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_gray_bg);
                    mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_999999));
                }
                mRemainTime = l;
            }

            @Override
            public void onFinish() {
                if (mVerifyCodeButton != null) {
                    mVerifyCodeButton.setEnabled(true);
                    mVerifyCodeButton.setClickable(true);
                    mVerifyCodeButton.setBackgroundResource(R.drawable.verificationcode_bg);
                    if (mCountdownType == 3) {
                        mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
                    } else {
                        mVerifyCodeButton.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_991F5C));
                    }
                    mVerifyCodeButton.setText(R.string.verifytelephone_verifications);
                }
                mRemainTime = COUNTDOWN_TOTAL_TIME;
            }
        };
        mCountDownTimer.start();
    }
}
