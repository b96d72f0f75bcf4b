/*
 * Runs work on the main thread through one Handler bound to the main looper. post always queues
 * the work, while execute runs it at once when the caller is already on the main thread.
 */
package com.pritefen.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程执行
 */
public class UIHandlerUtils {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** 主线程的 Handler */
    public static Handler get() {
        return HANDLER;
    }

    /** 放到主线程队列里执行 */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** 已在主线程时立即执行，否则放到主线程队列里 */
    public static void execute(Runnable runnable) {
        // On the main thread the runnable runs synchronously, before execute returns. Elsewhere it
        // runs later, in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
