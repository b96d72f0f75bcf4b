package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.password.PassWordSetting;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Check out the cart — its lines add up with the reduction, coupon (the 美妆 one offered for 美妆 goods) and gift card; paid by WeChat or the balance, the order stays unpaid, its list row and detail showing the same totals. */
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

    /** Waits for the notice telling this text (the cart's order screen tells a failed payment in one) and closes it. */
    private static void told(String text) {
        Dialog notice = AppRobot.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && AppRobot.find(d.getWindow().getDecorView(), TextView.class).stream().anyMatch(t -> text.contentEquals(t.getText()))).findFirst().orElse(null));
        AppRobot.findText(notice.getWindow().getDecorView(), "知道了").performClick();
    }

    /** Checks the cart out from its tab (its lines put in through Steps.addToCart); returns the order screen once it shows this total. */
    private static ActivityController<OrderActivity> checkOut(Activity main, String total) {
        main.findViewById(R.id.main_car_linear).performClick();
        TextView submit = AppRobot.waitFor(() -> main.findViewById(R.id.tvSubmit));
        AppRobot.waitFor(() -> "结算(2)".contentEquals(submit.getText()));
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        submit.performClick();
        ActivityController<OrderActivity> order = Robolectric.buildActivity(OrderActivity.class, Steps.started(OrderActivity.class)).setup();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order.get()).contains("实付款：¥" + total));
        return order;
    }

    @Test
    public void vipOrderShowsItsTotalAgainAfterRotation() {
        Activity main = AppRobot.login("13700137000");
        BuyVIPActivity.gotoActivity(main);
        Activity vip = Steps.open(BuyVIPActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(vip).contains("199.00"));
        vip.findViewById(R.id.ivSelect).performClick();
        AppRobot.settle();
        vip.findViewById(R.id.ll_buy).performClick();
        ActivityController<OrderActivity> order = Robolectric.buildActivity(OrderActivity.class, Steps.started(OrderActivity.class)).setup();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order.get()).contains("合计：¥199.00"));
        order.recreate();                                              // the system rebuilds the screen and its restored fragments
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order.get()).contains("合计：¥199.00"));
    }

    @Test
    public void cartLinesAddUpAndBalancePaymentNeedsThePassword() {
        Activity main = AppRobot.login("13800138000");
        Steps.addToCart(Steps.product(main, "1002"), "中度烘焙 500g", 2);
        checkOut(main, "48.00").pause().stop().destroy();               // left unpaid: the next order screen pays alone
        AppRobot.settle();
        Activity order = checkOut(main, "48.00").get();              // 118.00 - 10.00 reduction - 10.00 coupon - 50.00 gift card
        assertTrue(AppRobot.visibleTexts(order).toString(), AppRobot.visibleTexts(order).containsAll(Arrays.asList("¥118.00", "满减优惠", "-¥10.00", "-¥50.00", "北京市北京市朝阳区建国路88号")));
        android.widget.CheckBox gold = AppRobot.find((View) AppRobot.findText(order.getWindow().getDecorView(), "金币").getParent(), android.widget.CheckBox.class).get(0);
        AppRobot.waitFor(gold::isEnabled);
        gold.performClick();                                           // gold on and off again: the coupon picked next takes the gift card again
        AppRobot.settle();
        gold.performClick();
        AppRobot.settle();
        ((View) AppRobot.findText(order.getWindow().getDecorView(), "优惠券").getParent()).performClick();
        Activity coupons = AppRobot.follow(order);                     // the coupon the order took can be picked on its 108.00
        AppRobot.waitFor(() -> AppRobot.visibleTexts(coupons).contains("满100减10"));
        Taps.row(coupons.getWindow().getDecorView(), "满100减10", R.id.ll_discount_bg);
        assertTrue(coupons.isFinishing());
        Activity first = order;
        AppRobot.waitFor(() -> AppRobot.visibleTexts(first).contains("实付款：¥48.00"));
        tap(order, "微信支付");
        Steps.toast(order.getString(R.string.order_isnstall));

        AppRobot.settle();                                                      // past the app's double-tap guard
        Steps.addToCart(Steps.product(main, "2002"), "10片", 2);
        order = checkOut(main, "115.00").get();                         // 130.00 - 10.00 reduction - 5.00 美妆 coupon; the other coupon and the gift card went to the first order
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
        told("支付密码错误");
        password.setText("246810");
        told("余额支付未完成，订单仍待付款");
        Steps.drain();
        Activity unpaid = Taps.orders(main, "待付款");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("去支付"));
        assertEquals(2, AppRobot.visibleTexts(unpaid).stream().filter("去支付"::equals).count());
        assertTrue(AppRobot.visibleTexts(unpaid).containsAll(Arrays.asList("¥118.00", "¥130.00")));   // each row: its goods' total
        tap(unpaid, "去支付");
        Activity detail = AppRobot.follow(unpaid);                   // the newest: the second order, as its order screen showed it
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("需付款"));
        assertTrue(AppRobot.visibleTexts(detail).toString(), AppRobot.visibleTexts(detail).containsAll(Arrays.asList("¥130.00", "促销优惠", "-¥10.00", "含满减10.00", "-¥5.00", "共优惠 ¥15.00", "115.00")));
    }
}
