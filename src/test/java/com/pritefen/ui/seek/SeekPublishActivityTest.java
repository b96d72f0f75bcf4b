/*
 * Drives the publish screen and the seller's product picker under Robolectric, against a backend
 * started once for the class. The first test taps the header's right button three times and checks
 * each response: with no text, with text but no product, and with both, when it waits for the
 * screen to finish. It then opens the feed and climbs from the post's text view to its ListView
 * row. From the row's adapter item it checks the cover image URL and fetches the image. The second
 * test replays a downward drag on the picker's list and checks that a refresh starts and then
 * stops once pending work settles.
 */
package com.pritefen.ui.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.ui.Steps;
import com.pritefen.view.pulltorefresh.PullToRefreshPagingListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A picture post needs its text and a linked product; published, its picture is uploaded to the cloud and the post with it is in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SeekPublishActivityTest {

    /**
     * Runs once before any test of the class, so both tests log in and publish against the same
     * backend and its data.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void aPostNeedsTextAndAProductThenItsPictureIsUploadedAndItIsInTheFeed() throws java.io.IOException {
        Activity main = AppRobot.login("13800138000");
        final Activity publish = Steps.publishScreen(main);
        // Tapped while the text is still empty, so the toast reports the missing content before
        // anything about the product.
        publish.findViewById(R.id.common_head_right_lay).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) publish.findViewById(R.id.publish_content_edit)).setText("早餐配一杯手冲咖啡");
        publish.findViewById(R.id.common_head_right_lay).performClick();
        assertEquals("请选择一个商品", ShadowToast.getTextOfLatestToast());

        // With a product linked, the third tap passes both checks.
        Steps.linkCoffee(publish);
        assertEquals("云南小粒咖啡豆 500g", ((TextView) publish.findViewById(R.id.publish_product_tv)).getText().toString());

        publish.findViewById(R.id.common_head_right_lay).performClick();
        // The screen finishing is the sign that publishing went through; the toast is read only
        // after it.
        AppRobot.waitFor(publish::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        SeekActivity.gotoActivity(main);
        Activity feed = Steps.open(SeekActivity.class);
        SeekActivityTest.scrollTo(feed, "早餐配一杯手冲咖啡");
        View row = AppRobot.findText(feed.getWindow().getDecorView(), "早餐配一杯手冲咖啡");
        // Walks up from the text view until its parent is the ListView. The view reached is the
        // row, whose position maps to the adapter item read below.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        String image = ((RespSellerStoryEntity.SellerStoryEntity) list.getItemAtPosition(list.getPositionForView(row))).coverimage;
        // The URL itself is the assertion message, so a failure shows where the picture went.
        assertTrue(image, image.startsWith(Constants.qCloudHost + "/story/images/"));
        assertTrue(javax.imageio.ImageIO.read(new java.net.URL(image)).getWidth() > 0);   // served where the post links it
    }

    @Test
    public void aSellersProductPickerStopsRefreshingOnceAPullIsAnswered() {
        Activity main = AppRobot.login("13600136000");
        Steps.publishScreen(main).findViewById(R.id.publish_product_layout).performClick();
        final Activity pick = Steps.open(PublishProductSeekActivity.class);
        final PullToRefreshPagingListView list = pick.findViewById(R.id.selectionfragment_layout_pulltorefreshpaginglistview);
        AppRobot.waitFor(() -> list.getRefreshableView().getChildCount() > 0);
        // A press at y 400, a move to 450, a move to 1000 and a release at 1000: a 600-pixel pull
        // down along x 500.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        int[] ys = {400, 450, 1000, 1000};
        for (int i = 0; i < actions.length; i++) {
            // Event times are 0, 10, 20 and 30 ms (10 × i). Events go to the activity, so they
            // reach the list through normal dispatch.
            pick.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, actions[i], 500, ys[i], 0));
        }
        // Checked right after the release, before pending work runs; settle then lets the answer
        // arrive, and the list must leave the refreshing state.
        assertTrue(list.isRefreshing());
        AppRobot.settle();
        assertFalse(list.isRefreshing());
    }
}
