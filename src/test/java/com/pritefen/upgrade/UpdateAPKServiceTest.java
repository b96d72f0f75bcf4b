/*
 * Drives the login screen through the in-app update under Robolectric, against the backend that
 * AppRobot starts once for the class. The first test makes the installed version name older than
 * the one the backend announces and waits for the offer dialog. It then taps update twice: first
 * while installs from unknown sources are refused, then after they are allowed, which starts
 * UpdateAPKService. The test runs that service itself and checks the installer intent and the
 * downloaded file. The second test checks that volume keys leave the offer showing.
 */
package com.pritefen.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.TextView;

import com.pritefen.AppConfig;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.enviroment.Constants;
import com.pritefen.ui.verification.VerficationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

/** An installed build older than the seed's latest version is offered it on the login screen; the package is downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAPKServiceTest {
    /**
     * Runs once before any test, so the backend already answers when the first login screen checks
     * for an update.
     */
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void olderBuildIsOfferedTheSeedVersionWhichIsDownloadedAndInstalled() throws Exception {
        // The download is written under external storage, which is read back at the end, so
        // storage must report as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // BackendServer's message/checkversion compares version names part by part: 0.9 against
        // 1.0 differs at the first part, 0 below 1, so an offer comes back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9";   // the build on the phone
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        // The supplier yields null until the latest dialog holds version_tv, so the update offer
        // is told apart from any other dialog.
        Dialog offer = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.version_tv) != null ? ShadowDialog.getLatestDialog() : null);
        // The size text has checkversion's form: the package length over 1024, with one decimal
        // and KB.
        assertEquals("版本：1.0，大小：0.1KB", ((TextView) offer.findViewById(R.id.version_tv)).getText().toString());
        assertEquals("首个版本", ((TextView) offer.findViewById(R.id.content_tv)).getText().toString());

        offer.findViewById(R.id.update_btn).performClick();
        // Package installs are not yet allowed, so this click only asks for the unknown-sources
        // settings screen, as an activity started for a result.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(login).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        offer.findViewById(R.id.update_btn).performClick();
        // Robolectric only records a started service, so the test builds it from that intent and
        // calls create and startCommand with flags 0 and start id 1.
        Robolectric.buildService(UpdateAPKService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        AppRobot.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));

        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file goes out as a content URI through the app's FileProvider, since Android refuses
        // file URIs handed to another app.
        assertEquals("com.pritefen.fileprovider", install.getData().getAuthority());
        assertEquals("pritefen.apk", install.getData().getLastPathSegment());
        File file = new File(Environment.getExternalStorageDirectory(), AppConfig.getInstant().getUpgradePath() + "/pritefen.apk");
        try (ZipInputStream apk = new ZipInputStream(new FileInputStream(file))) {
            // After getNextEntry, readAllBytes returns only that entry's bytes, here the version
            // text BackendServer.pkg writes.
            apk.getNextEntry();
            assertEquals("pritefen 1.0\n", new String(apk.readAllBytes(), "UTF-8"));   // the package the stand-in serves for version 1.0
        }
    }

    @Test
    public void volumeKeyLeavesTheUpdateOfferOpen() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionName = "0.9";
        // Resetting the static flag lets this test get the offer even when an earlier test in the
        // same run already made the check.
        Constants.isFirst = true;                                              // the login screen checks once per start
        Robolectric.buildActivity(VerficationActivity.class).setup();
        Dialog offer = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.version_tv) != null ? ShadowDialog.getLatestDialog() : null);
        // Both the press and the release are sent, since a key handler may act on either one.
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(offer.isShowing());
    }
}
