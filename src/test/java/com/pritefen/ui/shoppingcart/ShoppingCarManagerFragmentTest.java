/*
 * Runs the cart tab end to end against a backend shared by the class. One test adds the 白色 spec of
 * product 3002 and a 10片 mask reached through that product's promotion bar and add-on list. It
 * checks the cart's count, total and reduction lines as one count rises and one item is
 * unselected, then checks out to an order with the reduction taken off, and deletes the selected
 * item in manage mode. The helper around finds controls by climbing from a shown text to the
 * nearest ancestor that holds a given id. The other test starts a refresh of the add-on items of
 * promotion 999 and waits for its spinner to go.
 */
package com.pritefen.ui.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cart tab — filled from the products' spec dialogs, one product reached through the add-on
 * items of the full-reduction promotion; select, change a count, check out with the reduction, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShoppingCarManagerFragmentTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The nearest view around the one showing this text that holds a view of this id. */
    private static View around(Activity screen, String text, int id) {
        // Only a shown text counts; the lambda returns null until one exists, so waitFor keeps
        // retrying.
        View v = AppRobot.waitFor(() -> AppRobot.find(screen.getWindow().getDecorView(), TextView.class).stream()
                .filter(t -> t.isShown() && text.contentEquals(t.getText())).findFirst().orElse(null));
        // Climbs parents until the view contains the id, so the result is the smallest ancestor
        // holding both. If none holds it, the climb reaches a parent that is not a View and the
        // cast throws.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void fillsTheCartThroughAddOnItemsAndChecksOutWithTheReduction() {
        Activity main = AppRobot.login("13523230017");
        ProductDetailThirdActivity.gotoActivity(main, "3002");
        Activity cup = AppRobot.follow(main);
        View promotion = AppRobot.waitFor(() -> {
            // Null until the promotion bar exists and is shown, so waitFor keeps polling.
            View bar = cup.findViewById(R.id.infobar_promotion);
            return bar != null && bar.isShown() ? bar : null;
        });
        assertTrue(AppRobot.visibleTexts(cup).contains("满减 满100减10, 满200减25"));
        // With no saved address, delivery shows the default city.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(cup).contains("至 北京市 北京市"));   // no address yet: delivery to the default city
        promotion.performClick();
        Activity addOn = AppRobot.follow(cup);
        // Only waits for the add-on list to show under the promotion's heading; the returned view
        // is not used.
        around(addOn, "好物满减：满100减10 满200减25", R.id.with_reduce_recyclerView);
        // The 白色 spec is added through the cup's own screen, one piece.
        Steps.addToCart(cup, "白色", 1);
        // The mask row's clickable layout opens its detail screen, from which the 10片 spec is
        // added.
        around(addOn, "保湿面膜", R.id.linearLayout).findViewById(R.id.linearLayout).performClick();
        Steps.addToCart(AppRobot.follow(addOn), "10片", 1);

        main.findViewById(R.id.main_car_linear).performClick();
        TextView submit = AppRobot.waitFor(() -> main.findViewById(R.id.tvSubmit));
        // Two items are selected: the button shows 结算(2) and the total is ¥168.00.
        AppRobot.waitFor(() -> "结算(2)".contentEquals(submit.getText()));
        TextView total = main.findViewById(R.id.tvTotal);
        assertEquals("合计：¥168.00", total.getText().toString());
        assertTrue(AppRobot.visibleTexts(main).containsAll(java.util.Arrays.asList("满减活动", "满100减10 满200减25")));

        ((android.view.ViewGroup) around(main, "白色", R.id.selectCountView).findViewById(R.id.selectCountView)).getChildAt(2).performClick();
        AppRobot.waitFor(() -> "结算(3)".contentEquals(submit.getText()));
        assertEquals("合计：¥257.00", total.getText().toString());
        // Unselecting the 10片 row leaves two 白色 at 89.00 each: 178.00.
        around(main, "10片", R.id.ivSelectStatus).findViewById(R.id.ivSelectStatus).performClick();
        AppRobot.waitFor(() -> "结算(2)".contentEquals(submit.getText()));
        assertEquals("合计：¥178.00", total.getText().toString());

        // Clears the queue of started activities, so the next one followed is the one this
        // checkout tap starts.
        org.robolectric.Shadows.shadowOf(main.getApplication()).clearNextStartedActivities();
        submit.performClick();
        Activity order = AppRobot.follow(main);
        assertEquals(OrderActivity.class, order.getClass());
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("实付款：¥168.00"));   // 178.00 less 10.00 of the full reduction
        assertTrue(AppRobot.visibleTexts(order).containsAll(java.util.Arrays.asList("满减优惠", "-¥10.00", "共2件 >")));

        ((View) AppRobot.findText(main.getWindow().getDecorView(), "管理").getParent()).performClick();
        // In manage mode the submit button turns into delete.
        assertEquals("删除", submit.getText().toString());
        // Deletes the selected 白色 row; the unselected 10片 row stays.
        submit.performClick();
        AppRobot.waitFor(() -> !AppRobot.visibleTexts(main).contains("白色"));
        assertTrue(AppRobot.visibleTexts(main).contains("10片"));
    }

    /** Pulling to refresh the add-on items of a promotion the backend no longer has ends the refresh spinner. */
    @Test
    public void failedRefreshOfAddOnItemsEndsItsSpinner() {
        // Promotion 999 is one the backend no longer has, so the refresh fails.
        WithReducedGoodsActivity.gotoActivity(AppRobot.login("13523230017"), "999");
        WithReducedGoodsActivity addOn = Steps.open(WithReducedGoodsActivity.class);
        // Lets the first load finish before the manual refresh starts.
        AppRobot.settle();
        addOn.refreshView.startRefresh();
        ProgressBar spinner = AppRobot.find(addOn.refreshView, ProgressBar.class).get(0);
        // The spinner shows while the refresh is running and must hide once the failure comes
        // back.
        assertTrue(spinner.isShown());
        AppRobot.waitFor(() -> !spinner.isShown());
    }
}
