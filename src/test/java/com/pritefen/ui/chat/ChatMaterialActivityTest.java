/*
 * Checks that a destroyed material screen no longer reacts to a forward-refresh event. The screen
 * is built for room 701 from chat and taken through its full lifecycle to destroyed. Then a
 * TransmitRefreshMsg is published, and no dialog shown afterwards may belong to that screen.
 */
package com.pritefen.ui.chat;

import static org.junit.Assert.assertNotSame;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;

import com.pritefen.AppRobot;
import com.pritefen.common.event.msg.TransmitRefreshMsg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A live room's material screen, once closed, takes no part in a later forward. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatMaterialActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void closedScreenOpensNoShareTipsOnALaterForward() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatMaterialActivity.class)
                .putExtra("key_type", ChatMaterialActivity.FORM_CHAT).putExtra("key_id", "701");
        ActivityController<ChatMaterialActivity> screen = Robolectric.buildActivity(ChatMaterialActivity.class, intent).setup();
        // Because the screen is destroyed first, any dialog tied to it could only come from a
        // listener still registered after destroy.
        screen.pause().stop().destroy();
        new TransmitRefreshMsg(true).publish();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity that opened it, so its base context identifies
            // that screen.
            assertNotSame(screen.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
        }
    }
}
