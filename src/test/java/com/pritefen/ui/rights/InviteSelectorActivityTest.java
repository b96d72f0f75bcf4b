/*
 * Robolectric tests follow the three routes to the invite card, all logged in as one member
 * against a backend started once for the class. Two routes begin in a WebView: the test hands a
 * link's URL straight to the page's WebViewClient, as a tap would. The level page's link opens
 * InviteSelectorActivity, whose save button is checked by its toast. The poster's 立即邀请 and the
 * gift-pack page's link open an InviteSelectorDialog showing the user's name and a QR image.
 * Storage permissions are granted first in every test, since saving and sharing write pictures.
 */
package com.pritefen.ui.rights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.facebook.drawee.view.SimpleDraweeView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.Steps;
import com.pritefen.ui.inviteselector.InviteSelectorDialog;
import com.pritefen.ui.inviteselector.InviteSelectorPosterActivity;
import com.pritefen.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.ui.web.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * An H5 page's "invite others" link opens the invite card, which is saved to share; the gift-pack poster's
 * 立即邀请 and the gift-pack page's invite link bring the share card with the user and the QR code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class InviteSelectorActivityTest {

    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    @Test
    public void pageLinkOpensInviteCardToShareAndSave() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppRobot.login("13800138000");
        // The backend's base URL comes from a system property and ends with a slash, because paths
        // are appended straight to it.
        String base = System.getProperty("pritefen.backend");
        WebViewActivity.gotoActivity(main, base + "web/hao/level.html", "邀请好友");
        Activity web = AppRobot.follow(main);
        WebView page = AppRobot.find(web.getWindow().getDecorView(), WebView.class).get(0);
        // shouldOverrideUrlLoading receives the URL Steps.link finds behind the link's text, and
        // the web screen reacts by starting the next activity.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Steps.link(page, "邀请好友"));

        Activity card = AppRobot.follow(web);
        assertEquals(InviteSelectorActivity.class, card.getClass());
        // The card screen receives the invite page's URL in key_url, with a query string attached
        // after invite.html.
        assertTrue(card.getIntent().getStringExtra("key_url").startsWith(base + "web/hao/invite.html?"));   // the served page
        List<String> texts = AppRobot.visibleTexts(card);
        assertTrue(texts.toString(), texts.contains("林小满") && texts.contains("邀请人ID：10001"));
        card.findViewById(R.id.invite_poster_save).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void posterInviteShowsTheUsersShareCardThatGoesOnToWeChat() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppRobot.login("13800138000");
        InviteSelectorPosterActivity.gotoActivity(main);
        final Activity poster = AppRobot.follow(main);
        // The click runs inside the wait, so it repeats on each poll until the newest dialog is an
        // InviteSelectorDialog.
        Dialog card = AppRobot.waitFor(() -> {                                 // 立即邀请 answers once the user's QR code has come
            poster.findViewById(R.id.tv_invite).performClick();
            return ShadowDialog.getLatestDialog() instanceof InviteSelectorDialog ? ShadowDialog.getLatestDialog() : null;
        });
        AppRobot.findText(card.getWindow().getDecorView(), "林小满");
        // A non-null controller means an image was set on the QR view.
        assertNotNull(((SimpleDraweeView) card.findViewById(R.id.iv_qrcode)).getController());
        card.findViewById(R.id.share_wechat_layout).performClick();
        // WeChat is not installed in the test environment, so the WeChat tile ends in this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftPackPageLinkGivesTheWebScreensInviteItsShareCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = AppRobot.login("13800138000");
        InviteSelectorWebActivity.gotoActivity(main, System.getProperty("pritefen.backend") + "web/hao/giftpack.html?from=app");
        Activity web = AppRobot.follow(main);
        WebView page = AppRobot.find(web.getWindow().getDecorView(), WebView.class).get(0);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Steps.link(page, "邀请好友领礼包"));
        Dialog card = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InviteSelectorDialog ? ShadowDialog.getLatestDialog() : null);
        // Dismissing the dialog first lets the next assertion show that tv_invite brings back this
        // same dialog object instead of a new one.
        card.dismiss();
        web.findViewById(R.id.tv_invite).performClick();
        assertTrue(card.isShowing());
        AppRobot.findText(card.getWindow().getDecorView(), "林小满");
        assertNotNull(((SimpleDraweeView) card.findViewById(R.id.iv_qrcode)).getController());
    }
}
