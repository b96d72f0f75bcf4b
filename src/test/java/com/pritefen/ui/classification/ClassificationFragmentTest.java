/*
 * Follows the home tab's 家居生活 shortcut into the category tab, then taps a category's product
 * through to its detail screen. texts reads the first TextView of each laid-out row, so lists are
 * compared by what is on screen and not by adapter contents. The test checks the category order,
 * the products of 家居生活 and then of 母婴玩具, and the extras that the product tap starts the detail
 * screen with.
 */
package com.pritefen.ui.classification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The home tab's category shortcut opens the category tab on its category; the tab lists a category's products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ClassificationFragmentTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are read, so rows scrolled off screen are left out.
            texts.add(AppRobot.find(list.getChildAt(i), android.widget.TextView.class).get(0).getText().toString());
        }
        return texts;
    }

    @Test
    public void homeShortcutOpensItsCategoryAndTheTabOpensACategorysProduct() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View shortcut = AppRobot.waitFor(() -> AppRobot.findText(main.findViewById(R.id.banner_class), "家居生活"));
        ((View) shortcut.getParent()).performClick();
        final RecyclerView categories = AppRobot.waitFor(() -> main.findViewById(R.id.classification_recyclerView));
        final RecyclerView content = main.findViewById(R.id.classification_content_recyclerView);
        AppRobot.waitFor(() -> texts(content).toString().startsWith("[纯棉四件套, 保温杯"));   // 家居生活's products, as many as the screen shows
        assertEquals("[为你推荐, 食品饮料, 美妆个护, 家居生活, 母婴玩具]", texts(categories).toString());

        // Child 4 is 母婴玩具, the fifth name in the list checked just above.
        categories.getChildAt(4).performClick();
        AppRobot.waitFor(() -> texts(content).toString().equals("[益智积木]"));
        content.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4001", next.getStringExtra("key_productg_details_id"));
        // The default 0 is never the expected value, so a missing orderSource extra fails this
        // check.
        assertEquals(6, next.getIntExtra("orderSource", 0));
    }
}
