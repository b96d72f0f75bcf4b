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
import com.pritefen.ui.password.PassWordSetting;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.view.SelectCountView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J18: check out the cart — its lines add up with the reduction, coupon and gift card; paid by WeChat or the balance, the order stays unpaid. */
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

    /** Puts 深度烘焙 500g (¥62) in the cart through the product's spec dialog, its count raised this many times (the dialog keeps the last count). */
    private static void fillCart(Activity product, int more) {
        tap(product, "加入购物车");
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        View decor = dialog.getWindow().getDecorView();
        AppRobot.waitFor(() -> AppRobot.find(decor, TextView.class).stream().anyMatch(t -> t.isShown() && "深度烘焙 500g".contentEquals(t.getText())));
        ((View) AppRobot.findText(decor, "深度烘焙 500g").getParent()).performClick();
        for (int i = 0; i < more; i++) AppRobot.find(decor, SelectCountView.class).get(0).getChildAt(2).performClick();
        decor.findViewById(R.id.tv_go_to_cart).performClick();
        AppRobot.waitFor(() -> !dialog.isShowing());
    }

    /** Checks the cart out; returns the order screen once it shows this total. */
    private static Activity checkOut(Activity main, String total) {
        main.findViewById(R.id.main_car_linear).performClick();
        TextView submit = AppRobot.waitFor(() -> main.findViewById(R.id.tvSubmit));
        AppRobot.waitFor(() -> "结算(2)".contentEquals(submit.getText()));
        assertEquals("合计：¥124.00", ((TextView) main.findViewById(R.id.tvTotal)).getText().toString());
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        submit.performClick();
        Activity order = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("实付款：¥" + total));
        return order;
    }

    @Test
    public void cartLinesAddUpAndBalancePaymentNeedsThePassword() {
        Activity main = AppRobot.login("13800138000");
        Activity product = Steps.product(main, "1002");
        fillCart(product, 2);
        Activity order = checkOut(main, "54.00");                    // 124.00 - 10.00 reduction - 10.00 coupon - 50.00 gift card
        assertTrue(AppRobot.visibleTexts(order).toString(), AppRobot.visibleTexts(order).containsAll(Arrays.asList("¥124.00", "满减优惠", "-¥10.00", "-¥50.00", "北京市北京市朝阳区建国路88号")));
        tap(order, "微信支付");
        Steps.toast(order.getString(R.string.order_isnstall));

        AppRobot.settle();                                                      // past the app's double-tap guard
        fillCart(product, 0);
        order = checkOut(main, "114.00");                         // the coupon and the gift card went to the first order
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
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("去支付"));
        System.out.println("UNPAID " + AppRobot.visibleTexts(unpaid));
        assertEquals(2, AppRobot.visibleTexts(unpaid).stream().filter("去支付"::equals).count());
    }
}
