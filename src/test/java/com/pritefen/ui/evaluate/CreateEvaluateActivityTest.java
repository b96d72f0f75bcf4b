/*
 * Drives a logged-in buyer from the order manager's to-review tab into the review screen, then on
 * to the screen that shows the stored review. The backend is started once for the class. After
 * that, each tap is followed by AppRobot.follow picking up the next activity, so the steps must
 * run in this order: open orders, pick the row, fill the review, commit, share.
 */
package com.pritefen.ui.evaluate;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.order.OrderManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.Config;

/** Review a received order from the to-review tab, then the stored review is shown for sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CreateEvaluateActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void reviewIsPostedAndShownForSharing() {
        Activity main = AppRobot.login("13800138000");
        OrderManagerActivity.gotoActivity(main, OrderManagerActivity.ORDER_EVALUATE);
        Activity orders = AppRobot.follow(main);
        // The lambda yields the first shown list row that holds a TextView reading ¥59.00, and
        // null while no such row exists yet.
        View row = AppRobot.waitFor(() -> {
            for (ListView list : AppRobot.find(orders.getWindow().getDecorView(), ListView.class)) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    // isShown leaves out rows that are attached to the list but not visible, so a
                    // hidden row with the same price is not picked.
                    if (list.getChildAt(i).isShown() && AppRobot.find(list.getChildAt(i), android.widget.TextView.class).stream()
                            .anyMatch(t -> "¥59.00".contentEquals(t.getText()))) {
                        return list.getChildAt(i);
                    }
                }
            }
            return null;
        });
        AppRobot.findText(row, "去评价").performClick();
        CreateEvaluateActivity review = (CreateEvaluateActivity) AppRobot.follow(orders);
        assertTrue(AppRobot.visibleTexts(review).contains("小粒咖啡豆"));
        EditText text = review.findViewById(R.id.et_desc);
        text.setText("好喝");
        // The short text leaves commit disabled, so a review this brief cannot be sent; the longer
        // text set next is the one posted.
        assertTrue(!review.findViewById(R.id.tv_commit).isEnabled());
        text.setText("香气浓郁，回购");
        review.findViewById(R.id.tv_commit).performClick();

        // After commit, the review screen starts the display screen; finding the posted text there
        // shows the review was stored and read back.
        Activity shown = AppRobot.follow(review);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(shown).contains("香气浓郁，回购"));
        assertTrue(AppRobot.visibleTexts(shown).contains("林小满"));
        // The toast count is read before the share tap, so the wait below can tell a new toast
        // from any shown earlier.
        int toasts = ShadowToast.shownToastCount();
        ((View) AppRobot.findText(shown.getWindow().getDecorView(), "朋友圈").getParent()).performClick();   // the share row holds its label
        AppRobot.waitFor(() -> ShadowToast.shownToastCount() > toasts);          // handed on to WeChat, which this phone lacks
    }
}
