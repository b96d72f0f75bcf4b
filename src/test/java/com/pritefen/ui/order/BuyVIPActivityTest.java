package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.invite.DialogAgreementActivity;

import org.robolectric.Robolectric;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24: renew the VIP membership — the agreement is required, the order goes out and stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BuyVIPActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void renewalOrderStaysUnpaid() {
        Activity main = AppRobot.login("13700137000");
        BuyVIPActivity.gotoActivity(main);
        Activity vip = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(vip).contains("199.00"));
        assertTrue(AppRobot.visibleTexts(vip).containsAll(java.util.Arrays.asList("续费会员", "立即续费会员")));
        vip.findViewById(R.id.ll_buy).performClick();
        android.content.Intent agreement = shadowOf(vip).getNextStartedActivity();
        assertEquals(DialogAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertTrue(AppRobot.visibleTexts(Robolectric.buildActivity(DialogAgreementActivity.class, agreement).setup().get()).contains("同意并继续"));
        vip.findViewById(R.id.ivSelect).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        vip.findViewById(R.id.ll_buy).performClick();
        Activity order = AppRobot.follow(vip);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("合计：¥199.00"));
        assertTrue(AppRobot.visibleTexts(order).contains("上海市上海市徐汇区漕溪北路1号"));
        assertEquals("0.00", ((android.widget.TextView) order.findViewById(R.id.tvFreightPrice)).getText().toString());   // 运费 of the address

        AppRobot.findText(order.getWindow().getDecorView(), "提交订单").performClick();
        Steps.toast(order.getString(R.string.order_isnstall));
        assertTrue(!order.isFinishing());
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = Steps.open(OrderManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("¥199.00"));
        assertTrue(AppRobot.visibleTexts(unpaid).containsAll(java.util.Arrays.asList("共1件商品", "去支付")));
    }
}
