package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.password.PassWordSetting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J18: check out a product bought right away — discounts applied; paid by WeChat or the balance, the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static void tap(Activity screen, String text) {
        AppRobot.findText(screen.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void couponAndGiftCardAreUsedUpAndBalancePaymentNeedsThePassword() {
        Activity main = AppRobot.login("13800138000");
        Activity product = Steps.product(main, "1002");
        Activity order = Steps.buyNow(product, 2, "58.00");
        assertTrue(AppRobot.visibleTexts(order).containsAll(Arrays.asList("¥118.00", "-¥10.00", "-¥50.00", "北京市北京市朝阳区建国路88号")));
        tap(order, "微信支付");
        Steps.toast(order.getString(R.string.order_isnstall));

        AppRobot.settle();                                                      // past the app's double-tap guard
        order = Steps.buyNow(product, 0, "118.00");                            // the same 2; the coupon and the gift card went to the first order
        tap(order, "余额支付");
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSetting).performClick();
        Activity setting = Steps.open(PassWordSetting.class);
        AppRobot.find(setting.findViewById(R.id.vc_input), EditText.class).get(0).setText("246810");
        Activity confirm = AppRobot.follow(setting);
        AppRobot.find(confirm.findViewById(R.id.vc_input), EditText.class).get(0).setText("246810");
        confirm.findViewById(R.id.password_complete_btn).performClick();
        Steps.toast("密码设置成功");

        tap(order, "余额支付");
        EditText password = AppRobot.find(ShadowDialog.getLatestDialog().findViewById(R.id.inputBar), EditText.class).get(0);
        password.setText("135790");
        Steps.toast("支付密码错误");
        password.setText("246810");
        Steps.toast("余额支付未完成，订单仍待付款");
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("去支付"));
        assertEquals(2, AppRobot.visibleTexts(unpaid).stream().filter("去支付"::equals).count());
    }
}
