/*
 * Opens the invite-code page from the rights tab, waits for the user's code to load, taps copy and
 * reads the system clipboard back.
 */
package com.pritefen.ui.invite;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Taps;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** My invite code page, reached from the rights tab; copying puts the code in a shareable text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InviteCodePageActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void showsAndCopiesMyInviteCode() {
        Activity main = Taps.rightsTab("13800138000");
        main.findViewById(R.id.rights_fragment_invite_code).performClick();
        final Activity page = AppRobot.follow(main);
        AppRobot.waitFor((Callable<Boolean>) () -> AppRobot.visibleTexts(page).contains("LXM001"));
        page.findViewById(R.id.share_copy_layout).performClick();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read from the first item of the primary clip; if nothing was copied
        // the clip is null and the test fails here.
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied.contains("LXM001"));
        // The copy must end with the page's last tip, so the shared text carries the rules after
        // the code.
        assertTrue(copied.endsWith(((TextView) page.findViewById(R.id.tv_invite_tip3)).getText().toString()));   // the page's last rule
    }
}
