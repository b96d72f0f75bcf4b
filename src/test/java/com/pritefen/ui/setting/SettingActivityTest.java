/*
 * Walks the settings screen for two freshly profiled users against a backend shared by the class.
 * The first test edits the nickname through MyEditActivity and hands its result back to settings
 * by hand. It then changes the avatar through a picked picture, switches tabs, and waits until
 * LoginEngine holds a new account object before checking both values. The second test waits for
 * the upgrade check to report the latest version and confirms logout in its dialog. It checks that
 * the login state and auth are cleared, then has another user log in.
 */
package com.pritefen.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.mypage.MyEditActivity;
import com.pritefen.ui.verification.VerficationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/** Settings — nickname, avatar through the cloud upload, upgrade check, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void nicknameAndAvatarAreSavedToTheAccount() throws IOException {
        Activity main = Steps.profile("13512340039", "用户0039");
        main.findViewById(R.id.my_setting_layout).performClick();
        Activity setting = Steps.open(SettingActivity.class);
        setting.findViewById(R.id.setting_nickname_select).performClick();
        // The edit screen is opened from settings, so its result has to be routed back there.
        Activity edit = Steps.open(MyEditActivity.class);
        ((EditText) edit.findViewById(R.id.select_eidt)).setText("小满的店");
        edit.findViewById(R.id.select_save).performClick();
        // Robolectric does not return the edit screen's result by itself, so the result code and
        // intent are delivered to settings explicitly, with the edit's own intent as the request.
        shadowOf(setting).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Steps.toast("修改成功");
        assertTrue(AppRobot.visibleTexts(setting).contains("小满的店"));

        setting.findViewById(R.id.setting_avatar_select).performClick();
        Steps.pickPicture(setting);
        Steps.toast("头像修改成功");
        String avatar = LoginEngine.getUser().avatar;
        // The avatar URL must point into the upload path.
        assertTrue(avatar, avatar.contains("/cos-uploads/avatar/"));
        // The path part of the URL must name a file that exists locally, so the picture was
        // written where the URL points.
        assertTrue(new File(Uri.parse(avatar).getPath()).exists());

        // the profile tab shown again reloads the account: both changes were saved
        final MyPageEntity before = LoginEngine.getUserInfo();
        main.findViewById(R.id.main_homepage_linear).performClick();
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares by reference: any new info object counts as the reload, whatever its
                // fields hold.
                return LoginEngine.getUserInfo() != before;
            }
        });
        assertEquals("小满的店", LoginEngine.getUserInfo().nickname);
        assertEquals(avatar, LoginEngine.getUserInfo().avatar);
    }

    @Test
    public void upgradeCheckFindsTheLatestVersionAndLogoutReturnsToLogin() {
        Steps.profile("13512340139", "用户0139").findViewById(R.id.my_setting_layout).performClick();
        final Activity setting = Steps.open(SettingActivity.class);
        // The upgrade check runs on its own when settings opens; its result text is polled for.
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRobot.visibleTexts(setting).contains("已是最新版本");
            }
        });
        setting.findViewById(R.id.setting_logout_btn).performClick();
        // The logout confirmation is a DialogFragment found by its tag.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) setting).getSupportFragmentManager().findFragmentByTag("logout");
        // Tapped as the confirming action: the test next expects the verification screen.
        dialog.getDialog().findViewById(R.id.negativeButton).performClick();
        Steps.started(VerficationActivity.class);
        assertFalse(LoginEngine.checkLogin());
        // After logout, auth reads back as an empty string rather than null.
        assertEquals("", LoginEngine.getAuth());

        Taps.rightsTab("13900139000");   // another user logging in is shown the rights tab (the backend's switch) and opens it
    }
}
