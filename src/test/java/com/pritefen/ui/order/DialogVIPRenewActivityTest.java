/*
 * Logs in through the verification screen with a member whose expiry is near and checks the
 * renewal prompt that follows. Each test builds the main screen from the intent the login started,
 * because Robolectric only records that intent, and then opens the prompt. One test taps renew and
 * expects the purchase screen to start and the prompt to finish. The other advances the clock and
 * checks the countdown.
 */
package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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

import java.time.Duration;

/** After login, a member whose membership ends within days is prompted to renew. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DialogVIPRenewActivityTest {
    /**
     * Runs once for the class, so both tests share one backend and its seed.
     */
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
        // Creating home is what brings up the renewal prompt opened next.
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Activity prompt = Steps.open(DialogVIPRenewActivity.class);
        assertTrue(AppRobot.visibleTexts(prompt).toString(), AppRobot.visibleTexts(prompt).contains("会员"));
        prompt.findViewById(R.id.btnrenew).performClick();
        // Renewing hands off to the purchase screen and closes the prompt.
        Steps.started(BuyVIPActivity.class);
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void renewCountdownKeepsCountingSeconds() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        Steps.enterPhoneAndCode(login.findViewById(R.id.verifybar), "13700137000");
        login.findViewById(R.id.login_btn).performClick();
        Intent home = Steps.started(MainActivity.class);
        AppRobot.settle();
        Robolectric.buildActivity(MainActivity.class, home).setup();
        Activity prompt = Steps.open(DialogVIPRenewActivity.class);
        TextView min = prompt.findViewById(R.id.tvValueMin), sec = prompt.findViewById(R.id.tvValueSec);
        String sec0 = sec.getText().toString();
        int min0 = Integer.parseInt(min.getText().toString());
        // leftTime is in seconds: half an hour later the shown time is half an hour less
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Exactly thirty whole minutes pass, so the seconds digit must be unchanged.
        assertEquals(sec0, sec.getText().toString());
        // The modulo absorbs an hour rollover: shown 10 then 40 gives (10-40+60)%60 = 30, and 45
        // then 15 gives (45-15+60)%60 = 30.
        assertEquals(30, (min0 - Integer.parseInt(min.getText().toString()) + 60) % 60);
    }
}
