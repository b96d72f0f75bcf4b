package com.pritefen.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.verification.VerficationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the manifest's launcher with the real AppContext against the backend stand-in
 * and goes on as the app does — splash, first-run guide, login with the code the backend printed,
 * MainActivity with its home tab — printing what each screen shows and saving screenshots under
 * target/start. Run alone with: mvn test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private static final String PHONE = "13800138000";

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void startGuidesLogsInAndOpensHome() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        AppRobot.show(splash, "1-splash");

        Activity guide = AppRobot.follow(splash);
        assertTrue(guide instanceof GuideGalleryActivity);
        ViewPager pager = guide.findViewById(R.id.viewpage);
        pager.setCurrentItem(2, false);   // a smooth scroll moves only as frames are drawn
        // 立即体验 shows on the last page once it is laid out
        AppRobot.waitFor((Callable<Boolean>) () -> pager.getScrollX() == 2 * pager.getWidth() && guide.findViewById(R.id.page_tv).getWidth() > 0);
        AppRobot.show(guide, "2-guide");
        guide.findViewById(R.id.page_tv).performClick();

        final Activity login = AppRobot.follow(guide);
        assertTrue(login instanceof VerficationActivity);
        AppRobot.show(login, "3-login");
        List<EditText> edits = AppRobot.find(login.findViewById(R.id.verifybar), EditText.class);
        edits.get(0).setText(PHONE);
        AppRobot.findText(login.findViewById(R.id.verifybar), "获取验证码").performClick();
        String code = AppRobot.waitFor(new Callable<String>() {
            @Override
            public String call() {
                return AppRobot.smsCode(PHONE);
            }
        });
        edits.get(1).setText(code);
        login.findViewById(R.id.login_btn).performClick();

        Activity main = AppRobot.follow(login);
        assertEquals(MainActivity.class, main.getClass());
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String text : AppRobot.visibleTexts(main)) {
                    if (text.startsWith("¥")) {
                        return true;
                    }
                }
                return false;
            }
        });
        AppRobot.show(main, "4-home");
    }
}
