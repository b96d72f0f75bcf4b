/*
 * Checks the two-step change of the bound phone, started from the settings screen. The first
 * screen is prefilled with the current number. It must reject a wrong code with a toast and stay
 * open, then accept the right code and open the same activity again for the new number. Binding
 * the new number must close that screen, show the number on the settings screen and update the
 * stored user.
 */
package com.pritefen.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.Steps;
import com.pritefen.ui.setting.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the bound phone — verify the current number, then bind the new one. */
@RunWith(RobolectricTestRunner.class)
public class MyPageEditMobileActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void currentNumberIsVerifiedThenTheNewOneReplacesIt() {
        Steps.profile("13512340040", "用户0040").findViewById(R.id.my_setting_layout).performClick();
        Activity setting = Steps.open(SettingActivity.class);
        setting.findViewById(R.id.setting_mobile_select).performClick();
        Activity verify = Steps.open(MyPageEditMobileActivity.class);
        View bar = verify.findViewById(R.id.verifybar);
        // The first field of the verify bar is prefilled with the account's current number.
        assertEquals("13512340040", AppRobot.find(bar, EditText.class).get(0).getText().toString());

        // Fills in the phone and the code, which leaves the right code in the code field, where it
        // is read back.
        Steps.enterPhoneAndCode(bar, "13512340040");
        EditText code = AppRobot.find(bar, EditText.class).get(1);
        String right = code.getText().toString();
        // Picks a wrong code that surely differs from the right one: whichever of the two fixed
        // codes the right one is not.
        code.setText(right.equals("000000") ? "111111" : "000000");
        verify.findViewById(R.id.binding_mobile_btn).performClick();
        AppRobot.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the screen open for another try.
        assertFalse(verify.isFinishing());
        code.setText(right);
        verify.findViewById(R.id.binding_mobile_btn).performClick();

        // The second step is another instance of the same activity, and the first finishes as it
        // starts.
        Activity modify = Steps.open(MyPageEditMobileActivity.class);
        assertTrue(verify.isFinishing());
        Steps.enterPhoneAndCode(modify.findViewById(R.id.verifybar), "13512349040");
        modify.findViewById(R.id.binding_mobile_btn).performClick();
        AppRobot.settle();
        assertTrue(modify.isFinishing());
        // The settings screen, still open underneath, must already show the new number.
        assertTrue(AppRobot.visibleTexts(setting).contains("13512349040"));
        assertEquals("13512349040", LoginEngine.getUser().mobile);
    }
}
