package com.pritefen.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqChatroomStartupEntity;
import com.pritefen.protocol.entity.resp.RespChatroomEntity;
import com.pritefen.ui.MainActivity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.conference.ConferenceActivity;
import com.pritefen.ui.loading.SplashScreenActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J53: a live room's link opens its chat, where a sent message is kept for everyone; its seller ends the live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** Opens room 701 (家居好物分享会) from the conference list; returns its chat once shown. */
    private static Activity fromConferences(Activity main) {
        ConferenceActivity.gotoActivity(main);
        final Activity conferences = Steps.open(ConferenceActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(conferences).contains("家居好物分享会"));
        Taps.row(conferences.getWindow().getDecorView(), "家居好物分享会", R.id.conference_layout);
        return chat();
    }

    private static Activity chat() {
        final Activity chat = Steps.open(ChatActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(chat).contains("发送"));
        return chat;
    }

    @Test
    public void aRoomLinkOpensItsChatWhereASentMessageIsKept() {
        AppRobot.login("13900139000");
        Steps.drain();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashScreenActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("pritefen://live?id=701"))).setup();
        Steps.open(MainActivity.class);
        Activity chat = chat();
        assertTrue(AppRobot.visibleTexts(chat).contains("家居好物分享会"));
        assertFalse(chat.findViewById(R.id.chat_colose_layout).isShown());
        AppRobot.find(chat.getWindow().getDecorView(), EditText.class).get(0).setText("四件套有几种颜色？");
        AppRobot.findText(chat.getWindow().getDecorView(), "发送").performClick();
        final Activity sent = chat;
        AppRobot.waitFor(() -> AppRobot.visibleTexts(sent).contains("四件套有几种颜色？"));
        chat.finish();

        Activity other = fromConferences(AppRobot.login("13700137000"));
        AppRobot.waitFor(() -> AppRobot.visibleTexts(other).contains("四件套有几种颜色？"));
    }

    @Test
    public void theSellerEndsALiveRoom() {
        Activity main = AppRobot.login("13600136000");
        final boolean[] live = {false};
        RequestHandler.chatroomStartup(new ReqChatroomStartupEntity("701"), new HttpTaskListener<RespChatroomEntity>(RespChatroomEntity.class) {
            @Override
            public void onResponse(RespChatroomEntity result, ResponseStatus status) {
                live[0] = ResponseStatus.isSucceed(status);
            }
        }, null);
        AppRobot.waitFor(() -> live[0]);
        Activity chat = fromConferences(main);
        assertTrue(chat.findViewById(R.id.chat_colose_layout).isShown());
        chat.findViewById(R.id.chat_colose_layout).performClick();
        AppRobot.waitFor(chat::isFinishing);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(fromConferences(main).findViewById(R.id.chat_colose_layout).isShown());
    }
}
