/*
 * Tests the two ways into the app from the login screen. The phone-and-SMS test first checks the
 * agreement and privacy links and the hidden server-address entry. It then submits a code wrong by
 * one digit, which must be refused with nothing stored, and submits the right one, which must
 * reach the main screen. The WeChat test feeds SendAuth answers through the app's WXEntryActivity.
 * A new account is sent to phone binding, and the same account signing in again goes straight to
 * main. Each login screen is torn down at the end of its test.
 */
package com.pritefen.ui.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.binding.BindingMobileActivity;
import com.pritefen.ui.setting.SettingIPActivity;
import com.pritefen.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Phone + SMS login, and WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class VerficationActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneThenLogsIn() {
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are live.
        ActivityController<VerficationActivity> screen = Robolectric.buildActivity(VerficationActivity.class).setup();
        Activity login = screen.get();
        View root = login.getWindow().getDecorView();
        AppRobot.findText(root, "用户协议").performClick();                      // 登录即代表同意 用户协议 和 隐私政策
        // getNextStartedActivity consumes started intents one at a time, so each check reads the
        // page started by the tap just before it.
        assertEquals("用户协议", AppRobot.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getStringExtra("key_webview_title"));
        AppRobot.findText(root, "隐私政策").performClick();
        assertEquals("隐私政策", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("key_webview_title"));
        assertFalse(AppRobot.visibleTexts(login).contains("服务器地址设置"));    // the hidden entry opens after seven taps
        // Seven taps on the server-address entry start the address settings screen.
        for (int i = 0; i < 7; i++) {
            login.findViewById(R.id.setting_ip_tv).performClick();
        }
        assertEquals(SettingIPActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        View bar = login.findViewById(R.id.verifybar);
        Steps.enterPhoneAndCode(bar, "13512340001");
        List<EditText> edits = AppRobot.find(bar, EditText.class);
        // The second EditText of the verify bar holds the code that Steps.enterPhoneAndCode filled
        // in.
        String code = edits.get(1).getText().toString();
        // Changes only the sixth character to the next digit, wrapping 9 to 0, so the code is
        // wrong by exactly one digit. For example, 482139 becomes 482130 and 482134 becomes
        // 482135. This needs a code of at least six characters.
        edits.get(1).setText(code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1)));
        View loginBtn = login.findViewById(R.id.login_btn);
        loginBtn.performClick();
        AppRobot.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal no screen is started and no valid user is stored.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(LoginEngine.isValidUser());

        // The button must be enabled again after the failed call, or the retry below would do
        // nothing.
        assertTrue(loginBtn.isEnabled());
        edits.get(1).setText(code);
        loginBtn.performClick();
        assertEquals(MainActivity.class, AppRobot.follow(login).getClass());
        // After following to main, a logged-in user is reported.
        assertTrue(LoginEngine.checkLogin());
        screen.pause().stop().destroy();                                        // its WeChat listener goes with it
    }

    /** WeChat's part is played through the app's callback page, with the answers WeChat sends. */
    @Test
    public void wechatLoginAsksANewAccountForItsPhoneThenSignsItIn() {
        ActivityController<VerficationActivity> screen = Robolectric.buildActivity(VerficationActivity.class).setup();
        View wechat = screen.get().findViewById(R.id.login_wechat_iv);
        wechat.performClick();
        // The first tap only toasts the install hint.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        wechat.performClick();                                                  // not stuck behind its loading
        // Both taps toast, and the latest dialog is left closed.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An auth answer with a code for an account the backend has not met, so the app replies
        // with the phone binding screen.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-account-3";
        Steps.wechatAnswers(auth, WXEntryActivity.class);
        Activity bind = Steps.open(BindingMobileActivity.class);
        // Binding takes a phone and an SMS code like the phone login. The bound phone then becomes
        // the account's mobile.
        Steps.enterPhoneAndCode(bind.findViewById(R.id.verifybar), "13512340003");
        bind.findViewById(R.id.binding_mobile_btn).performClick();
        assertEquals(MainActivity.class, AppRobot.follow(bind).getClass());
        screen.pause().stop().destroy();

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // main's invite-code offer to the new account
        // The same auth code answered again now finds the account bound. Main opens without
        // binding, and the user's mobile is the phone bound above.
        screen = Robolectric.buildActivity(VerficationActivity.class).setup();  // the same WeChat account signs in at once
        Steps.wechatAnswers(auth, WXEntryActivity.class);
        assertEquals(MainActivity.class, AppRobot.follow(screen.get()).getClass());
        assertEquals("13512340003", LoginEngine.getUser().mobile);
        screen.pause().stop().destroy();
    }
}
