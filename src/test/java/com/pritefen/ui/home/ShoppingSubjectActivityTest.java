package com.pritefen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.home.adapter.HomeBannerPagerAdapter;
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J11: a home banner of the subject kind opens the subject page with its products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShoppingSubjectActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void subjectBannerOpensSubjectProductsAndShares() {
        Activity main = AppRobot.login("13900139000");
        // swipes the home banners to the seed's first one, of the subject kind, and taps it
        ViewPager banner = AppRobot.waitFor(() -> {
            ViewPager pager = main.findViewById(R.id.banner).findViewById(R.id.viewPager);
            return pager.isShown() && pager.getChildCount() > 0 ? pager : null;
        });
        int item = banner.getCurrentItem();
        banner.setCurrentItem(item - ((HomeBannerPagerAdapter) banner.getAdapter()).getPosition(item), false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        Activity subject = Steps.open(ShoppingSubjectActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(subject).contains("居家好物"));
        assertTrue(AppRobot.visibleTexts(subject).containsAll(Arrays.asList("纯棉四件套", "保温杯")));

        RecyclerView list = subject.findViewById(R.id.recyclerView);
        View row = AppRobot.findText(list, "保温杯");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("key_productg_details_id"));

        subject.findViewById(R.id.fl_share_shopping_subject).performClick();
        Dialog share = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectorInviteShareDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(share.isShowing());
    }
}
