package com.pritefen.ui.mypage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J38: the profile tab shows the account by its membership; its help entry opens the help page. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void superVipAndPlainMemberSeeTheirOwnAccount() {
        Activity vip = Steps.profile("13800138000", "林小满");
        List<String> texts = AppRobot.visibleTexts(vip);
        assertTrue(texts.toString(), texts.contains("ID：10001") && texts.contains("超级会员有效期至2027-06-30"));
        assertTrue(vip.findViewById(R.id.my_super_icon).isShown());
        assertFalse(vip.findViewById(R.id.my_memberTag).isShown());
        vip.findViewById(R.id.my_custom_service_layout).performClick();
        assertTrue(Steps.started(WebViewActivity.class).getStringExtra("key_webview_url").endsWith("/web/hao/help.html"));

        Activity plain = Steps.profile("13512340038", "用户0038");
        assertTrue(plain.findViewById(R.id.my_memberTag).isShown());
        assertFalse(plain.findViewById(R.id.my_super_icon).isShown());
        assertFalse(plain.findViewById(R.id.my_userDateTv).isShown());
    }
}
