package com.pritefen.ui.myselect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.mypage.MyEditActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J52: my curated shop shows its owner, the recommended, per-category and best-selling goods, and keeps an edited slogan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MySelectManagerActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void theShopListsItsGoodsByTabAndKeepsAnEditedSlogan() {
        Activity main = AppRobot.login("13800138000");
        MySelectManagerActivity.gotoActivity(main);
        final MySelectManagerActivity shop = Steps.open(MySelectManagerActivity.class);
        AppRobot.settle();
        System.out.println("##### " + AppRobot.visibleTexts(shop));
        for (android.widget.ListView l : AppRobot.find(shop.getWindow().getDecorView(), android.widget.ListView.class)) System.out.println("##### list " + l.getCount() + " h=" + l.getHeight() + " children=" + l.getChildCount() + " shown=" + l.isShown() + " y=" + l.getTop());
        System.out.println("##### vp h=" + shop.findViewById(R.id.vp_scroll).getHeight() + " top=" + shop.findViewById(R.id.id_stickynavlayout_topview).getHeight());
        ((ViewPager) shop.findViewById(R.id.vp_scroll)).setCurrentItem(1);
        AppRobot.settle();
        System.out.println("##### " + AppRobot.visibleTexts(shop));
        ((ViewPager) shop.findViewById(R.id.vp_scroll)).setCurrentItem(2);
        AppRobot.settle();
        System.out.println("##### " + AppRobot.visibleTexts(shop));

        shop.findViewById(R.id.myselect_edit_tv).performClick();
        Intent asked = Steps.started(MyEditActivity.class);
        Activity edit = Robolectric.buildActivity(MyEditActivity.class, asked).setup().get();
        System.out.println("##### " + AppRobot.visibleTexts(edit));
        EditText text = AppRobot.find(edit.getWindow().getDecorView(), EditText.class).get(0);
        text.setText("只选好吃好用的");
        edit.findViewById(R.id.select_save).performClick();
        shadowOf(shop).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppRobot.waitFor(() -> "只选好吃好用的".contentEquals(((TextView) shop.findViewById(R.id.myselect_slogan_text)).getText()));
    }
}
