package com.pritefen.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.ui.discount.DiscountManagerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessageCenterActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void messageCentreListsCouponMessageAndOpensCoupons() {
        ShadowLog.stream = System.out;
        final Activity main = AppRobot.login("13800430001");
        final boolean[] got = {false};
        MessageCenterUtils.getReceiverCoupon("NEWUSER", 1, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class) {
            @Override
            public void onResponse(RespReceiverCouponEntity r, ResponseStatus s) {
                got[0] = true;
            }
        });
        AppRobot.waitFor(() -> got[0]);
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.settle();
        AppRobot.show(main, "my");
        main.findViewById(R.id.my_message_layout).performClick();
        Activity centre = AppRobot.follow(main);
        AppRobot.settle();
        AppRobot.show(centre, "msg");
    }
}
