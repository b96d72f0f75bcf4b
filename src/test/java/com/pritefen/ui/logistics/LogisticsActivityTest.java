/*
 * Checks the shipment track reached from an order's detail, and what a waybill the backend doesn't
 * know shows. The first test opens a received order from the orders list with Taps.order and waits
 * for its logistics box. It then opens the track and checks the courier, the waybill, the step
 * times and that the latest step is listed above the earlier one. It ends by opening the order's
 * share card. The second test starts the track screen directly with an unknown waybill and expects
 * the server's message as a toast.
 */
package com.pritefen.ui.logistics;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The logistics box of a received order opens its shipment's track. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LogisticsActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void orderDetailOpensTheShipmentTrack() {
        Activity main = AppRobot.login("13800138000");
        final Activity detail = Taps.order(main, "待评价", "2024-05-01 09:30:00");   // order 50001, received
        // The box is looked up on each poll because it is only shown once the order's detail has
        // loaded.
        AppRobot.waitFor(() -> detail.findViewById(R.id.rlLogistics) != null && detail.findViewById(R.id.rlLogistics).isShown());
        assertTrue(AppRobot.visibleTexts(detail).containsAll(java.util.Arrays.asList("已签收", "2024-05-04 15:00:00")));   // the shipment's latest step
        detail.findViewById(R.id.rlLogistics).performClick();
        Activity track = AppRobot.follow(detail);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(track).contains("订单已提交"));
        List<String> texts = AppRobot.visibleTexts(track);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("SF50001", "顺丰速运", "2024-05-02 10:00:00", "2024-05-01 09:31:00")));
        // Steps are listed newest first, so the signed-for step must come before the shipped step
        // in the visible text order.
        assertTrue(texts.indexOf("已签收") < texts.indexOf("已发货，运单号 SF50001"));
        detail.findViewById(R.id.ivShare).performClick();                       // 分享商品: the order's share card shows its date
        // follow(detail) returns the share card that the detail started.
        assertTrue(AppRobot.visibleTexts(AppRobot.follow(detail)).contains("林小满  下单时间 2024-05-01 09:30:00"));
    }

    @Test
    public void unknownWaybillShowsTheServersMessage() {
        Activity main = AppRobot.login("13800138000");
        LogisticsActivity.gotoStartActivity(main, "SF00000");
        AppRobot.follow(main);
        // Waits for any toast first, then checks that it is about the logistics info.
        AppRobot.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("物流信息"));
    }
}
