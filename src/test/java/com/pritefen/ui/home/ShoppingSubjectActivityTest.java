/*
 * Checks that three home entries open their pages. The subject-kind banner leads to a subject
 * screen whose rows open product details and whose share button shows the share dialog. The
 * promotion strip's more link opens the promotion page, and the floor header image opens the same
 * subject screen. Product starts are read from the application shadow, and subject and promotion
 * screens are picked up with Steps.open.
 */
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

/** A home banner of the subject kind, the floor header and the promotion strip open their pages. */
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
            // The pager is returned only once it is shown with pages attached, so the wait ends
            // when the banner has loaded.
            return pager.isShown() && pager.getChildCount() > 0 ? pager : null;
        });
        int item = banner.getCurrentItem();
        // Subtracts the offset getPosition reports for the current item; with item 1002 and offset
        // 2, the pager jumps to item 1000. Passing false skips the animation, so no frames are
        // needed to reach it.
        banner.setCurrentItem(item - ((HomeBannerPagerAdapter) banner.getAdapter()).getPosition(item), false);
        // Idling applies the jump and the layout, so the children's left edges line up with the
        // pager's scrollX.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            // The page in view is the child whose left edge equals the pager's scroll offset;
            // neighbouring pages are left untapped.
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                banner.getChildAt(i).performClick();
            }
        }
        Activity subject = Steps.open(ShoppingSubjectActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(subject).contains("居家好物"));
        assertTrue(AppRobot.visibleTexts(subject).containsAll(Arrays.asList("纯棉四件套", "保温杯")));

        RecyclerView list = subject.findViewById(R.id.recyclerView);
        View row = AppRobot.findText(list, "保温杯");
        // Climbs from the text to the RecyclerView's direct child, the row's item view, and taps
        // that rather than the text.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("key_productg_details_id"));

        subject.findViewById(R.id.fl_share_shopping_subject).performClick();
        // The latest dialog is checked by type, so a dialog shown earlier does not end the wait.
        Dialog share = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectorInviteShareDialog ? ShadowDialog.getLatestDialog() : null);
        assertTrue(share.isShowing());
    }

    @Test
    public void promotionStripAndFloorHeaderOpenTheirPages() {
        Activity main = AppRobot.login("13900139000");
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // below the banner and the first floor: the seed promotion's strip, then the floor led to topic 31
        list.scrollToPosition(2);
        // The holder at position 2 exists only after the scroll, so it is polled for; its 查看更多
        // link opens the promotion page.
        AppRobot.findText(AppRobot.waitFor(() -> list.findViewHolderForAdapterPosition(2)).itemView, "查看更多").performClick();
        Activity promotion = Steps.open(PromotionActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(promotion).contains("保温杯"));
        assertTrue(AppRobot.visibleTexts(promotion).containsAll(Arrays.asList("满100减10 满200减25", "小粒咖啡豆", "保湿面膜")));
        RecyclerView rows = promotion.findViewById(R.id.recyclerView);
        View row = AppRobot.findText(rows, "保湿面膜");
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertEquals("2002", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));

        list.scrollToPosition(3);
        // Position 3 is the floor led to the subject; the tap goes on the header image inside the
        // row, not on the row itself.
        AppRobot.waitFor(() -> list.findViewHolderForAdapterPosition(3)).itemView.findViewById(R.id.item_one_with_more_sdv).performClick();
        Activity subject = Steps.open(ShoppingSubjectActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(subject).containsAll(Arrays.asList("居家好物", "纯棉四件套", "保温杯")));
    }
}
