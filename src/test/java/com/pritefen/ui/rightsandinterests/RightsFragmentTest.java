package com.pritefen.ui.rightsandinterests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;
import com.pritefen.ui.vip.SupreVIPBuyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The rights tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RightsFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The tab shows the member's own rights data (its entry to my team is where MyTeamManagerActivityTest starts). */
    @Test
    public void showsMyRights() throws Exception {
        Activity main = Taps.rightsTab("13800138000");
        List<String> texts = AppRobot.visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("林小满"));
        assertTrue(texts.toString(), texts.contains("¥128.50"));
        assertFalse(main.findViewById(R.id.rights_fragment_open_exclusive).isShown());
        android.view.View team = main.findViewById(R.id.rights_fragment_team);
        assertEquals("2", ((android.widget.TextView) team.findViewById(R.id.rights_common_left_value)).getText().toString());   // 会员: 陈晨 and 周选选, invited and still members
        AppRobot.findText(team, "会员").performClick();   // each figure opens its page
        android.webkit.WebView web = AppRobot.find(AppRobot.follow(main).getWindow().getDecorView(), android.webkit.WebView.class).get(0);
        String url = org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, com.pritefen.ui.Steps.page(url).contains("<h1>会员管理</h1><p>林小满邀请的好友中会员有效期内的共 2 人"));   // that user's figure, as the tab counts it
        main.findViewById(R.id.rights_fragment_level).performClick();   // 等级说明: the stand-in's picture
        assertTrue(AppRobot.follow(main).getIntent().getStringExtra("url").startsWith(System.getProperty("pritefen.backend") + "img/"));
    }

    /** Without a membership the tab offers one; the offer leads to the purchase screen, not past it. */
    @Test
    public void plainUserIsOfferedMembership() {
        Activity main = Taps.rightsTab("13900139000");
        assertTrue(main.findViewById(R.id.rights_fragment_open_exclusive).isShown());
        assertFalse(main.findViewById(R.id.rights_fragment_superior).isShown());   // no inviter: no 上级 line
        main.findViewById(R.id.rights_fragment_open_exclusive).performClick();
        assertEquals(SupreVIPBuyActivity.class, AppRobot.follow(main).getClass());
    }
}
