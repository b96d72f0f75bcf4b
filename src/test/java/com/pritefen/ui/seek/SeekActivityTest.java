/*
 * A Robolectric test posts as two different users, then opens the community feed against a backend
 * started once for the class. scrollTo polls the feed while stepping each shown list through its
 * rows until a text appears. The test then taps the seller entry that holds a seller's name and
 * checks that the seller's page lists that seller's post but not the other user's.
 */
package com.pritefen.ui.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community feed shows the posts and the sellers; a seller's page shows that seller's posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SeekActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** Waits until the screen shows this text, bringing each row of its lists into view in turn. */
    public static void scrollTo(final Activity screen, final String text) {
        // A one-element array holds the row counter, because the lambda cannot assign a local
        // variable.
        final int[] row = {0};
        AppRobot.waitFor(() -> {
            if (AppRobot.visibleTexts(screen).contains(text)) {
                return true;
            }
            for (ListView list : AppRobot.find(screen.getWindow().getDecorView(), ListView.class)) {
                if (list.isShown() && list.getCount() > 0) {
                    // The modulo wraps the selection: a list of 5 rows is shown at rows 0, 1, 2,
                    // 3, 4, 0 and so on.
                    list.setSelection(row[0] % list.getCount());
                }
            }
            row[0]++;
            return false;
        });
    }

    @Test
    public void theFeedShowsEveryonesPostsAndASellersPageOnlyTheSellers() {
        AppRobot.login("13600136000");
        Steps.post("保温杯装热水一整天");
        // The second login's main screen is kept, so the feed opens as that user.
        Activity main = AppRobot.login("13900139000");
        Steps.post("四件套洗了不起球");
        SeekActivity.gotoActivity(main);
        final Activity feed = Steps.open(SeekActivity.class);
        scrollTo(feed, "四件套洗了不起球");
        scrollTo(feed, "保温杯装热水一整天");

        scrollTo(feed, "专注家居与食品测评");                                  // the sellers, above the posts
        // The name is found by both its view ID and its text; get() fails the test if no such view
        // exists.
        View name = AppRobot.find(feed.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.getId() == R.id.item_seek_name_tv && "好物研究所".contentEquals(t.getText())).findFirst().get();
        assertEquals(R.id.item_seek_serve_layout, ((View) name.getParent()).getId());   // the seller's name is in what a tap opens
        ((View) name.getParent()).performClick();
        // Steps.open returns the seller's page started by the tap on the entry's parent view.
        final Activity seller = Steps.open(SeekFriendUserInfoActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(seller).contains("保温杯装热水一整天"));
        assertTrue(AppRobot.visibleTexts(seller).contains("专注家居与食品测评"));
        assertFalse(AppRobot.visibleTexts(seller).contains("四件套洗了不起球"));
    }
}
