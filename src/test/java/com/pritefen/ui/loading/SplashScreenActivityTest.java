/*
 * Drives the splash screen of an already logged-in user through Robolectric, against a test
 * backend that is started once for the class. The first test feeds live-room deep links. The
 * splash must pass the room id on to the main screen, and each room then opens either the chat
 * room or the room's details, by its status. The second test backdates the stored refresh stamp
 * and checks that a plain launcher start renews the auth token before main opens. Both tests log
 * in and drain first, so the splash sees a stored session rather than the login flow.
 */
package com.pritefen.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.chat.ChatActivity;
import com.pritefen.ui.conference.ConferenceDetailsActivity;
import com.pritefen.ui.conference.ConferenceShareUIActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The start of a logged-in user, with a deep link into a live room and a due token refresh. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, so both tests share the same backend with its seeded
        // accounts and rooms.
        AppRobot.startBackend();
    }

    @Before
    public void grantLocation() {
        // Granted before each test because Robolectric denies runtime permissions unless they are
        // granted on the application's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);   // the share card's pictures
    }

    @Test
    public void loggedInDeepLinkGoesStraightToMainAndIntoTheLiveRoom() {
        AppRobot.login("13800138000");
        // Drained before the splash is built, so the activities checked below come from the deep
        // link and not from the login.
        Steps.drain();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pritefen://live?id=701"));
        // setup() runs create, start and resume, so the splash handles the link as it would on a
        // real launch.
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();

        Activity main = AppRobot.follow(splash);
        assertEquals(MainActivity.class, main.getClass());
        // The main screen gets the room id under key_id, and the chat room is expected to get the
        // same id.
        assertEquals("701", main.getIntent().getStringExtra("key_id"));
        // the room's details come from the backend; its status "4" (live) opens the chat room
        assertEquals("701", Steps.started(ChatActivity.class).getStringExtra("key_id"));

        // a room in preview (702, status "3") opens its details, whose 分享 opens its share card
        AppRobot.follow(Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pritefen://live?id=702"))).setup().get());
        // Unlike the first room, this one is in preview, so its details screen opens in place of
        // the chat room.
        Activity details = Steps.open(ConferenceDetailsActivity.class);
        assertTrue(AppRobot.visibleTexts(details).contains("保温杯新品预告"));
        ((View) AppRobot.findText(details.getWindow().getDecorView(), "分享").getParent()).performClick();
        Activity card = Steps.open(ConferenceShareUIActivity.class);
        // Polls until both the card's title and its subtitle are shown, since they may appear only
        // after the card has opened.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(card).containsAll(Arrays.asList("保温杯新品预告", "不锈钢保温杯新色抢先看")));
    }

    @Test
    public void aDayOldTokenIsRenewedBeforeMainOpens() {
        AppRobot.login("13900139000");
        Steps.drain();
        // Kept so the test can show below that a different token was issued.
        String token = LoginEngine.getAuth();
        // Overwrites the stored refresh stamp with a long-past time, so the splash treats the
        // token as due for renewal.
        SharedPreferencesUtils.setParam("refreshtoken", "2020-01-01 00:00:00");

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();

        // Both checks that follow read the state the splash left once it reached main, so the
        // renewal must be done by then.
        assertEquals(MainActivity.class, AppRobot.follow(splash).getClass());
        assertNotEquals(token, LoginEngine.getAuth());
        assertNotEquals("2020-01-01 00:00:00", SharedPreferencesUtils.getParam("refreshtoken", ""));
    }
}
