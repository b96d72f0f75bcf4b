package com.pritefen.ui.order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.pritefen.AppRobot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J19: my orders — the to-receive tab confirms receipt of a shipped order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderManagerActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        Activity main = AppRobot.login("13800138000");
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_RECEIVE);
        final Activity orders = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).contains("确认收货"));
        System.out.println("## " + AppRobot.visibleTexts(orders));
        AppRobot.findText(orders.getWindow().getDecorView(), "确认收货").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        System.out.println("## " + AppRobot.visibleTexts(orders));
        AppRobot.findText(confirm.getWindow().getDecorView(), "确认收货").performClick();
        AppRobot.settle();
        System.out.println("## " + AppRobot.visibleTexts(orders));
    }
}
