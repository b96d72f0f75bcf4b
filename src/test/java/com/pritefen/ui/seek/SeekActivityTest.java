package com.pritefen.ui.seek;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.pritefen.AppContext;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/** J48: the community feed shows the posts and the sellers; a seller's page shows that seller's posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SeekActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The logged-in user posts this text with a picture from the publish screen (a member links 云南小粒咖啡豆); returns once it is published. */
    public static void post(String text) {
        Activity main = AppContext.getApp().getcurrentActivity();
        File picture = new File(main.getCacheDir(), "post.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        SeekPublishActivity.gotoActivity(main, new ArrayList<>(Collections.singletonList(picture.getPath())));   // as MainActivity does with the album's pick
        Activity publish = Steps.open(SeekPublishActivity.class);
        AppRobot.waitFor(() -> ((GridView) publish.findViewById(R.id.publish_grid)).getCount() == 2);   // the picture and the add tile
        ((EditText) publish.findViewById(R.id.publish_content_edit)).setText(text);
        publish.findViewById(R.id.common_head_right_lay).performClick();
        if ("请选择一个商品".equals(ShadowToast.getTextOfLatestToast())) {           // a member links a product; a seller may post without
            publish.findViewById(R.id.publish_product_layout).performClick();
            Intent asked = Steps.started(PublishProductActivity.class);
            Activity pick = Robolectric.buildActivity(PublishProductActivity.class, asked).setup().get();
            AppRobot.waitFor(() -> AppRobot.visibleTexts(pick).contains("云南小粒咖啡豆 500g"));
            Taps.row(pick.getWindow().getDecorView(), "云南小粒咖啡豆 500g", R.id.layout);
            shadowOf(publish).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
            publish.findViewById(R.id.common_head_right_lay).performClick();
        }
        AppRobot.waitFor(publish::isFinishing);
    }

    /** Waits until the screen shows this text, bringing each row of its lists into view in turn. */
    public static void scrollTo(final Activity screen, final String text) {
        final int[] row = {0};
        AppRobot.waitFor(() -> {
            if (AppRobot.visibleTexts(screen).contains(text)) {
                return true;
            }
            for (ListView list : AppRobot.find(screen.getWindow().getDecorView(), ListView.class)) {
                if (list.isShown() && list.getCount() > 0) {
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
        post("保温杯装热水一整天");
        Activity main = AppRobot.login("13900139000");
        post("四件套洗了不起球");
        SeekActivity.gotoActivity(main);
        final Activity feed = Steps.open(SeekActivity.class);
        scrollTo(feed, "四件套洗了不起球");
        scrollTo(feed, "保温杯装热水一整天");

        scrollTo(feed, "专注家居与食品测评");                                  // the sellers, above the posts
        Taps.row(feed.getWindow().getDecorView(), "好物研究所", R.id.item_seek_serve_layout);
        final Activity seller = Steps.open(SeekFriendUserInfoActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(seller).contains("保温杯装热水一整天"));
        assertTrue(AppRobot.visibleTexts(seller).contains("专注家居与食品测评"));
        assertFalse(AppRobot.visibleTexts(seller).contains("四件套洗了不起球"));
    }
}
