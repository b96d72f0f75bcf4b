/*
 * Checks the login detours for accounts that the seed data marks as owing a binding. An account
 * without a phone lands on the phone-binding screen. There it is refused a number already tied to
 * another account, then binds a free number, reaches the main screen and can log in with that
 * number afterwards. An account without WeChat taps to bind, the WeChat reply is simulated with an
 * auth code, and its next login goes straight to the main screen.
 */
package com.pritefen.ui.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** An account that owes a phone binding is sent from the login to bind one; bound, it logs in with that number. One owing WeChat binds it once. */
@RunWith(RobolectricTestRunner.class)
public class BindingMobileActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void loginOfAnAccountWithoutItsPhoneLeadsToBindingAFreeNumber() {
        Activity bind = AppRobot.login("13000130000");                // the seed's account owing a phone binding
        assertEquals(BindingMobileActivity.class, bind.getClass());
        View bar = bind.findViewById(R.id.verifybar);

        Steps.enterPhoneAndCode(bar, "13900139000");
        bind.findViewById(R.id.binding_mobile_btn).performClick();
        // settle lets the binding request finish, so the refusal toast is in place before it is
        // read.
        AppRobot.settle();
        assertEquals("该手机号已绑定其他账号", ShadowToast.getTextOfLatestToast());

        Steps.enterPhoneAndCode(bar, "13512349004");
        bind.findViewById(R.id.binding_mobile_btn).performClick();
        Steps.started(MainActivity.class);
        // The logged-in user now carries the newly bound number.
        assertEquals("13512349004", LoginEngine.getUser().mobile);
        assertEquals(MainActivity.class, AppRobot.login("13512349004").getClass());
    }

    @Test
    public void anAccountOwingWeChatBindsItOnceAndThenLogsInStraightAway() {
        Activity bind = AppRobot.login("13100131000");                // the seed's account owing a WeChat binding
        assertEquals(BindingWechatActivity.class, bind.getClass());
        bind.findViewById(R.id.binding_wechat_btn).performClick();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-account-9";
        // The auth response is fed through the WeChat entry activity, as if the WeChat app had
        // answered the bind request.
        Steps.wechatAnswers(auth, WXEntryActivity.class);
        Steps.started(MainActivity.class);
        assertEquals(MainActivity.class, AppRobot.login("13100131000").getClass());
    }
}
