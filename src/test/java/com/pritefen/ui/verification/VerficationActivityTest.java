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
import com.pritefen.common.event.msg.WechatMsg;
import com.pritefen.engine.LoginEngine;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J02 phone + SMS login, J03 WeChat login on a device without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class VerficationActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void wrongCodeIsRefusedAndTheRightOneThenLogsIn() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        View bar = login.findViewById(R.id.verifybar);
        Steps.enterPhoneAndCode(bar, "13512340001");
        List<EditText> edits = AppRobot.find(bar, EditText.class);
        String code = edits.get(1).getText().toString();
        edits.get(1).setText(code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : (char) (code.charAt(5) + 1)));
        View loginBtn = login.findViewById(R.id.login_btn);
        loginBtn.performClick();
        AppRobot.settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(LoginEngine.isValidUser());

        assertTrue(loginBtn.isEnabled());
        edits.get(1).setText(code);
        loginBtn.performClick();
        assertEquals(MainActivity.class, AppRobot.follow(login).getClass());
        assertTrue(LoginEngine.checkLogin());
    }

    @Test
    public void wechatLoginWithoutWechatAskedToInstallItAndARefusedAuthKeepsTheLoginScreen() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_wechat_iv).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // what the WeChat callback would hand over: an auth code the backend does not know
        new WechatMsg("code-from-wechat").publish();
        AppRobot.settle();
        assertEquals("微信授权无效，请使用手机号登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
