package com.pritefen.ui.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/** J32: the older coupon-code list, opened as the "my" tab's reward entry opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyCouponActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void listsMyCouponCodesWithTheirScope() {
        Activity main = AppRobot.login("13800138000");
        MyCouponActivity.gotoActivity(main, 0);
        final Activity coupons = AppRobot.follow(main);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("满100减10"));
        List<String> texts = AppRobot.visibleTexts(coupons);
        assertTrue(texts.toString(), texts.contains("全场通用") && texts.contains("仅限美妆类商品"));
    }
}
