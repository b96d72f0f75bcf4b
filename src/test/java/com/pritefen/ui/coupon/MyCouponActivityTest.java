package com.pritefen.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.ui.Steps;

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
    public void listsMyCouponCodesWithTheirScopeAndOffersTheExpiredOnes() {
        Activity main = AppRobot.login("13800138000");
        MyCouponActivity.gotoActivity(main, 0);
        final Activity coupons = AppRobot.follow(main);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("满100减10"));
        List<String> texts = AppRobot.visibleTexts(coupons);
        assertTrue(texts.toString(), texts.contains("全场通用") && texts.contains("仅限美妆类商品"));

        ((View) AppRobot.findText(coupons.getWindow().getDecorView(), "没有更多优惠券了，查看失效优惠券").getParent()).performClick();
        Activity expired = Steps.open(MyCouponActivity.class);
        assertEquals("1", expired.getIntent().getStringExtra("key_coupon"));
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(expired).contains("暂无优惠券"));
    }
}
