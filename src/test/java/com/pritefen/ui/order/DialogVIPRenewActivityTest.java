package com.pritefen.ui.order;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.verification.VerficationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J24: after login, a member whose membership ends within days is prompted to renew. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DialogVIPRenewActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void memberNearExpiryIsPromptedAndRenews() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        Steps.enterPhoneAndCode(login.findViewById(R.id.verifybar), "13700137000");   // svipEndTime 14 days ahead in the seed
        login.findViewById(R.id.login_btn).performClick();
        // the login asks for the expiry and opens home, which the system creates a moment later
        Intent home = Steps.started(MainActivity.class);
        AppRobot.settle();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Activity prompt = Steps.open(DialogVIPRenewActivity.class);
        assertTrue(AppRobot.visibleTexts(prompt).toString(), AppRobot.visibleTexts(prompt).contains("会员"));
        prompt.findViewById(R.id.btnrenew).performClick();
        Steps.started(BuyVIPActivity.class);
        assertTrue(prompt.isFinishing());
    }
}
