/*
 * Checks the home tab's list built from backend data: two floors with a promotion between them,
 * then a 为你推荐 title followed by recommended products. It also checks that tapping a floor product
 * or a recommendation starts the product detail screen with the right id. Started activities are
 * read from the application shadow as a queue, so the invite-code start left by login is cleared
 * first. The second test builds the hot-topics view alone, measures and lays it out by hand, and
 * checks its list holds the one topic given.
 */
package com.pritefen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.resp.HomeFloorBean;
import com.pritefen.protocol.entity.resp.HomeProductBean;
import com.pritefen.protocol.entity.resp.HomeTitleBean;
import com.pritefen.ui.home.view.HomeHotView;
import com.pritefen.ui.home.view.ImageViewHot;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** The home tab shows the backend's floors, then recommendations, and opens a product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomeFragmentTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void homeShowsSeedFloorsThenRecommendationsAndOpensDetail() throws InterruptedException {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        final BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // the recommendations come after both floors, under one "为你推荐" title
        int first = AppRobot.waitFor(() -> {
            List<?> data = adapter.getData();
            // Walks back from the end over the trailing HomeProductBean items. With data [floor,
            // promotion, floor, title, product, product], i stops at 3 and the lambda returns 4,
            // the first product's index.
            int i = data.size() - 1;
            while (i >= 0 && data.get(i) instanceof HomeProductBean) i--;
            // Null is returned when no products trail the list or the item before them is not a
            // HomeTitleBean, for example before recommendations have loaded.
            return i >= 0 && i < data.size() - 1 && data.get(i) instanceof HomeTitleBean ? i + 1 : null;
        });
        List<?> data = adapter.getData();
        assertEquals("为你推荐", ((HomeTitleBean) data.get(first - 1)).title);
        // A title at index 3 means indexes 0 to 2 hold the first floor, the promotion and the
        // second floor, with nothing else before the recommendations.
        assertEquals(3, first - 1);
        HomeFloorBean up = (HomeFloorBean) data.get(0);
        assertEquals("1001", up.floorEntityList.get(0).contentId);
        assertEquals(3, up.floorEntityList.size());
        assertTrue(data.get(1) instanceof com.pritefen.protocol.entity.resp.HomePromotionBean);   // the seed's promotion, between the floors
        assertEquals(4, ((HomeFloorBean) data.get(2)).floorEntityList.size());
        assertTrue(AppRobot.visibleTexts(main).contains("新西兰全脂纯牛奶 1L×12盒"));
        TextView label = AppRobot.findText(main.getWindow().getDecorView(), "食品饮料");   // a shortcut's label, centred under its icon
        // Masking with HORIZONTAL_GRAVITY_MASK keeps only the horizontal bits, so a label that is
        // also centred vertically still passes.
        assertEquals(Gravity.CENTER_HORIZONTAL, label.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // the floor product's card, which holds its title, opens that product
        View card = AppRobot.findText(list, up.floorEntityList.get(1).title);
        while (!card.hasOnClickListeners()) card = (View) card.getParent();
        // The click goes to the nearest ancestor of the title text that has a click listener,
        // found by the loop above.
        card.performClick();
        Intent floor = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), floor.getComponent().getClassName());
        assertEquals(up.floorEntityList.get(1).contentId, floor.getStringExtra("key_productg_details_id"));

        HomeProductBean product = (HomeProductBean) data.get(first);
        Thread.sleep(1000);   // the next tap a second later: opening a product ignores a tap within a second of the last
        list.scrollToPosition(first + 1);
        // The view holder exists only once the scroll has been laid out, so it is polled for
        // rather than read at once.
        AppRobot.waitFor(() -> list.findViewHolderForAdapterPosition(first + 1)).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(product.merchandiseId, next.getStringExtra("key_productg_details_id"));
        // orderSource must be 2 here, where the search results pass 1, so the detail screen can
        // tell which list the product came from.
        assertEquals(2, next.getIntExtra("orderSource", 0));
    }

    @Test
    public void hotTopicsListShowsTheTopicItIsGiven() {
        HomeHotView hot = new HomeHotView(RuntimeEnvironment.getApplication());
        HomeTitleBean topic = new HomeTitleBean("夏日专题");
        topic.id = "31";
        hot.setData(Collections.singletonList(topic));
        // An exact width of 1080 and a height capped at 1920 give the view a real size. ListView
        // creates its child views during layout, so without measure and layout getChildCount would
        // be 0.
        hot.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        hot.layout(0, 0, hot.getMeasuredWidth(), hot.getMeasuredHeight());
        ListView list = hot.findViewById(R.id.listview);
        assertEquals(1, list.getChildCount());
        assertTrue(list.getChildAt(0) instanceof ImageViewHot);
        // The list's item must be equal to the bean passed to setData, so the view shows the data
        // it was given and no other.
        assertEquals(topic, list.getItemAtPosition(0));
    }
}
