package com.pritefen.ui.message;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.common.event.EventHub;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.ui.Steps;
import com.pritefen.ui.discount.DiscountManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** J43: the message centre lists a user's messages by tab, marks them read and opens what a message is about. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private static final Boolean[] unread = {null};
    private static final EventHub.Subscriber<PushMsg> dot = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            unread[0] = msg.isNew;
        }
    };

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    /** The user takes the new-user coupons: the backend sends a coupon message; returns once it arrived. */
    public static void receiveCoupons() {
        final boolean[] done = {false};
        MessageCenterUtils.getReceiverCoupon("NEWUSER", 1, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
            @Override
            public void onResponse(RespReceiverCouponEntity result, ResponseStatus status) {
                done[0] = true;
            }
        });
        AppRobot.waitFor(() -> done[0]);
    }

    /** Asks the unread total as the push receivers do and waits for the red dot's answer. */
    public static boolean hasUnread() {
        dot.subsribe();
        unread[0] = null;
        MessageCenterUtils.getReadCount();
        AppRobot.waitFor(() -> unread[0] != null);
        return unread[0];
    }

    @Test
    public void listsTheTabsMessagesMarksThemReadAndOpensTheCoupons() {
        Activity main = Steps.profile("13500430001", "用户0001");
        receiveCoupons();
        AppRobot.waitFor(MessageCenterActivityTest::hasUnread);

        main.findViewById(R.id.my_message_layout).performClick();
        final Activity centre = Steps.open(MessageCenterActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(centre).contains("优惠券已到账"));
        assertTrue(AppRobot.visibleTexts(centre).containsAll(java.util.Arrays.asList("系统通知", "订单消息", "1 张优惠券已放入您的账户")));
        AppRobot.waitFor(() -> !hasUnread());

        View row = AppRobot.findText(centre.getWindow().getDecorView(), "优惠券已到账");
        ListView list = AppRobot.find(centre.getWindow().getDecorView(), ListView.class).get(0);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Steps.started(DiscountManagerActivity.class);
    }
}
