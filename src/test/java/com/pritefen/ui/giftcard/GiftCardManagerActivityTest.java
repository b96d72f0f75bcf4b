package com.pritefen.ui.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;

/** My gift cards, from the "my" tab: redeeming a code adds a card whose history shows the redemption; the cards pay an order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GiftCardManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void redeemedCodeAddsCardOnceAndShowsInItsHistory() {
        Activity main = AppRobot.login("13800138000");
        final Activity cards = Taps.myService(main, "礼品卡");
        EditText code = cards.findViewById(R.id.edCode);
        code.setText("GIFT-2024-0001");
        cards.findViewById(R.id.btnBiding).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(cards).contains("100元礼品卡"));
        assertEquals("礼品卡绑定成功", ShadowToast.getTextOfLatestToast());

        code.setText("GIFT-2024-0001");
        cards.findViewById(R.id.btnBiding).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));

        Taps.row(cards.getWindow().getDecorView(), "100元礼品卡", R.id.tv_goto_use);
        final Activity history = AppRobot.follow(cards);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(history).contains("兑换礼品卡 GIFT-2024-0001"));

        // the cards pay a buy-now order; its chooser opens with them ticked, and 确定 keeps them
        Activity order = Steps.buyNow(Steps.product(main, "1001"), 1, "0.00");
        assertTrue(AppRobot.visibleTexts(order).contains("-¥79.00"));
        ((View) AppRobot.findText(order.getWindow().getDecorView(), "礼品卡").getParent()).performClick();
        Activity chooser = Steps.open(GiftCardManagerActivity.class);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(chooser).contains("100元礼品卡"));
        chooser.findViewById(R.id.ll_giftcard_confirmed).performClick();
        assertTrue(chooser.isFinishing());
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(order).containsAll(Arrays.asList("-¥79.00", "实付款：¥0.00")));
        // 金币 ticked takes the cards off: the row says they go unused, not that there are none
        AppRobot.find((View) AppRobot.findText(order.getWindow().getDecorView(), "金币").getParent(), CheckBox.class).get(0).performClick();
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(order).contains("不使用礼品卡"));
    }
}
