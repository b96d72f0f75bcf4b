package com.pritefen.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.common.event.msg.FloatViewLoadSuccessMsg;
import com.pritefen.common.event.msg.PopUpWindowMsg;
import com.pritefen.engine.PopUpWindowEngine;
import com.pritefen.protocol.entity.resp.RespHomeFloatViewEntity;
import com.pritefen.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J08: the home tab's campaign pop-up and floating banner. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HomePopUpActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void campaignPopUpOpensItsProductAndFloatOpensItsPage() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRobot.settle();
        // the backend stand-in configures no campaign: the checks ran and nothing was opened
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View floatImage = main.findViewById(R.id.home_iv_float);
        assertEquals(View.GONE, floatImage.getVisibility());

        RespPopUpWindowCheckEntity reply = new RespPopUpWindowCheckEntity();
        RespPopUpWindowCheckEntity.PopUpWindowCheckEntity campaign = reply.new PopUpWindowCheckEntity();
        campaign.image = "http://127.0.0.1/pop.png";
        campaign.jumpType = 1;
        campaign.path = reply.new Path();
        campaign.path.id = 1002;
        PopUpWindowEngine.getInstance().isShow = false;
        new PopUpWindowMsg(campaign).publish();
        Activity popUp = AppRobot.follow(main);
        assertTrue(popUp instanceof HomePopUpActivity);
        popUp.findViewById(R.id.iv_pop_img).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1002", detail.getStringExtra("key_productg_details_id"));
        assertTrue(popUp.isFinishing());

        RespHomeFloatViewEntity.HomeFloatViewEntity layer = new RespHomeFloatViewEntity.HomeFloatViewEntity();
        layer.image = "http://127.0.0.1/float.png";
        layer.wxUrl = "http://127.0.0.1/web/invite?from=float";
        new FloatViewLoadSuccessMsg(layer).publish();
        assertEquals(View.VISIBLE, floatImage.getVisibility());
        floatImage.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("key_webview_url").startsWith(layer.wxUrl + "&token="));
    }
}
