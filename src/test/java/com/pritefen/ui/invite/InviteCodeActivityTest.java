/*
 * Checks binding to an inviter from the fill-in-invite-code screen. An unknown code is refused
 * with a toast. A known code opens a dialog naming the inviter, and confirming it closes both
 * screens. A second dialog built from the first one's intent then shows that a user already bound
 * cannot bind again.
 */
package com.pritefen.ui.invite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.utils.ViewUtility;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** A new user fills in an inviter's code and binds to the inviter. */
@RunWith(RobolectricTestRunner.class)
public class InviteCodeActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void unknownCodeIsRefusedAndAKnownOneBindsTheInviter() {
        Activity main = AppRobot.login("13512340006");
        Steps.drain();
        ViewUtility.skipToFillInviteCodeActivity(main);   // the profile tab's "fill in an invite code"
        final Activity invite = Steps.open(InviteCodeActivity.class);
        EditText code = invite.findViewById(R.id.ed_invite_code);
        View confirm = invite.findViewById(R.id.btn_invite_confirm);

        code.setText("NOSUCH9");
        confirm.performClick();
        // Settling lets the refusal arrive before the latest toast is read.
        AppRobot.settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        code.setText("LXM001");
        confirm.performClick();
        final Activity dialog = Steps.open(InviteDialogActivity.class);
        // The dialog must show the name of the code's owner, as sent by the backend.
        assertEquals("林小满", ((TextView) dialog.findViewById(R.id.invite_dialog_name)).getText().toString());
        dialog.findViewById(R.id.invite_dialog_confirm).performClick();
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A successful bind must finish both the dialog and the code screen.
                return dialog.isFinishing() && invite.isFinishing();
            }
        });

        // the code is bound once: a second bind is refused
        Activity again = Robolectric.buildActivity(InviteDialogActivity.class, dialog.getIntent()).setup().get();
        // Reusing the first dialog's intent repeats the same bind for the user, who is now already
        // bound.
        again.findViewById(R.id.invite_dialog_confirm).performClick();
        AppRobot.settle();
        assertEquals("您已填写过邀请码", ShadowToast.getTextOfLatestToast());
    }
}
