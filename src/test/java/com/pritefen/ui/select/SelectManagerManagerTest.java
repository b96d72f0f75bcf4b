/*
 * Checks the selection hub fragment and an older product detail screen against a backend shared by
 * the class. The first test grants location, sets a last GPS fix, logs in, then hides every
 * fragment of the main activity and adds the hub, with its presenter, in the main fragment
 * container. It toggles the sheets' group-buy from the hub, opens the 家居生活 category page and
 * toggles it back there, reading the row's icon resource each time through groupIcon. The second
 * test opens the detail screen of product 3002, checks its stock state and single-line tab titles,
 * then shares and reads the copied link from the clipboard.
 */
package com.pritefen.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.product.productuseless.ProductSelectDetailNewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The selectors' hub, hosted as a tab, shows a seller in a located city the categories and products; a row's button opens and ends a group-buy. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SelectManagerManagerTest {
    /**
     * Title of the product whose row is searched for, both on the hub and on the category page.
     */
    private static final String SHEETS = "纯棉四件套 1.8m床";

    /**
     * Starts the backend once for the class; both tests log in with the same number against it.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The group-buy icon of the sheets' row below root: create, or close once picked. */
    private static int groupIcon(View root) {
        View row = AppRobot.findText(root, SHEETS);
        // Climbs from the title's text view until its parent is an AdapterView, so the icon is
        // looked up inside that one row and not in a neighbour.
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        // Compares the resource id the drawable was created from rather than its pixels, which
        // tells zx_ic_creat from zx_ic_close.
        return shadowOf(((ImageView) row.findViewById(R.id.product_group_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aSellerPicksAProductAndEndsThePick() {
        // Granted before login, so the app may read the location from the start of the session.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);                // the phone is in Guangzhou
        here.setLatitude(23.13);
        here.setLongitude(113.26);
        // Sets the last known GPS fix on the shadow location manager; the wait below checks the
        // city name shown for it on the home tab.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        final FragmentActivity main = (FragmentActivity) AppRobot.login("13500135000");
        AppRobot.waitFor(() -> AppRobot.visibleTexts(main).contains("广州"));      // the home tab has the located city

        final SelectManagerManager hub = new SelectManagerManager();               // hosted as MainActivity.MainManager builds a tab: the fragment and its presenter
        new SelectPresenter(hub);
        FragmentTransaction transaction = main.getSupportFragmentManager().beginTransaction();
        // Hides every fragment already added, so only the hub shows in the container and
        // visibleTexts reflects only the hub.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            transaction.hide(tab);
        }
        // commitAllowingStateLoss does not throw if the activity has already saved its state. The
        // commit runs later on the main thread, hence the wait that follows.
        transaction.add(R.id.main_fragment, hub, "Select").commitAllowingStateLoss();
        // Waits for the category tabs, the product and its estimated earnings together, so both
        // the categories and the products have loaded.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(main).containsAll(Arrays.asList("推荐", "食品饮料", "家居生活", SHEETS, "预估收益¥25.90")));
        // Before any tap, the row offers to create a group-buy.
        assertEquals(R.drawable.zx_ic_creat, groupIcon(hub.getView()));
        Taps.row(hub.getView(), SHEETS, R.id.product_group_layout);              // 推荐: open a group-buy
        Steps.toast("精选成功");
        // The icon may change after the toast, so it is polled until it switches to close.
        AppRobot.waitFor(() -> groupIcon(hub.getView()) == R.drawable.zx_ic_close);

        ((View) AppRobot.findText(hub.getView(), "家居生活").getParent()).performClick();   // the category's page, loaded now, shows it picked
        // Polls the fragment manager for the category page whose name argument matches and whose
        // view already lists the sheets. The lambda returns null until then, so waitFor keeps
        // trying.
        final View home = AppRobot.waitFor(() -> {
            for (Fragment page : main.getSupportFragmentManager().getFragments()) {
                if (page instanceof SelectCategoryFragment && "家居生活".equals(page.getArguments().getString("name")) && page.getView() != null
                        && AppRobot.find(page.getView(), TextView.class).stream().anyMatch(t -> SHEETS.contentEquals(t.getText()))) {
                    return page.getView();
                }
            }
            return null;
        });
        assertEquals(R.drawable.zx_ic_close, groupIcon(home));
        Taps.row(home, SHEETS, R.id.product_group_layout);                       // and ends it
        Steps.toast("已结束精选");
        // Back to the create icon: ending the pick shows on this page too.
        AppRobot.waitFor(() -> groupIcon(home) == R.drawable.zx_ic_creat);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // text measured as drawn, so a tab title that wraps shows it
    public void aSelectorSharesFromTheOlderProductDetail() {
        Activity main = AppRobot.login("13500135000");
        // Product 3002 is also the mid that the copied share link must carry at the end.
        main.startActivity(new Intent(main, ProductSelectDetailNewActivity.class).putExtra("key_productg_details_id", "3002"));
        final Activity detail = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("不锈钢保温杯 500ml"));
        assertFalse(detail.findViewById(R.id.rl_product_sold_out).isShown());          // in stock: not sold out, both buttons on
        assertEquals(1f, detail.findViewById(R.id.ll_buy_right_now).getAlpha(), 0f);
        TabLayout tabs = detail.findViewById(R.id.tab_product);
        // Every tab's custom title view must fit its text on one line.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            assertEquals(1, ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getLineCount());
        }
        detail.findViewById(R.id.rl_share_product).performClick();                     // 分享: opens a group-buy, then its share choices
        Steps.toast("精选成功");
        // Waits until the latest dialog is the share chooser, recognised by its 微信好友 entry.
        AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppRobot.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)
                .stream().anyMatch(t -> "微信好友".contentEquals(t.getText())));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);   // 复制链接: the group-buy's share link
        // Reads the first item of the primary clip, which the copy-link choice put on the
        // clipboard.
        String copied = ((android.content.ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the assertion message, so a failure shows the link that was copied.
        assertTrue(copied, copied.contains("share.php?") && copied.contains("&mid=3002"));
    }
}
