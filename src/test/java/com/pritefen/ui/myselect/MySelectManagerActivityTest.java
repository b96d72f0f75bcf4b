package com.pritefen.ui.myselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.mypage.MyEditActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J52: my curated shop shows its owner and its goods by tab, opens a product, and keeps an edited slogan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MySelectManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The shown texts of the tab's list (0 推荐, 1 分类, 2 销量). */
    private static List<String> tab(Activity shop, int tab) {
        List<String> texts = new ArrayList<>();
        for (TextView text : AppRobot.find(AppRobot.find(shop.findViewById(R.id.vp_scroll), ListView.class).get(tab), TextView.class)) {
            if (text.isShown() && text.length() > 0) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static Activity shop(Activity main) {
        MySelectManagerActivity.gotoActivity(main);
        final Activity shop = Steps.open(MySelectManagerActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(shop).contains("用户0001") && tab(shop, 2).size() > 0);
        return shop;
    }

    @Test
    public void theShopListsItsGoodsByTabOpensOneAndKeepsAnEditedSlogan() {
        Activity main = AppRobot.login("13500520001");
        final Activity shop = shop(main);
        assertTrue(AppRobot.visibleTexts(shop).contains("会员0人"));
        assertEquals(Arrays.asList("居家好物", "精梳长绒棉", "会员价¥299.00", "12小时保温", "会员价¥89.00"), tab(shop, 0).subList(0, 5));
        assertEquals(Arrays.asList("食品饮料", "草饲牧场 每日新鲜"), tab(shop, 1).subList(0, 2));
        assertTrue(tab(shop, 2).containsAll(Arrays.asList("深层补水", "会员价¥79.00")));

        Taps.row(shop.findViewById(R.id.vp_scroll), "精梳长绒棉", R.id.product_layout);
        assertEquals("3001", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));

        shop.findViewById(R.id.myselect_edit_tv).performClick();
        Intent asked = Steps.started(MyEditActivity.class);
        Activity edit = Robolectric.buildActivity(MyEditActivity.class, asked).setup().get();
        ((EditText) edit.findViewById(R.id.select_eidt)).setText("只选好吃好用的");
        edit.findViewById(R.id.select_save).performClick();
        shadowOf(shop).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        final TextView slogan = shop.findViewById(R.id.myselect_slogan_text);
        AppRobot.waitFor(() -> "只选好吃好用的".contentEquals(slogan.getText()));
        assertEquals("只选好吃好用的", ((TextView) shop(main).findViewById(R.id.myselect_slogan_text)).getText().toString());
    }
}
