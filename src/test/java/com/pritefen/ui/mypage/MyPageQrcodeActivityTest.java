/*
 * Checks the QR screen that is started from the profile tab with the user's leader QR address and
 * recommendation code. The first test logs in as a member with an inviter and checks the inviter
 * card that pops up on the profile. It opens the QR screen, saves the code, and checks the saved
 * image file and the copied invite code. It then opens the screen for an account without an
 * inviter. The second test points the QR address at port 1, where no image can be fetched, and
 * expects a failure toast and the screen to close.
 */
package com.pritefen.ui.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.pritefen.AppConfig;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.LoginEngine;
import com.pritefen.protocol.entity.MyPageEntity;
import com.pritefen.ui.Steps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

/** The QR code of my inviter (my selector) — shown, saved to the gallery with the invite code copied. */
@RunWith(RobolectricTestRunner.class)
public class MyPageQrcodeActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void qrCodeIsShownAndSavedWithTheInviteCodeCopied() {
        // Granted so the save can write the image to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = Steps.profile("13700137000", "陈晨");
        // The callable gives null until the latest dialog is an AlertDialog, and waitFor returns
        // that dialog.
        AlertDialog card = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertEquals("邀请人的微信", shadowOf(card).getTitle());                  // 林小满's card pops once, not to be edited as 陈晨's own
        assertFalse(card.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // The cached user info supplies the QR address and the code that the screen is started
        // with.
        MyPageEntity me = LoginEngine.getUserInfo();
        MyPageQrcodeActivity.gotoActivity(main, me.leaderqr, me.recomcode);
        final Activity qr = Steps.open(MyPageQrcodeActivity.class);
        // The QR layout only becomes visible once the code is shown, which is what this polls for.
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return qr.findViewById(R.id.qrcode_layout).getVisibility() == View.VISIBLE;
            }
        });

        qr.findViewById(R.id.qrcode_save_layout).performClick();
        Steps.toast("分享成功");
        // The file is named by the QR address's hashCode, so the same address always gives the
        // same file name.
        assertTrue(new File(AppConfig.getInstant().getShareImagePath(), me.leaderqr.hashCode() + ".jpg").exists());
        ClipboardManager clipboard = (ClipboardManager) qr.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must be exactly this account's invite code.
        assertEquals("CC003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        main = Steps.profile("13800138000", "林小满");                             // no inviter: the consultant's QR, as 我的顾问 shows
        MyPageQrcodeActivity.gotoActivity(main, LoginEngine.getUserInfo().leaderqr, LoginEngine.getUserInfo().recomcode);
        final Activity own = Steps.open(MyPageQrcodeActivity.class);
        AppRobot.waitFor(() -> own.findViewById(R.id.qrcode_layout).getVisibility() == View.VISIBLE);
    }

    /** A QR image that can't be fetched (no connection) closes the screen with a note instead of leaving the loading dialog up. */
    @Test
    public void anUnloadableQrCodeClosesTheScreen() {
        Activity main = Steps.profile("13800138000", "林小满");
        // Swaps the address's first port, so that for example host:8080/ becomes host:1/ and the
        // fetch cannot connect.
        MyPageQrcodeActivity.gotoActivity(main, LoginEngine.getUserInfo().leaderqr.replaceFirst(":\\d+/", ":1/"), LoginEngine.getUserInfo().recomcode);
        final Activity qr = Steps.open(MyPageQrcodeActivity.class);
        Steps.toast("生成二维码失败");
        // Finishing shows that the screen did not stay on the loading dialog.
        assertTrue(qr.isFinishing());
    }
}
