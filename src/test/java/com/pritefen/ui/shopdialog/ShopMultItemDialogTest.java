/*
 * Exercises the product spec dialog opened from the detail screen of product 1001, with helpers
 * that open it, tap a spec tag, raise the count and find the one bottom button its mode shows. The
 * buy-now pass selects 1L×6盒, and its first tap of the button gets a toast. After the count is
 * raised twice, the next tap lands on the order screen with that spec and price. The add-to-cart
 * pass picks 1L×12盒 and checks the toast and the cart badge. A last test parses a spec list whose
 * group price keeps its cents as text.
 */
package com.pritefen.ui.shopdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.GsonUtils;
import com.pritefen.view.SelectCountView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product's spec dialog — buy a spec right away, add another to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShopMultItemDialogTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Dialog open(Activity product, String button) {
        // The tapped button decides which mode the dialog opens in.
        AppRobot.findText(product.getWindow().getDecorView(), button).performClick();
        // Polls until the latest dialog is the spec dialog, so a different dialog shown earlier is
        // never returned.
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps a spec tag of the dialog's list once the list shows it. */
    private static void tag(Dialog dialog, String spec) {
        View decor = dialog.getWindow().getDecorView();
        // Waits for a shown text equal to the spec, since tags appear only after the list loads.
        // The tap then goes to the text's parent.
        AppRobot.waitFor(() -> AppRobot.find(decor, android.widget.TextView.class).stream().anyMatch(t -> t.isShown() && spec.contentEquals(t.getText())));
        ((View) AppRobot.findText(decor, spec).getParent()).performClick();
    }

    private static void plusOne(Dialog dialog) {
        // Only the first SelectCountView in the dialog is used; a dialog without one fails on the
        // empty list.
        SelectCountView count = AppRobot.find(dialog.getWindow().getDecorView(), SelectCountView.class).get(0);
        // The child at index 2 is tapped each time the count is to go up by one.
        count.getChildAt(2).performClick();
    }

    /** The dialog's bottom bar shows the one button of its state, not the other; returns it. */
    private static View only(Dialog dialog, String shown, String hidden) {
        View bar = dialog.findViewById(R.id.shop_mult_bottom);
        // Hidden views are ignored; only the other label being shown fails the check.
        assertFalse(AppRobot.find(bar, android.widget.TextView.class).stream().anyMatch(t -> t.isShown() && hidden.contentEquals(t.getText())));
        return AppRobot.findText(bar, shown);
    }

    @Test
    public void buysOneSpecRightAwayAndAddsAnotherToTheCart() {
        Activity main = AppRobot.login("13523230016");
        ProductDetailThirdActivity.gotoActivity(main, "1001");
        Activity product = AppRobot.follow(main);
        // The buy button's text appearing is taken as the detail screen having loaded.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(product).contains("立即购买"));

        Dialog dialog = open(product, "立即购买");
        View decor = dialog.getWindow().getDecorView();
        tag(dialog, "1L×6盒");
        only(dialog, "立即购买", "加入购物车").performClick();
        // Tapped before the count was raised, the buy is answered with this toast and the dialog
        // stays.
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        plusOne(dialog);
        plusOne(dialog);
        only(dialog, "立即购买", "加入购物车").performClick();
        // A successful buy closes the dialog, and the next started activity is the order screen.
        assertFalse(dialog.isShowing());
        OrderActivity order = (OrderActivity) AppRobot.follow(product);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("1L×6盒"));
        // Two plus taps were made before this buy; the order shows ¥98.00.
        assertTrue(AppRobot.visibleTexts(order).contains("¥98.00"));
        // The spec not chosen must not reach the order.
        assertFalse(AppRobot.visibleTexts(order).contains("1L×12盒"));

        open(product, "加入购物车");
        tag(dialog, "1L×12盒");
        plusOne(dialog);
        only(dialog, "加入购物车", "立即购买").performClick();
        // Adding to the cart also closes the dialog, possibly after a request, so it is polled.
        AppRobot.waitFor(() -> !dialog.isShowing());
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The badge on the detail screen reads 1 after this add.
        assertEquals("1", ((android.widget.TextView) product.findViewById(R.id.tvRed)).getText().toString());
    }

    @Test
    public void readsASpecListWhoseGroupPriceHasCents() {
        // Prices are kept as strings, so grouponPrice keeps 18.50 with both decimals.
        RespProductSpecifyType resp = GsonUtils.fromJson(RespProductSpecifyType.class,
                "{\"code\":0,\"data\":{\"intgMerchTypeList\":[{\"merchTypeId\":\"2001\",\"price\":\"19.90\",\"grouponPrice\":\"18.50\"}]}}");
        assertEquals("18.50", resp.data.intgMerchTypeList.get(0).grouponPrice);
    }
}
