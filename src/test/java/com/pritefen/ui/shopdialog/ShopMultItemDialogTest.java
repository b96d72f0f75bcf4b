package com.pritefen.ui.shopdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.view.SelectCountView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J16: a product's spec dialog — add a spec to the cart, buy another one right away. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShopMultItemDialogTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Dialog open(Activity product, String button) {
        AppRobot.findText(product.getWindow().getDecorView(), button).performClick();
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void plusOne(Dialog dialog) {
        SelectCountView count = AppRobot.find(dialog.getWindow().getDecorView(), SelectCountView.class).get(0);
        count.getChildAt(2).performClick();
    }

    @Test
    public void addsASpecToTheCartAndBuysAnotherRightAway() {
        Activity main = AppRobot.login("13523230016");
        ProductDetailThirdActivity.gotoActivity(main, "1001");
        Activity product = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(product).contains("加入购物车"));

        Dialog dialog = open(product, "加入购物车");
        View decor = dialog.getWindow().getDecorView();
        decor.findViewById(R.id.tv_go_to_cart).performClick();
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        plusOne(dialog);
        decor.findViewById(R.id.tv_go_to_cart).performClick();
        AppRobot.waitFor(() -> !dialog.isShowing());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        dialog.show();
        AppRobot.findText(decor, "1L×6盒").performClick();
        plusOne(dialog);
        plusOne(dialog);
        decor.findViewById(R.id.tv_buy_right_now).performClick();
        assertFalse(dialog.isShowing());
        OrderActivity order = (OrderActivity) AppRobot.follow(product);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("1L×6盒"));
        System.out.println("## " + AppRobot.visibleTexts(order));
    }
}
