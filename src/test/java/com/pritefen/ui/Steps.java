package com.pritefen.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Steps the account and profile tests share: waiting for one screen among all those started,
 * asking for an SMS code on a VerificationToolBar, opening the profile tab.
 */
public final class Steps {
    private Steps() {
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
        }
    }

    /** Waits until an activity of this class is started (others started meanwhile are skipped). */
    public static Intent started(final Class<? extends Activity> cls) {
        return AppRobot.waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                        return i;
                    }
                }
                return null;
            }
        });
    }

    /** Waits for the start of an activity of this class and creates it as the system would. */
    public static <A extends Activity> A open(Class<A> cls) {
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    /** Types the phone into a VerificationToolBar, asks for a code and types the code the backend sent. */
    public static void enterPhoneAndCode(View bar, final String phone) {
        List<EditText> edits = AppRobot.find(bar, EditText.class);
        edits.get(0).setText(phone);
        final String before = AppRobot.smsCode(phone);
        AppRobot.findText(bar, "获取验证码").performClick();
        edits.get(1).setText(AppRobot.waitFor(new Callable<String>() {
            @Override
            public String call() {
                String code = AppRobot.smsCode(phone);
                return code != null && !code.equals(before) ? code : null;
            }
        }));
    }

    /** Logs in and opens the profile tab; returns MainActivity once the tab shows the user's name. */
    public static Activity profile(String phone, final String nickname) {
        final Activity main = AppRobot.login(phone);
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRobot.visibleTexts(main).contains(nickname);
            }
        });
        drain();
        return main;
    }
}
