/*
 * Tests a live room's chat, reached through a product's seller stories and the conference list,
 * against the test backend. fromConferences hosts the stories fragment in the main activity, waits
 * for room 701, follows 查看全部 to the conference list and taps the room. chat then builds the
 * started ChatActivity with Robolectric and waits for its send button. One test sends a message as
 * one member and reads it as another, together with the product card and the materials. The other
 * test has the seller end the live, after which the room is listed as a replay and has no close
 * control.
 */
package com.pritefen.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.conference.ConferenceActivity;
import com.pritefen.ui.product.ProductPresenter;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.product.productuseless.ProductMaterialFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A live room's chat, from the conference list: its time and product card, its sent message reaches the next member through the backend under its sender's name; its seller ends the live. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ChatActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /**
     * Opens room 701 (家居好物分享会) from the conference list (showing the given status, if any), reached by 全部 on the live brief
     * of its product's seller stories (ProductMaterialFragment, hosted as a tab); returns its chat once shown.
     */
    private static ActivityController<ChatActivity> fromConferences(Activity main, String status) {
        AppRobot.waitFor(() -> !SeekServiceEngine.getInstante().isEmpty());   // the sellers the app loads at its start
        final ProductMaterialFragment stories = ProductMaterialFragment.newInstance("3001");
        // Only the constructor's side effect is wanted: the instance is not kept, so the presenter
        // must hook itself to the fragment for load to reach the backend.
        new ProductPresenter(stories);
        ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().add(R.id.main_fragment, stories).commitNow();
        // load(true) asks for the first page; the wait below polls until the room's title is a
        // shown TextView.
        stories.load(true);
        AppRobot.waitFor(() -> AppRobot.find(stories.getView(), TextView.class).stream().anyMatch(t -> t.isShown() && "家居好物分享会".contentEquals(t.getText())));
        assertEquals("好物研究所", ((TextView) stories.getView().findViewById(R.id.group_name_tv)).getText().toString());
        ((View) AppRobot.findText(stories.getView(), "查看全部").getParent()).performClick();
        final Activity conferences = Steps.open(ConferenceActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(conferences).contains("家居好物分享会"));
        // A null status skips this check; otherwise the list must show that text, such as 进行中
        // before the seller ends the room and 精彩回顾 after.
        assertTrue(status == null || AppRobot.visibleTexts(conferences).contains(status));
        Taps.row(conferences.getWindow().getDecorView(), "家居好物分享会", R.id.conference_layout);
        return chat();
    }

    private static ActivityController<ChatActivity> chat() {
        // Robolectric does not run started activities, so the intent recorded for ChatActivity is
        // used to build and set up the chat by hand.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, Steps.started(ChatActivity.class)).setup();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(chat.get()).contains("发送"));
        return chat;
    }

    @Test
    public void aRoomsChatSendsAMessageThatReachesTheNextMember() {
        ActivityController<ChatActivity> chat = fromConferences(AppRobot.login("13900139000"), null);
        assertTrue(AppRobot.visibleTexts(chat.get()).contains("家居好物分享会"));
        // A member who is not the seller sees no close control.
        assertFalse(chat.get().findViewById(R.id.chat_colose_layout).isShown());
        assertTrue(chat.get().findViewById(R.id.chat_time_layout).isShown() && AppRobot.visibleTexts(chat.get()).contains("¥299.00"));
        AppRobot.find(chat.get().getWindow().getDecorView(), EditText.class).get(0).setText("四件套有几种颜色？");
        AppRobot.findText(chat.get().getWindow().getDecorView(), "发送").performClick();
        AppRobot.settle();
        // Backing out and taking the controller through pause, stop and destroy tears this chat
        // down before the second login opens the same room.
        chat.get().onBackPressed();
        chat.pause().stop().destroy();

        Activity other = fromConferences(AppRobot.login("13700137000"), null).get();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(other).contains("四件套有几种颜色？"));
        // The message is labelled with its sender's name, not the reader's.
        assertTrue(AppRobot.visibleTexts(other).contains("王芳"));
        assertTrue(AppRobot.visibleTexts(other).contains("纯棉四件套 1.8m床"));
        other.findViewById(R.id.chatmerchndiseview).performClick();
        // The product card starts the detail screen for product 3001, the id the stories fragment
        // was built with.
        assertEquals("3001", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));
        other.findViewById(R.id.chat_material_tv).performClick();   // 发布会素材: the room's picture and its product's
        GridView materials = Steps.open(ChatMaterialActivity.class).findViewById(R.id.gridview);
        // The wait passes only once exactly two materials are in the grid.
        AppRobot.waitFor(() -> materials.getCount() == 2);
    }

    @Test
    public void theSellerEndsALiveRoom() {
        Activity main = AppRobot.login("13600136000");
        // 13600136000 is the room's seller, so the room is listed as 进行中 and the close control is
        // shown.
        Activity chat = fromConferences(main, "进行中").get();
        assertTrue(chat.findViewById(R.id.chat_colose_layout).isShown());
        chat.findViewById(R.id.chat_colose_layout).performClick();
        AppRobot.waitFor(chat::isFinishing);
        assertEquals("直播已结束", ShadowToast.getTextOfLatestToast());
        // Reopened from the same main activity, the room is listed as 精彩回顾, and even its seller no
        // longer gets the close control.
        assertFalse(fromConferences(main, "精彩回顾").get().findViewById(R.id.chat_colose_layout).isShown());
    }
}
