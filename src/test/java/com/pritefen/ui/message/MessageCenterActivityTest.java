/*
 * Checks that a new member binding an invite code produces a message for the inviter. The new
 * account binds the inviter's code first. The inviter's profile tab must then show the unread dot,
 * and the message centre must list the message among its groups. Tapping the message must start
 * the team screen. When the profile tab is shown again, the dot must be hidden, which shows the
 * message was marked read.
 */
package com.pritefen.ui.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.rights.MyTeamManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A new member's invite code gives the inviter a message: the red dot, the tab's list, read once opened. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void anInviteCodeBoundByANewMemberReachesTheInvitersMessageCentre() {
        // Done as the new member before the inviter logs in, so the message already exists when
        // the inviter's profile loads.
        Steps.bindInviteCode(Steps.profile("13500430001", "用户0001"), "LXM001");

        Activity main = Steps.profile("13800138000", "林小满");
        AppRobot.waitFor(() -> main.findViewById(R.id.common_head_right_dot).isShown());
        main.findViewById(R.id.my_message_layout).performClick();
        Activity centre = Steps.open(MessageCenterActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(centre).contains("新成员加入"));
        assertTrue(AppRobot.visibleTexts(centre).containsAll(Arrays.asList("系统通知", "订单消息", "用户0001 填写了您的邀请码")));
        TextView row = AppRobot.findText(centre.getWindow().getDecorView(), "新成员加入");
        // The row's own position and id are passed to performItemClick, so the list's item
        // listener runs as on a real tap.
        ListView list = AppRobot.find(centre.getWindow().getDecorView(), ListView.class).get(0);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Steps.started(MyTeamManagerActivity.class);

        // shown again, the profile tab asks for the unread count: the message was marked read
        centre.finish();
        main.findViewById(R.id.main_homepage_linear).performClick();
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.settle();
        // Checked only after settling, so the unread-count reply has arrived.
        assertFalse(main.findViewById(R.id.common_head_right_dot).isShown());
    }
}
