package com.pritefen.utils;

import android.content.Context;
import android.os.SystemClock;

/**
 * 记下一个时间点，之后判断是否还在有效期内。首页“再按一次退出”用它做 2 秒计时：
 * 第一次按返回 reserve()，2 秒内再按时 isReserved(2000) 为 true。
 */
public class ExpirationDiary {

    private static final ExpirationDiary GLOBAL = new ExpirationDiary();

    private long mReservedAt = -1;

    /** 全应用共用的一份记录 */
    public static ExpirationDiary global(Context context) {
        return GLOBAL;
    }

    /** 记下当前时间 */
    public void reserve() {
        mReservedAt = SystemClock.elapsedRealtime();
    }

    /** 上次 reserve() 距今不超过 millis 毫秒时为 true；从未 reserve() 过为 false */
    public boolean isReserved(int millis) {
        return mReservedAt >= 0 && SystemClock.elapsedRealtime() - mReservedAt <= millis;
    }
}
