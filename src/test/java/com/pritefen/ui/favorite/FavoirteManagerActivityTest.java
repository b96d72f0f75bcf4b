/*
 * Checks the favourite round trip across two accounts. One account posts; a second favourites that
 * post from the feed, finds it on the favourites screen's second tab, and unfavourites it there.
 * Opening the favourites screen again afterwards shows the removal held, and was not just a change
 * to the list on screen. Both screens are searched with SeekActivityTest.scrollTo, so the post is
 * found the same way in each.
 */
package com.pritefen.ui.favorite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.seek.SeekActivity;
import com.pritefen.ui.seek.SeekActivityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A post favourited in the feed is listed under 我的收藏's 甄选素材 tab; unfavouriting it there takes it off for good. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FavoirteManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** 我的收藏 (a selector's profile tab) on its second tab, 甄选素材. */
    private static Activity favourites(Activity main) {
        FavoirteManagerActivity.gotoActivity(main);
        // gotoActivity starts the screen from main, and Steps.open returns that started activity;
        // the pager is then moved to index 1 so the second tab is the one searched.
        Activity favourites = Steps.open(FavoirteManagerActivity.class);
        ((ViewPager) favourites.findViewById(R.id.vp_scroll)).setCurrentItem(1);
        return favourites;
    }

    @Test
    public void aFavouritedPostIsListedUntilItIsUnfavourited() {
        // The post is made under a different account from the one that favourites it, so the
        // favourite is taken on another user's post in the feed.
        AppRobot.login("13700137000");
        Steps.post("面膜敷完水润润");
        Activity main = AppRobot.login("13500440001");
        SeekActivity.gotoActivity(main);
        Activity feed = Steps.open(SeekActivity.class);
        SeekActivityTest.scrollTo(feed, "面膜敷完水润润");
        // Before the tap the row must read 收藏 and not 已收藏, so the later 已收藏 check proves the tap
        // changed it.
        assertTrue(AppRobot.visibleTexts(feed).contains("收藏") && !AppRobot.visibleTexts(feed).contains("已收藏"));
        Taps.row(feed.getWindow().getDecorView(), "面膜敷完水润润", R.id.seek_option_favorite_layout);
        AppRobot.waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        AppRobot.waitFor(() -> AppRobot.visibleTexts(feed).contains("已收藏"));      // the row's 收藏 now reads 已收藏

        final Activity favourites = favourites(main);
        SeekActivityTest.scrollTo(favourites, "面膜敷完水润润");
        assertTrue(AppRobot.visibleTexts(favourites).contains("云南小粒咖啡豆 500g"));   // the post's linked product shows on its row
        Taps.row(favourites.getWindow().getDecorView(), "面膜敷完水润润", R.id.seek_option_favorite_layout);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(favourites).contains("暂无收藏"));
        // Settling lets pending work finish before the screen is opened again, so the reopened
        // list is not read while the removal is still under way.
        AppRobot.settle();

        // A fresh favourites screen loads its list anew; still seeing 暂无收藏 there shows the
        // unfavourite lasted.
        final Activity again = favourites(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(again).contains("暂无收藏"));
    }
}
