package com.pritefen.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.protocol.entity.HomeSkipEntity;
import com.pritefen.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.utils.BusinessUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J11: a home banner of the subject kind opens the subject page with its products. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ShoppingSubjectActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void subjectBannerOpensSubjectProductsAndShares() {
        Activity main = AppRobot.login("13900139000");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BusinessUtils.homeSkipUtils(new HomeSkipEntity(3, "31"));
        Activity subject = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(subject).contains("居家好物"));
        assertTrue(AppRobot.visibleTexts(subject).containsAll(Arrays.asList("纯棉四件套", "保温杯")));

        RecyclerView list = subject.findViewById(R.id.recyclerView);
        View row = AppRobot.findText(list, "保温杯");
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3002", next.getStringExtra("key_productg_details_id"));

        subject.findViewById(R.id.fl_share_shopping_subject).performClick();
        Dialog share = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectorInviteShareDialog ? ShadowDialog.getLatestDialog() : null);
        share.findViewById(R.id.share_wechat_layout).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }
}
