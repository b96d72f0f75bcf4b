/*
 * Robolectric tests drive the product detail screen against a backend started once for the class.
 * Each test logs in with AppRobot, asks the detail screen to start through gotoActivity, then
 * builds that activity itself from the intent Steps.started returns and waits on its visible texts
 * before asserting. The first test goes on through the 详情 tab, the region dialog and a cart add on
 * another product. The other two check that a gift card shows no zero discount, and that an empty
 * spec selection message leaves the price as it was.
 */
package com.pritefen.ui.product.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.engine.LocationEngine;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.Steps;
import com.pritefen.ui.dialog.ProductSelectRegionDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** A product's detail page shows the backend's product with the member rate, its seller further down, and lets the user pick a delivery city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ProductDetailThirdActivityTest {
    /**
     * Runs once before any test, so all three tests share one backend and whatever state earlier
     * tests leave in it.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /**
     * Looks only at the list's attached child rows, not the whole adapter, and clicks the first
     * row whose first TextView equals the text. The adapter position is the first visible position
     * plus the child index: child 2 with first visible position 5 clicks position 7.
     */
    private static void pick(ListView list, String text) {
        AppRobot.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // The isEmpty check keeps get(0) from failing on a row that holds no TextView.
                if (!AppRobot.find(list.getChildAt(i), android.widget.TextView.class).isEmpty()
                        && text.contentEquals(AppRobot.find(list.getChildAt(i), android.widget.TextView.class).get(0).getText())) {
                    // performItemClick's Boolean becomes the value of the wait.
                    return list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0);
                }
            }
            // No row matches yet, so the list is checked again on the next poll.
            return null;
        });
    }

    @Test
    public void vipSeesProductAndItsSellerAndPicksDeliveryCity() {
        Activity main = AppRobot.login("13800138000");
        // taps within half a second of the last one are ignored
        AppRobot.settle();
        // This only starts the screen from main. The next line builds the activity from the
        // captured intent, and setup takes it through create, start and resume.
        ProductDetailThirdActivity.gotoActivity(main, "1001", 5);
        ActivityController<ProductDetailThirdActivity> screen = Robolectric.buildActivity(ProductDetailThirdActivity.class, Steps.started(ProductDetailThirdActivity.class)).setup();
        Activity detail = screen.get();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("新西兰全脂纯牛奶 1L×12盒"));
        List<String> texts = AppRobot.visibleTexts(detail);
        // Passing texts.toString() as the message prints every visible text when one is missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("¥79.00", "¥89.00", "请选择商品规格", "全国包邮", "商品", "详情", "89%", "至 北京市 北京市")));

        // the 详情 tab scrolls down to the details, past the seller's row
        View tab = AppRobot.findText(detail.getWindow().getDecorView(), "详情");
        // The 详情 label itself may not be clickable, so the loop climbs to the nearest clickable
        // ancestor, which holds the tab's click handler.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).containsAll(Arrays.asList("好物研究所", "每天分享一件好物")));

        detail.findViewById(R.id.infobar_delivery).performClick();
        // Returns the newest dialog only once it is the region dialog; anything else yields null
        // and the wait goes on.
        Dialog regions = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProductSelectRegionDialog ? ShadowDialog.getLatestDialog() : null);
        ListView list = regions.findViewById(R.id.listView);
        // The city is picked twice by the same name. The test expects the dialog to close and the
        // city ID to read 310100 only after the second pick.
        pick(list, "上海市");
        pick(list, "上海市");
        assertEquals("310100", LocationEngine.getInstante().getCityID());
        assertTrue(!regions.isShowing());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("至 上海市 上海市"));   // deliveryInfo to the picked city

        // Taking the controller through pause, stop and destroy closes the detail screen, so the
        // cart step that follows starts from main.
        screen.pause().stop().destroy();                                        // back: another product's 加入购物车 goes on
        AppRobot.settle();
        Steps.addToCart(Steps.product(main, "1002"), "中度烘焙 500g", 1);
    }

    @Test
    public void superVipSeesNoDiscountRowOnGiftCard() {
        Activity main = AppRobot.login("13800138000");
        ProductDetailThirdActivity.gotoActivity(main, "5001", 5);
        Activity detail = Robolectric.buildActivity(ProductDetailThirdActivity.class, Steps.started(ProductDetailThirdActivity.class)).setup().get();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("¥100.00"));
        // The absence of "0%" shows that no discount row was drawn for product 5001.
        assertTrue(AppRobot.visibleTexts(detail).toString(), !AppRobot.visibleTexts(detail).contains("0%"));
    }

    @Test
    public void selectionWithNothingChosenAndNoListKeepsTheDefaultSpec() {
        Activity main = AppRobot.login("13800138000");
        ProductDetailThirdActivity.gotoActivity(main, "1001", 5);
        Activity detail = Robolectric.buildActivity(ProductDetailThirdActivity.class, Steps.started(ProductDetailThirdActivity.class)).setup().get();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).containsAll(Arrays.asList("¥79.00", "请选择商品规格")));
        // nothing chosen and no list: the header falls back to its default spec (product pages left open by other tests get it too)
        new SelectedMerchTypeMsg(new RespProductSpecifyType.IntgMerchTypeListBean(), null).publish();
        // The price read before the message must still show afterwards: the empty bean with a null
        // list changes nothing visible.
        assertTrue(AppRobot.visibleTexts(detail).toString(), AppRobot.visibleTexts(detail).contains("¥79.00"));
    }
}
