/*
 * Detects rapid repeat clicks. isSingle returns true when called within 2000 ms of the previous
 * call. Every call, fast or not, resets the shared static timestamp.
 */
package com.pritefen.utils;

/**
 * 快速点击判断
 */
public class SingleClickUtils {
    private static final int DEFAULT_TIME = 2000;

    private static long lastTime;

    public static boolean isSingle(){
        boolean is = false;
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime > DEFAULT_TIME) {
            is = false;
        } else {
            is = true;
        }
        // Updated even on a fast click, so continuous tapping keeps extending the 2000 ms window.
        lastTime = currentTime;
        return is;
    }


}
