package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.pritefen.AppRobot;
import com.pritefen.engine.PayEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J19: my orders — confirm receipt of a shipped order; pay (refused: no WeChat) or cancel an unpaid one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderManagerActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity orders(Activity main, int tab, String shows) {
        OrderManagerActivity.gotoActivity(main, tab);
        Activity orders = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).contains(shows));
        return orders;
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        Activity main = AppRobot.login("13800138000");
        Activity orders = orders(main, OrderManagerActivity.ORDER_RECEIVE, "确认收货");
        assertTrue(AppRobot.visibleTexts(orders).contains("¥150.00"));
        AppRobot.findText(orders.getWindow().getDecorView(), "确认收货").performClick();
        AppRobot.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认收货").performClick();
        assertEquals(OrderAffirmActivity.class, AppRobot.follow(orders).getClass());
        orders(main, OrderManagerActivity.ORDER_EVALUATE, "2024-05-20 20:15:00");
    }

    @Test
    public void unpaidOrderIsNotPaidWithoutWeChatAndCanBeCancelled() {
        Activity main = AppRobot.login("13700137000");
        PayEngine.getInstante().payOrder("1003", "", "0", PayEngine.getInstante().builderSuborderList("100301", "1"));
        Activity orders = orders(main, OrderManagerActivity.ORDER_PAYMENT, "去支付");
        AppRobot.findText(orders.getWindow().getDecorView(), "去支付").performClick();
        Activity detail = AppRobot.follow(orders);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("微信支付"));
        AppRobot.findText(detail.getWindow().getDecorView(), "微信支付").performClick();
        AppRobot.settle();
        assertTrue(AppRobot.visibleTexts(orders(main, OrderManagerActivity.ORDER_PAYMENT, "去支付")).contains("¥86.00"));

        AppRobot.findText(detail.getWindow().getDecorView(), "取消订单").performClick();
        AppRobot.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(reasons).clickOnItem(0);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("订单已取消"));
        orders(main, OrderManagerActivity.ORDER_ALL, "已取消");
    }
}
