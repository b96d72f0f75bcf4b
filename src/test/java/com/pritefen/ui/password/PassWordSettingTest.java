/*
 * Sets the payment password by going from my tab to settings, then the password screen. The first
 * six digits move on to a confirmation screen, where a mismatch is refused and a match is sent.
 */
package com.pritefen.ui.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Setting the payment password from the settings screen: entered twice, then sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PassWordSettingTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The confirmation screen, reached from settings with the first entry typed. */
    private static Activity confirmAfterTyping(String phone, String first) {
        final Activity main = AppRobot.login(phone);
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.settle();
        main.findViewById(R.id.my_setting_layout).performClick();
        Activity settings = AppRobot.follow(main);
        settings.findViewById(R.id.setting_password).performClick();
        Activity setting = AppRobot.follow(settings);
        assertEquals(PassWordSetting.class, setting.getClass());
        type(setting, first);
        return AppRobot.follow(setting);
    }

    private static void type(Activity screen, String digits) {
        // The code input is a container; its first EditText receives the digits.
        AppRobot.find(screen.findViewById(R.id.vc_input), EditText.class).get(0).setText(digits);
    }

    /** A second entry that differs is refused on the spot and the input cleared; one that matches sets the password. */
    @Test
    public void setsPasswordEnteredTwiceAlike() {
        final Activity confirm = confirmAfterTyping("13537000001", "246810");
        type(confirm, "135790");
        confirm.findViewById(R.id.password_complete_btn).performClick();
        // After a mismatch the screen stays open and the input is emptied, ready for another try.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
        assertEquals(0, AppRobot.find(confirm.findViewById(R.id.vc_input), EditText.class).get(0).length());

        type(confirm, "246810");
        confirm.findViewById(R.id.password_complete_btn).performClick();
        // Only after the success toast does the confirmation screen finish.
        Steps.toast("密码设置成功");
        assertTrue(confirm.isFinishing());
    }
}
