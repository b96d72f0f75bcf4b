package com.pritefen.ui.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** My coupons, from the "my" tab; "use" leads to what a coupon applies to; a coupon code adds one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DiscountManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity myCoupons(Activity main) {
        final Activity coupons = Taps.myService(main, "优惠券");
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("美妆满50减5"));
        return coupons;
    }

    /** A coupon for one category lists just that category's products. */
    @Test
    public void categoryCouponListsItsProducts() {
        Activity coupons = myCoupons(AppRobot.login("13800138000"));
        assertTrue(AppRobot.visibleTexts(coupons).contains("去使用"));
        Taps.row(coupons.getWindow().getDecorView(), "美妆满50减5", R.id.tv_goto_use);
        final Activity products = AppRobot.follow(coupons);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(products).toString().contains("面膜"));
        List<String> texts = AppRobot.visibleTexts(products);
        assertFalse(texts.toString(), texts.toString().contains("牛奶"));
    }

    /** A coupon for everything sends the user back to the home tab instead. */
    @Test
    public void storeWideCouponGoesHome() {
        final FragmentActivity main = (FragmentActivity) AppRobot.login("13800138000");
        Activity coupons = myCoupons(main);
        Taps.row(coupons.getWindow().getDecorView(), "满100减10", R.id.tv_goto_use);
        assertTrue(coupons.isFinishing());
        Fragment home = AppRobot.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.MainMenu.HomePage.toString()));
        AppRobot.waitFor((Callable<Boolean>) home::isVisible);
        assertFalse(AppRobot.visibleTexts(main).contains("优惠券"));
    }

    /** The count on the 未使用 tab, once the screen has it (0 until then). */
    private static String unused(Activity coupons) {
        return AppRobot.waitFor(() -> {
            String count = ((TextView) ((TabLayout) coupons.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView().findViewById(R.id.tv_tab_num)).getText().toString();
            return count.equals("0") ? null : count;
        });
    }

    /** A coupon code adds its coupon to the list and to the 未使用 count of the screen opened again; the code is then used up. */
    @Test
    public void couponCodeAddsItsCoupon() {
        Activity main = AppRobot.login("13800138000");
        final Activity coupons = myCoupons(main);
        assertEquals("2", unused(coupons));
        ((EditText) coupons.findViewById(R.id.edit_discount_code)).setText("QUAN-2024-0002");
        coupons.findViewById(R.id.btnBiding).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("家居满100减15"));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        ((EditText) coupons.findViewById(R.id.edit_discount_code)).setText("QUAN-2024-0002");
        coupons.findViewById(R.id.btnBiding).performClick();
        Steps.toast("兑换码无效或已被使用");
        coupons.finish();
        assertEquals("3", unused(myCoupons(main)));
    }

    /** Pulling to refresh a coupon's product list that stays empty ends the refresh spinner. */
    @Test
    public void refreshOfAnEmptyListEndsItsSpinner() {
        Bundle tag = new Bundle();
        tag.putString("key_couponid", "99");   // a category with no products
        DiscountProductTagActivity.gotoActivity(AppRobot.login("13800138000"), tag);
        final DiscountProductTagActivity products = Steps.open(DiscountProductTagActivity.class);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(products).contains("暂无可用商品"));
        products.pullToRefresh.startRefresh();
        ProgressBar spinner = AppRobot.find(products.pullToRefresh, ProgressBar.class).get(0);
        assertTrue(spinner.isShown());
        AppRobot.waitFor((Callable<Boolean>) () -> !spinner.isShown());
    }

    /** A load-more that brings an empty page keeps the products already listed, without the empty state. */
    @Test
    public void emptyLoadMoreKeepsTheListedProducts() {
        Activity coupons = myCoupons(AppRobot.login("13800138000"));
        Taps.row(coupons.getWindow().getDecorView(), "美妆满50减5", R.id.tv_goto_use);
        final DiscountProductTagActivity products = Steps.open(DiscountProductTagActivity.class);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(products).toString().contains("面膜"));
        products.load(false);   // page 2 of a one-page list
        AppRobot.settle();
        assertFalse(AppRobot.visibleTexts(products).contains("暂无可用商品"));
        assertTrue(AppRobot.visibleTexts(products).toString().contains("面膜"));
    }
}
