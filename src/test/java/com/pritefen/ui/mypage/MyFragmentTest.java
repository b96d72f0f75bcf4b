/*
 * Checks the profile tab for several accounts at a fixed screen size. The first test compares a
 * super member with a plain member. The super member sees the super icon, the expiry line, and
 * help and invoice links to web pages. The plain member sees the plain-member tag and no academy
 * entry. The second test scrolls a seller's profile to each of three service entries, checks each
 * is fully on screen, and checks that tapping it starts its screen. The third checks that a
 * seller's 编辑资料 starts the web page titled with the seller's name. Each test gets its activity
 * from Steps.profile.
 */
package com.pritefen.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.favorite.FavoirteManagerActivity;
import com.pritefen.ui.materiallibrary.MaterialLibraryActivity;
import com.pritefen.ui.tasktimelimit.TaskTimeLimitActivity;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The profile tab shows the account by its membership; its help entry opens the help page, its invoice entry the invoice page; a seller reaches its entries; 好物研究所's 编辑资料 opens its page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MyFragmentTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void superVipAndPlainMemberSeeTheirOwnAccount() {
        Activity vip = Steps.profile("13800138000", "林小满");
        List<String> texts = AppRobot.visibleTexts(vip);
        // The list of visible texts is the failure message, so a miss shows what was on screen.
        assertTrue(texts.toString(), texts.contains("ID：10001") && texts.contains("超级会员有效期至2027-06-30"));
        assertTrue(vip.findViewById(R.id.my_super_icon).isShown());
        assertFalse(vip.findViewById(R.id.my_memberTag).isShown());
        vip.findViewById(R.id.my_custom_service_layout).performClick();
        assertTrue(Steps.started(WebViewActivity.class).getStringExtra("key_webview_url").endsWith("/web/hao/help.html"));
        Taps.row(vip.getWindow().getDecorView(), "发票", R.id.item_service_ll);
        String invoice = Steps.started(WebViewActivity.class).getStringExtra("key_webview_url");
        // The invoice link must carry the user's id and a non-empty token as query parameters.
        assertTrue(invoice, invoice.matches("http://.+/web/hao/invoice\\.html\\?userid=10001&token=.+"));

        Activity plain = Steps.profile("13512340038", "用户0038");
        assertTrue(plain.findViewById(R.id.my_memberTag).isShown() && AppRobot.visibleTexts(plain).contains("普通用户"));
        assertFalse(plain.findViewById(R.id.my_super_icon).isShown());
        // A plain member has the tag in place of the super icon and no expiry line.
        assertFalse(plain.findViewById(R.id.my_userDateTv).isShown());
        AppRobot.settle();                                          // the task entry reply has come
        // The entry stays hidden for a plain member even after its reply has arrived.
        assertFalse(AppRobot.visibleTexts(plain).contains("精选学院"));
    }

    @Test
    public void sellerScrollsToAndTapsItsServiceEntries() {
        Activity main = Steps.profile("13500135000", "周选选");
        // The 任务 entry appears only after its reply, so the cells are looked up only after it is
        // shown.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(main).contains("任务"));
        Object[][] entries = {{"我的收藏", FavoirteManagerActivity.class}, {"任务", TaskTimeLimitActivity.class}, {"我的素材", MaterialLibraryActivity.class}};
        for (Object[] entry : entries) {
            // The text's parent is the cell that takes the click.
            View cell = (View) AppRobot.findText(main.getWindow().getDecorView(), (String) entry[0]).getParent();
            // With immediate set to true, the scrolling parents are asked to bring the whole cell
            // into view.
            cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);   // the user scrolls to it
            // Runs the main looper so the scroll and the layout it queued are done before the cell
            // is measured.
            shadowOf(Looper.getMainLooper()).idle();
            Rect shown = new Rect();
            // Fully shown means the visible rect is as tall as the cell, so a cell cut off by the
            // scroll fails here.
            assertTrue((String) entry[0], cell.getGlobalVisibleRect(shown) && shown.height() == cell.getHeight());
            cell.performClick();
            Steps.started((Class<? extends Activity>) entry[1]);
        }
    }

    @Test
    public void sellersEditProfileOpensItsPage() {
        Activity seller = Steps.profile("13600136000", "好物研究所");
        AppRobot.findText(seller.getWindow().getDecorView(), "编辑资料").performClick();
        Intent page = Steps.started(WebViewActivity.class);
        // The page title passed is the seller's name.
        assertEquals("好物研究所", page.getStringExtra("key_webview_title"));
        assertTrue(page.getStringExtra("key_webview_url").endsWith("/web/hao/seller-10004.html"));
    }
}
