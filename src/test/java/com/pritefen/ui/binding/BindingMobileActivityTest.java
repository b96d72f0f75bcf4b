package com.pritefen.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J04: binding a mobile number to the account, as settings opens it for an account without one. */
@RunWith(RobolectricTestRunner.class)
public class BindingMobileActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void anotherAccountsNumberIsRefusedAndAFreeOneIsBound() {
        Activity main = AppRobot.login("13512340004");
        Steps.drain();
        BindingMobileActivity.gotoActivity(main, "", 1);
        Activity bind = Steps.open(BindingMobileActivity.class);
        View bar = bind.findViewById(R.id.verifybar);

        Steps.enterPhoneAndCode(bar, "13900139000");
        bind.findViewById(R.id.binding_mobile_btn).performClick();
        AppRobot.settle();
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());

        Steps.enterPhoneAndCode(bar, "13512349004");
        bind.findViewById(R.id.binding_mobile_btn).performClick();
        AppRobot.settle();
        assertTrue(bind.isFinishing());
        assertEquals("13512349004", LoginEngine.getUser().mobile);
        assertEquals("13512349004", LoginEngine.getUserInfo().mobile);
    }
}
