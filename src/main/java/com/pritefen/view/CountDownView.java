/*
 * Shows a seconds-based countdown split into day, hour, minute and second text views, which
 * ButterKnife binds after inflation. startCountDonw parses the total, decides whether to start
 * from zero, and calls countDown. countDown replaces any running CountDownTimer with one sized to
 * the seconds left. Each tick lowers mRemainTime by one and passes it to handler, which formats
 * and shows it and cancels the timer once every part reads zero. mRemainTime and
 * COUNTDOWN_TOTAL_TIME persist between calls, so a repeated start mid-run resumes rather than
 * restarts.
 */
package com.pritefen.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pritefen.R;
import com.pritefen.common.logger.Logger;
import com.pritefen.engine.CheckExpirationEngine;
import com.pritefen.utils.DateUtils;

public class CountDownView extends LinearLayout {
    private Context mContext;
    /**
     * Total countdown length in seconds; countDown multiplies it by 1000 for the timer.
     */
    private long COUNTDOWN_TOTAL_TIME = 0;
    /**
     * Seconds left after the last tick. 0 means no tick has happened since a reset, and a value
     * equal to the total marks a finished run.
     */
    private long mRemainTime = COUNTDOWN_TOTAL_TIME;
    /**
     * Seconds the current timer was started with: the remaining time, or the full total when the
     * remaining time is 0.
     */
    private long mSecondRemailTime;
    private CountDownTimer mCountDownTimer;
    /**
     * Filled by CountDownView_ViewBinding during ButterKnife.bind in initView; the unit views are
     * not changed by this class.
     */
    TextView tvCountDown;
    TextView tvValueDay;
    TextView tvUnitDay;
    TextView tvValueHour;
    TextView tvUnitHour;
    TextView tvValueMin;
    TextView tvUnitMin;
    TextView tvValueSec;
    TextView tvUnitSec;

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CountDownView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_count_down_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Returns early on an empty string and on a parsed value of zero or less; a non-numeric string
     * throws NumberFormatException, which the catch logs.
     */
    public void startCountDonw(final String time) {
        try {
            Logger.d(CheckExpirationEngine.TAG, "startCountDonw time:" + time);
            if (TextUtils.isEmpty(time)) {
                return;
            }
            long previousTotal = COUNTDOWN_TOTAL_TIME;
            // The new total is stored before the positivity check, so a zero or negative value
            // still replaces the previous total.
            COUNTDOWN_TOTAL_TIME = Long.valueOf(time);
            if (COUNTDOWN_TOTAL_TIME <= 0) {
                Logger.d(CheckExpirationEngine.TAG, "return is :" + COUNTDOWN_TOTAL_TIME);
                return;
            }
            // If the last run ended (remaining equals the old total) and a different total
            // arrives, reset to 0 so countDown runs the full new length: old total 90 finished,
            // new "120" gives mRemainTime 0 and a 120-second timer.
            if (mRemainTime == previousTotal && COUNTDOWN_TOTAL_TIME != previousTotal) {
                mRemainTime = 0;
            }
            countDown();
        } catch (Exception e) {
            Logger.exception(e);
            Logger.d(CheckExpirationEngine.TAG, e.getMessage().toString());
        }
    }

    /**
     * Splits a seconds value with DateUtils.getDisTime into four parts read as day, hour, minute
     * and second, and writes them zero-padded.
     */
    public void handler(long dateTime) {
        try {
            Logger.d(CheckExpirationEngine.TAG, "handler time:" + dateTime);
            long[] days = DateUtils.getDisTime(dateTime);
            long day = days[0];
            long hour = days[1];
            long min = days[2];
            long sec = days[3];
            Logger.d(CheckExpirationEngine.TAG, "day:" + day + ",hour:" + hour + ",min:" + min + ",sec:" + sec);
            // All parts zero means the end is reached: stop the timer and show 00 in every slot,
            // including day, without the day visibility logic below.
            if (day == 0 && hour == 0 && min == 0 && sec == 0) {
                cancelCounttimer();
                tvValueDay.setText(getUnit(day));
                tvValueHour.setText(getUnit(hour));
                tvValueMin.setText(getUnit(min));
                tvValueSec.setText(getUnit(sec));
                return;
            }
            // The day value and unit are hidden while the day part is zero and shown again once it
            // is not.
            if (day == 0) {
                tvValueDay.setVisibility(View.GONE);
                tvUnitDay.setVisibility(View.GONE);
            } else {
                tvValueDay.setVisibility(View.VISIBLE);
                tvUnitDay.setVisibility(View.VISIBLE);
                tvValueDay.setText(getUnit(day));

            }
            tvValueHour.setText(getUnit(hour));
            tvValueMin.setText(getUnit(min));
            tvValueSec.setText(getUnit(sec));
        } catch (Exception e) {
            Logger.d(CheckExpirationEngine.TAG, "Exception:" + e.getMessage().toString());
            Logger.exception(e);
        }
    }


    /**
     * Pads single-digit values with a leading zero: 7 becomes "07", 12 stays "12".
     */
    public String getUnit(long val) {
        if (val < 10) {
            return "0" + val;
        }
        return String.valueOf(val);
    }

    /**
     * Does nothing when mRemainTime equals the total, the state onFinish leaves, so a repeated
     * start with the same total after completion does not run again.
     */
    public void countDown() {
        Logger.d(CheckExpirationEngine.TAG, "mRemainTime:" + mRemainTime + ",COUNTDOWN_TOTAL_TIME" + COUNTDOWN_TOTAL_TIME);
        if (mRemainTime != COUNTDOWN_TOTAL_TIME) {
            // Resume case: a start call with 50 seconds left builds a fresh 50-second timer.
            mSecondRemailTime = mRemainTime;
            if (mSecondRemailTime == 0) {
                mSecondRemailTime = COUNTDOWN_TOTAL_TIME;
            }
            // Cancelling first keeps a single timer decrementing the shared mRemainTime.
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
            }
            mCountDownTimer = new CountDownTimer(mSecondRemailTime * 1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // The first tick after a reset jumps from 0 to total - 1; later ticks subtract
                    // one.
                    if (mRemainTime == 0) {
                        mRemainTime = COUNTDOWN_TOTAL_TIME - 1;
                    } else {
                        mRemainTime = mRemainTime - 1;
                    }
                    Logger.d("onTick", millisUntilFinished + "");
                    handler(mRemainTime);
                }

                public void onFinish() {
                    // Marks the run as finished for the equality checks in startCountDonw and
                    // countDown.
                    mRemainTime = COUNTDOWN_TOTAL_TIME;
                }
            }.start();
        }
    }

    public void cancelCounttimer() {
        //取消定时器
        if (mCountDownTimer != null) {
            // mRemainTime is left as it was, so a later start resumes from the last tick value.
            mCountDownTimer.cancel();
        }
    }

}
