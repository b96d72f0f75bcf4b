/*
 * A Robolectric test has a seller pick a product for a new post through the search screen, against
 * a backend started once for the class. The publish screen opens the search from its header. There
 * the test runs a search that finds results, one that finds nothing and the first one again, then
 * clicks the result row. The picked product must come back as the publish screen's RESULT_OK
 * intent, and both screens must close.
 */
package com.pritefen.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.Product;
import com.pritefen.ui.seek.PublishProductActivity;
import com.pritefen.view.CommonHeadView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A seller searches the catalogue for a product to sell and picks it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void sellerSearchesAndPicksProduct() {
        Activity main = AppRobot.login("13600136000");
        // Clearing the queue of started activities leaves only what comes next, so follow(main)
        // lands on the publish screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        PublishProductActivity.gotoActivity(main, "");
        Activity picker = AppRobot.follow(main);
        CommonHeadView head = picker.findViewById(R.id.common_head_view);
        ViewGroup right = head.getRightBtn();
        // The last child of the header's right button group opens the search.
        right.getChildAt(right.getChildCount() - 1).performClick();
        Activity search = AppRobot.follow(picker);
        // The wait returns the edit field once findViewById finds it.
        EditText keyword = AppRobot.waitFor(() -> search.findViewById(R.id.search_edit));
        keyword.setText("咖啡");
        search.findViewById(R.id.search_btn).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(search).contains("云南小粒咖啡豆 500g"));
        keyword.setText("榴莲");                                                 // nothing found: the prompt covers the old results
        search.findViewById(R.id.search_btn).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(search).contains("没有找到相关商品"));
        // The loading view has the same height as the result list, which is how the prompt covers
        // the old results.
        assertEquals(search.findViewById(R.id.pull_refresh_browse).getHeight(), search.findViewById(R.id.view_loading).getHeight());
        keyword.setText("咖啡");
        search.findViewById(R.id.search_btn).performClick();
        // Both conditions matter: results alone could still sit under the loading view.
        AppRobot.waitFor(() -> !search.findViewById(R.id.view_loading).isShown() && AppRobot.visibleTexts(search).contains("云南小粒咖啡豆 500g"));
        // Exactly two visible texts remain, so no old row or prompt is left on the screen.
        assertEquals(2, AppRobot.visibleTexts(search).size());

        View row = AppRobot.findText(search.getWindow().getDecorView(), "云南小粒咖啡豆 500g");
        // The loop climbs from the title to the list item, so the clicks below stay inside this
        // one row.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        // Every view with a click listener in the row is clicked, whichever one picks the product.
        for (View view : AppRobot.find(row, View.class)) {
            if (view.hasOnClickListeners()) {
                view.performClick();
            }
        }
        assertTrue(search.isFinishing());
        assertTrue(picker.isFinishing());
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result intent carries the product as a Serializable under key_product.
        assertEquals("1002", ((Product) shadow.getResultIntent().getSerializableExtra("key_product")).merchandiseId);
    }
}
