package com.pritefen.toast;

import android.view.View;

/**
 * Fluent toast contract. Every setter returns an IToast so calls can be chained before show().
 * Implementations may hand back a different object than the receiver, so keep using the returned
 * value.
 */
public interface IToast {

    /**
     * 设置toast显示的位置
     *
     * @param gravity xy重心
     *                <br>
     *                {@link Gravity#LEFT}
     *                {@link Gravity#TOP}
     *                {@link Gravity#RIGHT}
     *                {@link Gravity#BOTTOM}
     *                {@link Gravity#CENTER_HORIZONTAL}
     *                {@link Gravity#CENTER_VERTICAL}
     *                {@link Gravity#CENTER}
     * @param xOffset X偏差
     * @param yOffset Y偏差
     * @return {@link IToast}
     */
    IToast setGravity(int gravity, int xOffset, int yOffset);

    /**
     * 设置toast显示的时长
     *
     * @param millis 时长(ms)
     * @return {@link IToast}
     */
    IToast setDuration(long millis);

    /**
     * 设置toast根View
     *
     * @param view {@link View}
     * @return {@link IToast}
     */
    IToast setView(View view);

    /**
     * 设置toast显示的外边距
     *
     * @param horizontalMargin w轴外边距
     * @param verticalMargin   h轴外边距
     * @return {@link IToast}
     */
    IToast setMargin(float horizontalMargin, float verticalMargin);

    /**
     * 设置toast显示文本
     *
     * @param text text
     * @return {@link IToast}
     */
    IToast setText(String text);

    /**
     * 显示Toast
     */
    void show();

    /**
     * 取消Toast
     */
    void cancel();
}
