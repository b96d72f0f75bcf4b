package com.pritefen.ui.discount;

import static org.junit.Assert.assertFalse;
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

import java.util.List;
import java.util.concurrent.Callable;

/** J31: my coupons, from the "my" tab; "use" leads to what a coupon applies to. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DiscountManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity myCoupons() {
        final Activity coupons = Taps.myService(AppRobot.login("13800138000"), "优惠券");
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("美妆满50减5"));
        return coupons;
    }

    /** A coupon for one category lists just that category's products. */
    @Test
    public void categoryCouponListsItsProducts() {
        Activity coupons = myCoupons();
        Taps.row(coupons.getWindow().getDecorView(), "美妆满50减5", R.id.tv_goto_use);
        final Activity products = AppRobot.follow(coupons);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(products).toString().contains("面膜"));
        List<String> texts = AppRobot.visibleTexts(products);
        assertFalse(texts.toString(), texts.toString().contains("牛奶"));
    }

    /** A coupon for everything sends the user back to the home tab instead. */
    @Test
    public void storeWideCouponGoesHome() {
        Activity coupons = myCoupons();
        Taps.row(coupons.getWindow().getDecorView(), "满100减10", R.id.tv_goto_use);
        assertTrue(coupons.isFinishing());
    }
}
