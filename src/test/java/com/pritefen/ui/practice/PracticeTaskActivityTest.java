/*
 * Opens the internship task from the rights tab, waits for its product list, and taps a product
 * row. It then checks that the started intent targets the product detail screen with that
 * product's id.
 */
package com.pritefen.ui.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** The internship task, from the rights tab: the products to share, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PracticeTaskActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void listsProductsToShareThatOpenTheirDetail() {
        Activity main = Taps.rightsTab("13800138000");
        main.findViewById(R.id.rights_fragment_practice).performClick();
        final Activity task = AppRobot.follow(main);
        // The cast selects the Callable form of waitFor for this lambda.
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(task).contains("小粒咖啡豆"));
        assertTrue(AppRobot.visibleTexts(task).contains("立即推荐"));   // the row's share button, worded as it acts
        Taps.row(task.getWindow().getDecorView(), "小粒咖啡豆", View.NO_ID);
        // The row tap's intent is recorded on the application, not launched, so it is read back
        // here.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("key_productg_details_id"));
    }
}
