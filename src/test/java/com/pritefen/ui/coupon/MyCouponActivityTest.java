/*
 * Checks the older coupon-code list, opened through 我的奖励 on the "my" tab. The valid list shows
 * 选品满80减8 and 全场通用 but not the expired 夏日满60减6. Its footer link opens the same activity again with
 * key_coupon set to 1, where the expired coupon and its scope 仅限食品类商品 appear.
 */
package com.pritefen.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/** The older coupon-code list, from the selector's 我的奖励 on the "my" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyCouponActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void listsMyCouponCodesWithTheirScopeAndOffersTheExpiredOnes() {
        final Activity coupons = Taps.myService(AppRobot.login("13500135000"), "我的奖励");
        // The Callable cast chooses which waitFor overload takes the boolean lambda.
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(coupons).contains("选品满80减8"));
        List<String> texts = AppRobot.visibleTexts(coupons);
        // The list's text is the assertion message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("全场通用") && !texts.contains("夏日满60减6"));

        ((View) AppRobot.findText(coupons.getWindow().getDecorView(), "没有更多优惠券了，查看失效优惠券").getParent()).performClick();
        Activity expired = Steps.open(MyCouponActivity.class);
        // The footer opens the same activity with key_coupon 1, and that screen then lists the
        // expired codes.
        assertEquals("1", expired.getIntent().getStringExtra("key_coupon"));
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(expired).contains("夏日满60减6"));
        assertTrue(AppRobot.visibleTexts(expired).contains("仅限食品类商品"));
    }
}
