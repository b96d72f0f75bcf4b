package com.pritefen.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.webkit.WebView;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J55: an app download offered by a web page is fetched by the update service and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateAPKServiceTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Intent downloadThenNextActivity(Intent start) {
        ServiceController<UpdateAPKService> service = Robolectric.buildService(UpdateAPKService.class, start).create().startCommand(0, 1);
        AppRobot.waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        service.destroy();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void apkOfferedByPageIsDownloadedAndInstalledOnceUnknownSourcesAllowed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_agreement_tv).performClick();
        Activity page = AppRobot.follow(login);
        WebView web = AppRobot.find(page.getWindow().getDecorView(), WebView.class).get(0);
        String apk = Constants.HTTP_CONNETION_NOT_APP + "download/yhdx.apk";
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateAPKService.class.getName(), start.getComponent().getClassName());
        assertEquals(apk, ((UpgradeApk) start.getSerializableExtra("updateApk")).url);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, downloadThenNextActivity(start).getAction());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Intent install = downloadThenNextActivity(start);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pritefen.fileprovider", install.getData().getAuthority());
        assertEquals("pritefen.apk", install.getData().getLastPathSegment());
    }
}
