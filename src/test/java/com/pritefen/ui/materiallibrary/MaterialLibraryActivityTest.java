/*
 * Checks the material library and the favourites screens against the test backend. The first test
 * goes from the library's category list into one category, collects a material there, and finds it
 * in the favourites. It then uncollects it from the favourites and reopens them to confirm the
 * list is now empty. The second test posts a material as one account, then as a seller, and checks
 * that the seller's own materials list holds only the seller's post. After each start the screen
 * is taken with Steps.open, and the waits poll until the backend's replies are shown.
 */
package com.pritefen.ui.materiallibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.favorite.FavoirteManagerActivity;
import com.pritefen.ui.material.MaterialActivity;
import com.pritefen.utils.ViewUtility;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The official material library lists categories; a category's materials can be collected and are then listed under 我的收藏 until uncollected; my materials are the seller's own posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MaterialLibraryActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void aCategorysMaterialIsCollectedAndListedUntilUncollected() {
        Activity main = AppRobot.login("13500500001");
        ViewUtility.skipToSelectionMaterial(main);                     // a selector's profile tab: 我的素材
        final Activity library = Steps.open(MaterialLibraryActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(library).containsAll(java.util.Arrays.asList("官方素材", "甄选素材", "食品饮料", "家居生活", "美妆个护")));
        // Before a category is opened, the top level shows only categories, not their materials.
        assertFalse(AppRobot.visibleTexts(library).contains("牧场直供纯牛奶"));

        View row = AppRobot.findText(library.getWindow().getDecorView(), "食品饮料");
        // Climbs from the label up to the list's direct child, which is the row view that takes
        // the click.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The category opens as another MaterialLibraryActivity, titled with the category's name.
        final Activity category = Steps.open(MaterialLibraryActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(category).contains("牧场直供纯牛奶"));
        assertEquals("食品饮料", ((TextView) category.findViewById(R.id.common_head_title_text)).getText().toString());
        // Materials of other categories are left out of this one.
        assertFalse(AppRobot.visibleTexts(category).contains("纯棉四件套"));
        assertFalse(category.findViewById(R.id.layout_user).isShown());   // an official material has no poster row
        Taps.row(category.getWindow().getDecorView(), "牧场直供纯牛奶", R.id.tv_collect);
        // The collect button's text turns to 已收藏 once the collect is done.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(category).contains("已收藏"));

        FavoirteManagerActivity.gotoActivity(main);                     // a selector's profile tab: 我的收藏, first tab 官方素材
        final Activity favourites = Steps.open(FavoirteManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(favourites).contains("牧场直供纯牛奶"));
        // In the favourites the same button uncollects the material, which drops its row.
        Taps.row(favourites.getWindow().getDecorView(), "牧场直供纯牛奶", R.id.tv_collect);
        AppRobot.waitFor(() -> !AppRobot.visibleTexts(favourites).contains("牧场直供纯牛奶"));
        // Lets pending work finish before the favourites are reopened, so the new list reflects
        // the uncollect.
        AppRobot.settle();

        FavoirteManagerActivity.gotoActivity(main);
        final Activity again = Steps.open(FavoirteManagerActivity.class);
        // A fresh screen loads its list again, so the empty state shows that the uncollect was
        // stored.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(again).contains("暂无数据"));
        assertFalse(AppRobot.visibleTexts(again).contains("牧场直供纯牛奶"));
    }

    @Test
    public void myMaterialsListOnlyTheSellersOwnPosts() {
        AppRobot.login("13800138000");
        // A post by another account, which must not appear in the seller's list.
        Steps.post("洗衣液香味持久");
        // Logging in again switches the account, so the next post belongs to the seller.
        Activity main = AppRobot.login("13500135000");
        Steps.post("咖啡豆现磨更香");
        FavoirteManagerActivity.gotoActivity(main);                     // the seller's profile tab: 我的收藏
        Activity favourites = Steps.open(FavoirteManagerActivity.class);
        favourites.findViewById(R.id.common_head_right_lay).performClick();  // 编辑: my materials
        final Activity mine = Steps.open(MaterialActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(mine).contains("咖啡豆现磨更香"));
        assertFalse(AppRobot.visibleTexts(mine).contains("洗衣液香味持久"));
    }
}
