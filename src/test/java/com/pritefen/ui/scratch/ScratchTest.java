package com.pritefen.ui.scratch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScratchTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    static void print(String tag, Activity a) {
        System.out.println("@@" + tag + " " + a.getClass().getSimpleName() + " " + AppRobot.visibleTexts(a));
    }

    @Test
    public void search() {
        Activity main = AppRobot.login("13900139000");
        main.findViewById(R.id.searchView).performClick();
        Activity s = AppRobot.follow(main);
        AppRobot.settle();
        print("search1", s);
        AppRobot.show(s, "search1");
    }

    @Test
    public void category() {
        Activity main = AppRobot.login("13900139000");
        main.findViewById(R.id.main_classification_linear).performClick();
        AppRobot.settle();
        print("cat1", main);
        AppRobot.show(main, "cat1");
    }

    @Test
    public void location() {
        Activity main = AppRobot.login("13900139000");
        main.findViewById(R.id.tv_city).performClick();
        Activity s = AppRobot.follow(main);
        AppRobot.settle();
        print("loc1", s);
        AppRobot.show(s, "loc1");
    }

    @Test
    public void detail() {
        Activity main = AppRobot.login("13800138000");
        AppRobot.settle();
        ProductDetailThirdActivity.gotoActivity(main, "1001", 5);
        Activity s = AppRobot.follow(main);
        AppRobot.settle();
        print("det1", s);
        AppRobot.show(s, "det1");
    }
}
