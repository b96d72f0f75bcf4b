/*
 * Opens the gold coin screen from the my tab for a logged-in user and checks one history entry's
 * amount. It then follows the guide link to the rules screen and checks that screen's title and
 * first rule.
 */
package com.pritefen.ui.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;
import com.pritefen.ui.order.DialogOrderGoldRuleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.Callable;

/** My gold coins, from the "my" tab: balance, history and the rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GoldInfoActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void showsGoldHistoryAndRules() {
        final Activity gold = Taps.myService(AppRobot.login("13800138000"), "金币");
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(gold).contains("签到奖励"));
        List<String> texts = AppRobot.visibleTexts(gold);
        // In the visible text order, the amount sits two texts after the entry's label, so for
        // 签到奖励 the text at indexOf + 2 must be +120. The whole list is the failure message, so a
        // layout change shows what was actually seen.
        assertEquals(texts.toString(), "+120", texts.get(texts.indexOf("签到奖励") + 2));
        gold.findViewById(R.id.tv_gold_guide).performClick();
        Activity rules = AppRobot.follow(gold);
        assertEquals(DialogOrderGoldRuleActivity.class, rules.getClass());
        texts = AppRobot.visibleTexts(rules);
        assertEquals("金币规则", texts.get(0));
        // The rules text must start with the first rule, and neither Title nor Content may be
        // visible, so no default layout text is left showing.
        assertTrue(texts.toString(), texts.get(1).startsWith("1. 金币可在下单时抵扣货款") && !texts.contains("Title") && !texts.contains("Content"));
    }
}
