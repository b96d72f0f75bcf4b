/*
 * Checks the city picker that the home screen's city label opens, against the test backend, at a
 * fixed screen size so the list rows are laid out. The home must first show a city other than the
 * one picked later. The test opens the picker and waits for its list. It searches for a city that
 * is not listed, then searches by initials and by full pinyin, each of which must find exactly one
 * city. Last it clears the search and picks a city from the full list. The pick must close the
 * picker, store the city's code in LocationEngine and update the home label.
 */
package com.pritefen.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LocationEngine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The city picker lists the backend's cities, says when a search finds none; a picked city becomes the home's city. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LocationActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void pickedCityReplacesDefaultOnHome() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final TextView city = main.findViewById(R.id.tv_city);
        // The label must already differ from the city picked later, or the final wait could pass
        // without any pick.
        assertTrue(city.getText().length() > 0 && !"广州".contentEquals(city.getText()));
        city.performClick();
        Activity picker = AppRobot.follow(main);
        final ListView list = picker.findViewById(R.id.city_container);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(picker).contains("热门城市"));
        assertTrue(AppRobot.visibleTexts(picker).containsAll(java.util.Arrays.asList("B", "G", "H", "S", "杭州市")));

        android.widget.EditText search = picker.findViewById(R.id.search_edit);
        search.setText("拉萨");
        assertTrue(AppRobot.visibleTexts(picker).contains("暂无城市"));
        for (String key : new String[]{"hz", "HangZhou"}) {                     // 输入城市名或拼音查询
            search.setText(key);
            ListView found = picker.findViewById(R.id.searchlistview);
            // Each key must give a result list of exactly one row, and that row must be the
            // expected city.
            assertEquals(java.util.Arrays.asList(1, "杭州市"), java.util.Arrays.asList(found.getAdapter().getCount(), found.getAdapter().getItem(0)));
        }
        // Clearing the search brings back the full list, where the pick is made.
        search.setText("");
        AppRobot.findText(list, "广州市").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("440100", LocationEngine.getInstante().getCityID());
        AppRobot.waitFor(() -> "广州".contentEquals(city.getText()));
    }
}
