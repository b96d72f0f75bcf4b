/*
 * Checks a selector's curated shop. The test picks two products through search, then opens the
 * shop. It checks the three tabs' rows, the copy and share actions on every tab, the product row,
 * and a slogan edit. The private helpers read a tab's shown texts, wait for a tab to match, join
 * expected lists, open the shop and pick a product. The edit is driven by hand: its activity is
 * built from the intent the shop started, and its result is handed back to the shop. The test ends
 * by recreating the shop, as on a rotation, and checks that the sales tab is restored.
 */
package com.pritefen.ui.myselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.mypage.MyEditActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.search.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My curated shop shows its owner and the owner's own picks by tab, opens a product, and keeps an edited slogan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MySelectManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The shown texts of the tab's list (0 推荐, 1 分类, 2 销量). */
    private static List<String> tab(Activity shop, int tab) {
        // Only shown, non-empty TextViews are collected, so hidden views and blank placeholders
        // stay out of the comparison.
        List<String> texts = new ArrayList<>();
        // The tab index picks one ListView among those under the pager, in the order AppRobot.find
        // returns them.
        for (TextView text : AppRobot.find(AppRobot.find(shop.findViewById(R.id.vp_scroll), ListView.class).get(tab), TextView.class)) {
            if (text.isShown() && text.length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The tab's list shows these texts, once its rows, which may come after the tab's first ones, are in. */
    private static void assertTab(List<String> expected, Activity shop, int tab) {
        // On a timeout, assertEquals fails again with both lists, giving a readable diff in place
        // of a bare timeout.
        try {
            AppRobot.waitFor(() -> expected.equals(tab(shop, tab)));
        } catch (AssertionError timedOut) {
            assertEquals(expected, tab(shop, tab));
        }
    }

    @SafeVarargs
    private static List<String> join(List<String>... parts) {
        // Concatenates in argument order, so join([a], [b, c]) gives [a, b, c].
        List<String> all = new ArrayList<>();
        for (List<String> part : parts) {
            all.addAll(part);
        }
        return all;
    }

    private static Activity shop(Activity main) {
        MySelectManagerActivity.gotoActivity(main);
        final Activity shop = Steps.open(MySelectManagerActivity.class);
        // Waits for the owner's name and a non-empty sales tab, so callers get a shop whose lists
        // have loaded.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(shop).contains("周选选") && tab(shop, 2).size() > 0);
        return shop;
    }

    /** Picks a product for the shop: opens its group-buy from the search's row, as the selectors' hub's search does. */
    private static void pick(Activity main, String key, String title) {
        // Opened with an empty key; the key is typed below.
        SearchActivity.gotoActivity(main, "");
        final Activity search = Steps.open(SearchActivity.class);
        ((EditText) AppRobot.waitFor(() -> search.findViewById(R.id.search_edit))).setText(key);
        search.findViewById(R.id.search_btn).performClick();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(search).contains(title));
        // Reset so the toast check that follows sees only this pick's toast.
        ShadowToast.reset();
        Taps.row(search.getWindow().getDecorView(), title, R.id.product_group_layout);
        Steps.toast("精选成功");
    }

    @Test
    public void theShopShowsItsOwnersPicksByTabOpensOneAndKeepsAnEditedSlogan() {
        Activity main = AppRobot.login("13500135000");
        pick(main, "四件套", "纯棉四件套 1.8m床");
        pick(main, "咖啡", "云南小粒咖啡豆 500g");
        final Activity shop = shop(main);
        // Each product's expected rows are, in order, subtitle, member price, estimated income,
        // buyers, 复制 and 分享.
        List<String> sheets = Arrays.asList("精梳长绒棉", "会员价¥299.00", "预估收益¥25.90", "0人已购买", "复制", "分享"), coffee = Arrays.asList("高山日晒 香气浓郁", "会员价¥68.00", "预估收益¥5.90", "1人已购买", "复制", "分享");
        assertTab(join(Arrays.asList("居家好物"), sheets), shop, 0);     // the topic, with only the picked one of its goods
        // The category tab groups products under their category headers.
        assertTab(join(Arrays.asList("食品饮料"), coffee, Arrays.asList("家居生活"), sheets), shop, 1);
        assertTab(join(coffee, sheets), shop, 2);                       // most sold first

        // The share sheet is a DialogFragment, found by the shop's class name as its tag.
        final FragmentManager shown = ((FragmentActivity) shop).getSupportFragmentManager();
        for (ListView list : AppRobot.find(shop.findViewById(R.id.vp_scroll), ListView.class)) {   // on each tab 复制 opens the product, 分享 its share sheet
            AppRobot.settle();                                                  // past the app's double-tap guard
            Taps.row(list, "精梳长绒棉", R.id.product_copy_layout);
            assertEquals("3001", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));
            Taps.row(list, "精梳长绒棉", R.id.product_share_layout);
            // Waits until the sheet is added under that tag, then reads the arguments it will
            // share.
            DialogFragment sheet = AppRobot.waitFor(() -> (DialogFragment) shown.findFragmentByTag(MySelectManagerActivity.class.getName()));
            Bundle shared = sheet.getArguments();
            assertEquals(Arrays.asList("纯棉四件套", "精梳长绒棉", true, true), Arrays.asList(shared.getString("title"), shared.getString("content"),
                    shared.getString("url").contains("&mid=3001&"), shared.getString("thumb").endsWith("/img/p/3001.jpg")));
            sheet.dismiss();
            // Waits for the dismissal to take effect, so the next tab's lookup can't find this
            // sheet.
            AppRobot.waitFor(() -> shown.findFragmentByTag(MySelectManagerActivity.class.getName()) == null);
        }
        // Settled again, for the same guard, before the row itself is tapped.
        AppRobot.settle();
        Taps.row(shop.findViewById(R.id.vp_scroll), "精梳长绒棉", R.id.product_layout);
        assertEquals("3001", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));

        shop.findViewById(R.id.myselect_edit_tv).performClick();
        Intent asked = Steps.started(MyEditActivity.class);
        // The edit activity is built from the intent that was started, since Robolectric does not
        // launch started activities by itself.
        Activity edit = Robolectric.buildActivity(MyEditActivity.class, asked).setup().get();
        ((EditText) edit.findViewById(R.id.select_eidt)).setText("只选好吃好用的");
        edit.findViewById(R.id.select_save).performClick();
        // Hands the edit's result back to the shop, as the system would when the edit finishes.
        shadowOf(shop).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        final TextView slogan = shop.findViewById(R.id.myselect_slogan_text);
        AppRobot.waitFor(() -> "只选好吃好用的".contentEquals(slogan.getText()));
        // A newly opened shop shows the slogan too, so it was kept and not only set on the old
        // screen.
        assertEquals("只选好吃好用的", ((TextView) shop(main).findViewById(R.id.myselect_slogan_text)).getText().toString());

        MySelectManagerActivity.gotoActivity(main);
        // The shop is built through a controller so that it can be recreated below.
        ActivityController<MySelectManagerActivity> turned = Robolectric.buildActivity(MySelectManagerActivity.class, Steps.started(MySelectManagerActivity.class)).setup();
        assertTab(join(coffee, sheets), turned.get(), 2);
        turned.recreate();                                                  // the phone is turned: the shop is made anew and its tabs restored
        assertTab(join(coffee, sheets), turned.get(), 2);
    }
}
