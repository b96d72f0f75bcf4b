/*
 * Checks what the home screen does at start for a seeded seller account. With notifications turned
 * off, the notification tips dialog comes first, and closing it brings up the campaign pop-up. The
 * pop-up's image opens a product detail, and the floating banner slides aside on a sideways swipe,
 * returns, and opens an invite page. A second test captures standard output during login to find
 * the line in which the backend receives the JPush registration id.
 */
package com.pritefen.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.ui.Steps;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** At start, after the notification tips, the seed's campaign pop-up (for sellers) and floating banner; the push id. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomePopUpActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void closingTheTipsBringsTheCampaignPopUpAndTheFloatOpensItsPage() {
        Context app = RuntimeEnvironment.getApplication();
        // With notifications off for the app, start shows the notification tips, which must be
        // closed before the pop-up comes.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Activity main = AppRobot.login("13600136000");   // the seed campaign is for sellers
        Dialog tips = null;   // the notification tips, among the start's dialogs
        // Keeps the last dialog that is still showing and has a content_tv view. The other start
        // dialogs are passed over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.content_tv) != null) {
                tips = d;
            }
        }
        AppRobot.findText(tips.getWindow().getDecorView(), "取消").performClick();

        Activity popUp = Steps.open(HomePopUpActivity.class);
        // Tapping the pop-up image starts the campaign product's detail page and finishes the
        // pop-up.
        popUp.findViewById(R.id.iv_pop_img).performClick();
        Intent detail = Steps.started(ProductDetailThirdActivity.class);
        assertEquals("1002", detail.getStringExtra("key_productg_details_id"));
        assertTrue(popUp.isFinishing());

        View floatImage = main.findViewById(R.id.home_iv_float);
        AppRobot.waitFor(() -> floatImage.getVisibility() == View.VISIBLE);
        // a sideways swipe over the home page slides the float aside; it comes back after the swipe
        float[] xs = {300, 150, 50, 50};
        // Four events at 0, 10, 20 and 30 ms run from x 300 to x 50 at y 400. That is a leftward
        // drag of 250 px, ended by ACTION_UP.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            main.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, actions[i], xs[i], 400, 0));
        }
        // Half a second of main-looper time lets the slide run. The float's translationX is then
        // positive, meaning it has moved right, out of the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(floatImage.getTranslationX() > 0);
        // Settling lets the return animation finish, leaving the float at rest at full opacity.
        AppRobot.settle();
        assertEquals(0f, floatImage.getTranslationX(), 0.01f);
        assertEquals(1f, floatImage.getAlpha(), 0.01f);
        floatImage.performClick();
        Intent page = Steps.started(WebViewActivity.class);
        // Only the prefix is checked, since the token value that ends the url comes from the
        // login.
        assertTrue(page.getStringExtra("key_webview_url").startsWith(Constants.HTTP_CONNETION_AREA + "web/hao/invite.html?from=float&token="));
    }

    @Test
    public void loginHandsThePushIdToTheBackend() {
        // Tees standard output into log while still writing to the real stream, with autoflush on.
        // This lets the backend's printed line be read after login.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new FilterOutputStream(out) {
            @Override
            public void write(int b) throws IOException {
                super.write(b);
                log.write(b);
            }
        }, true));
        try {
            AppRobot.login("13700137000");
            AppRobot.settle();
        } finally {
            // Restored in finally, so later tests write to the real stream even if login throws.
            System.setOut(out);
        }
        // The registration id is read back from JPush after login and must be non-empty before it
        // is looked for in the log.
        String id = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        assertTrue(id.length() > 0);
        // The expected line pairs user 10003, the account logged in above, with that id. The whole
        // log is the failure message.
        assertTrue(log.toString(), log.toString().contains("push id of user 10003: " + id));
    }
}
