package com.pritefen.engine.push;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The backend's message about a new order is pushed to the device: a notification and the red dot; its tap reads it and opens the order. A product push opens its product. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class JPushReceiverTest {

    @BeforeClass
    public static void backend() {
        // startBackend checks whether a server already exists, so classes sharing the sandbox
        // reuse one backend.
        AppRobot.startBackend();
    }

    @Test
    public void anOrdersMessageIsPushedAndItsNotificationOpensTheOrder() throws PendingIntent.CanceledException {
        // Returns MainActivity, whose header holds the red dot checked below.
        Activity main = Steps.profile("13700137000", "陈晨");
        Activity order = Steps.vipOrder(main);
        // Submitting the order makes the backend push the "订单待支付" message.
        AppRobot.findText(order.getWindow().getDecorView(), "提交订单").performClick();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returning null from orElse keeps waitFor polling until a notification with this title
        // has been posted.
        Notification shown = AppRobot.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "订单待支付".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null));
        AppRobot.waitFor(() -> main.findViewById(R.id.common_head_right_dot).isShown());
        // Without this drain, an OrderDetailsActivity started earlier could be taken for the one
        // the tap opens.
        Steps.drain();
        shown.contentIntent.send();
        Intent opened = Steps.started(OrderDetailsActivity.class);
        // The intent is started from a notification, outside any activity's task, so
        // FLAG_ACTIVITY_NEW_TASK must be set.
        assertNotEquals(0, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        String text = shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text must name the opened order's own id followed by the VIP price, for example
        // "<id> 已提交，待支付 ¥199.00".
        assertTrue(text, text.contains(opened.getStringExtra("key_order_id") + " 已提交，待支付 ¥199.00"));
        // Opening the message marks it read, so the dot hides.
        AppRobot.waitFor(() -> !main.findViewById(R.id.common_head_right_dot).isShown());

        // a product push (from the push console) with a spec id the product doesn't have: its product opens at its first spec
        JPushInterface.deliver(main, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "咖啡豆上新")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageId\":\"9\",\"contentType\":9,\"title\":\"新品推荐\",\"content\":\"咖啡豆上新\",\"platformData\":{\"merchandiseId\":\"1002\",\"merchtypeid\":\"0\"}}"));
        // Matches the title carried in the extras JSON, not the message body.
        Notification product = AppRobot.waitFor(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "新品推荐".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null));
        Steps.drain();
        product.contentIntent.send();
        Activity detail = Steps.open(ProductDetailThirdActivity.class);
        // All three texts must show together, so the product has loaded.
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).containsAll(java.util.Arrays.asList("云南小粒咖啡豆 500g", "¥68.00", "立即购买")));
    }
}
