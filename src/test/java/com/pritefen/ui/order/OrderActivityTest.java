package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.ShoppingCarEngine;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.view.SelectCountView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** J18: check out a product bought right away or the cart — discounts applied, paid by WeChat, the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void checkoutWithCouponAndGiftCardLeavesTheOrderUnpaid() {
        Activity main = AppRobot.login("13800138000");
        ProductDetailThirdActivity.gotoActivity(main, "3001");
        Activity product = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(product).contains("立即购买"));
        AppRobot.findText(product.getWindow().getDecorView(), "立即购买").performClick();
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog ? ShadowDialog.getLatestDialog() : null);
        View decor = dialog.getWindow().getDecorView();
        ((ViewGroup) AppRobot.find(decor, SelectCountView.class).get(0)).getChildAt(2).performClick();
        decor.findViewById(R.id.tv_buy_right_now).performClick();
        Activity order = AppRobot.follow(product);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("实付款：¥199.00"));
        assertTrue(AppRobot.visibleTexts(order).containsAll(java.util.Arrays.asList("¥259.00", "-¥10.00", "-¥50.00", "北京市北京市朝阳区建国路88号")));

        AppRobot.findText(order.getWindow().getDecorView(), "余额支付").performClick();
        assertEquals(order.getString(R.string.order_check_balance), ShadowToast.getTextOfLatestToast());

        AppRobot.findText(order.getWindow().getDecorView(), "微信支付").performClick();
        AppRobot.settle();
        assertTrue(!order.isFinishing());
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("去支付"));
    }

    @Test
    public void cartCheckoutLeavesTheOrderUnpaid() {
        Activity main = AppRobot.login("13700137000");
        ShoppingCarEngine.getInstante().shoppingCarPush(Collections.singletonList(new ReqShoppingCartPushEntity.ShoppingCarPush("100201", 1)));
        main.findViewById(R.id.main_car_linear).performClick();
        TextView submit = AppRobot.waitFor(() -> main.findViewById(R.id.tvSubmit));
        AppRobot.waitFor(() -> "结算(1)".contentEquals(submit.getText()));
        submit.performClick();
        Activity order = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("实付款：¥59.00"));
        AppRobot.findText(order.getWindow().getDecorView(), "微信支付").performClick();
        AppRobot.settle();
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_PAYMENT);
        Activity unpaid = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(unpaid).contains("¥59.00"));
    }
}
