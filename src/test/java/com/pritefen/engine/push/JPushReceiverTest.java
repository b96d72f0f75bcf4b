package com.pritefen.engine.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.pritefen.AppRobot;
import com.pritefen.ui.Steps;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.message.MessageCenterActivityTest;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.tasktimelimit.TaskTimeLimitActivity;
import com.pritefen.ui.verification.VerficationActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J43: a push reaches the app's receivers, shows a notification, and its tap reports it read and opens the screen the push router picks. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void aPushedMessageShowsANotificationWhoseTapMarksItReadAndOpensTheCoupons() throws PendingIntent.CanceledException {
        AppRobot.login("13500430002");
        MessageCenterActivityTest.receiveCoupons();
        Context app = RuntimeEnvironment.getApplication();
        JPushInterface.deliver(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA,
                "{\"messageId\":\"1\",\"contentType\":1,\"title\":\"优惠券已到账\",\"content\":\"1 张优惠券已放入您的账户\"}"));
        Notification shown = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("优惠券已到账".equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                shown = n;
            }
        }
        Steps.drain();
        shown.contentIntent.send();
        Intent opened = Steps.started(DiscountManagerActivity.class);
        assertNotEquals(0, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        AppRobot.waitFor(() -> !MessageCenterActivityTest.hasUnread());
    }

    @Test
    public void theRouterSendsALoggedOutUserToLoginAndOpensOrdersTasksAndLinkedProducts() {
        JPushNotificationEngine.gotoApp("{\"messageId\":\"9\",\"contentType\":1}");
        Steps.started(VerficationActivity.class);

        AppRobot.login("13800138000");
        Steps.drain();
        JPushNotificationEngine.gotoApp("{\"messageId\":\"0\",\"contentType\":2,\"platformData\":{\"orderId\":\"50001\"}}");
        assertEquals("50001", Steps.started(OrderDetailsActivity.class).getStringExtra("key_order_id"));
        JPushNotificationEngine.gotoApp("{\"messageId\":\"0\",\"contentType\":8}");
        Steps.started(TaskTimeLimitActivity.class);
        JPushNotificationEngine.gotoApp("{\"messageId\":\"0\",\"contentType\":5,\"platformData\":{\"jumptype\":1},"
                + "\"platformUrl\":\"https://h5.example/#/merchandise/detail?merchandiseid=1002&merchtypeid=100201\"}");
        assertEquals("1002", Steps.started(ProductDetailThirdActivity.class).getStringExtra("key_productg_details_id"));
    }
}
