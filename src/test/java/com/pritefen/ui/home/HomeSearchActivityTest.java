/*
 * Checks the home search screen. An empty box searches its hot-word hint. A keyword with no match
 * shows a not-found message above other products. Clearing the box lists past searches newest
 * first. A destroyed screen ignores a later hot-word message. Each test reads the result list
 * through ids(), splitting product rows by item type: the tests treat 5 as found results and 4 as
 * other products offered.
 */
package com.pritefen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.common.event.msg.SearchHotWordMsg;
import com.pritefen.protocol.entity.resp.HomeBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.view.ClearEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Search from the home title bar by hot word and by keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeSearchActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /**
     * Collects the merchandise ids of HomeProductBean rows whose item type equals type, in adapter
     * order; other rows are skipped, and an empty list means no row of that type is there yet.
     */
    private static List<String> ids(BaseQuickAdapter<?, ?> adapter, int type) {
        List<String> ids = new ArrayList<>();
        for (Object bean : adapter.getData()) {
            if (bean instanceof HomeProductBean && ((HomeBean) bean).getItemType() == type) {
                ids.add(((HomeProductBean) bean).merchandiseId);
            }
        }
        return ids;
    }

    @Test
    public void emptyBoxSearchesHotWordResultsThenOthersRecommended() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.searchView).performClick();
        Activity search = AppRobot.follow(main);
        final ClearEditText edit = search.findViewById(R.id.search_edit);
        // The hint is filled in after the screen opens, so the test waits until it reads 牛奶 before
        // searching with an empty box.
        AppRobot.waitFor(() -> "牛奶".contentEquals(edit.getHint()));

        // Firing the search action on the empty box searches by the hint, and the hint is then
        // written into the box, as the check on the text below shows.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Waits until both kinds of row are present, so neither check runs on a half-filled list.
        AppRobot.waitFor(() -> !ids(adapter, 5).isEmpty() && !ids(adapter, 4).isEmpty());
        assertEquals("牛奶", edit.getText().toString());
        List<String> found = ids(adapter, 5);
        assertEquals("[1001]", found.toString());
        // The product found by the search must not be offered again among the other products.
        assertFalse(ids(adapter, 4).contains("1001"));

        // The tapped row must open product 1001, with orderSource 1 marking a start from the
        // search results.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("key_productg_details_id"));
        assertEquals(1, next.getIntExtra("orderSource", 0));
    }

    @Test
    public void unknownKeywordSaysNothingFoundAndClearingShowsHistoryNewestFirst() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.searchView).performClick();
        Activity search = AppRobot.follow(main);
        final ClearEditText edit = search.findViewById(R.id.search_edit);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        edit.setText("咖啡");
        // Setting the text alone starts a search, without the search action; waiting for 1002 puts
        // 咖啡 in the history before 火星 is searched.
        AppRobot.waitFor(() -> ids(adapter, 5).contains("1002"));
        edit.setText("火星");
        AppRobot.waitFor(() -> ids(adapter, 5).isEmpty() && !ids(adapter, 4).isEmpty());
        assertTrue(AppRobot.visibleTexts(search).contains("没有找到与“火星”相关的商品"));

        edit.requestFocus();
        // x lies two pixels inside the right padding, where the clear icon is taken to be; the
        // check below shows that an ACTION_UP there emptied the box.
        float x = edit.getWidth() - edit.getPaddingRight() - 2;
        long now = SystemClock.uptimeMillis();
        edit.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, edit.getHeight() / 2f, 0));
        // Runs the work posted to the main thread, so the history list is on screen before the
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", edit.getText().toString());
        List<String> texts = AppRobot.visibleTexts(search);
        // 火星 was searched later, so it must come first; if either entry is missing, indexOf gives
        // -1 and the check fails.
        assertTrue(texts.toString(), texts.indexOf("火星") >= 0 && texts.indexOf("火星") < texts.indexOf("咖啡"));
    }

    @Test
    public void closedSearchScreenTakesNoLaterHotWord() {
        // The screen is built directly, with no login, and setup takes it through create, start
        // and resume.
        ActivityController<HomeSearchActivity> screen = Robolectric.buildActivity(HomeSearchActivity.class).setup();
        ClearEditText edit = screen.get().findViewById(R.id.search_edit);
        CharSequence hint = edit.getHint();
        // The hint is read before the screen is destroyed, so the message published afterwards can
        // be compared against it.
        screen.pause().stop().destroy();
        // The message comes after destroy; an unchanged hint shows the closed screen no longer
        // takes hot words.
        new SearchHotWordMsg("火星").publish();
        // Comparing strings checks the hint's text, whatever CharSequence type it is held as.
        assertEquals(String.valueOf(hint), String.valueOf(edit.getHint()));
    }
}
