/*
 * Tests the app's in-app web pages against the backend. It checks that the login agreement and the
 * help entry load the urls built from Constants.HTTP_CONNETION_AREA. Links are fed straight to
 * each page's WebViewClient: coupon links grant or refuse coupons, a campaign link opens a
 * seller's page, and links to another host go to the browser instead of loading inside. Other
 * tests check an empty url, invite share links and an APK download from another host, and that no
 * loading dialog is left showing. The helper web returns the first WebView under a screen's decor
 * view.
 */
package com.pritefen.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.engine.SeekServiceEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.ui.Steps;
import com.pritefen.ui.seek.SeekActivity;
import com.pritefen.ui.seek.SeekFriendUserInfoActivity;
import com.pritefen.ui.verification.VerficationActivity;
import com.pritefen.ui.withdrawdeposit.WithdrawProtocolActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** In-app web pages — the agreement and help pages the backend's config names, and page links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class WebViewActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static WebView web(Activity activity) {
        // Returns the first WebView found under the decor view; each screen here holds the page in
        // one.
        return AppRobot.find(activity.getWindow().getDecorView(), WebView.class).get(0);
    }

    @Test
    public void loginAgreementOpensConfiguredTermsPage() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_agreement_tv).performClick();
        Activity page = AppRobot.follow(login);
        assertTrue(AppRobot.visibleTexts(page).contains("用户协议"));
        // getLastLoadedUrl is the url the WebView was last asked to load, so the terms page comes
        // from the configured area.
        assertEquals(Constants.HTTP_CONNETION_AREA + "web/hao/terms.html", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void helpPageOffersCounsellorAndItsCouponLinkReceivesCoupon() throws Exception {
        Activity main = AppRobot.login("13500135054");
        // a user without an inviter is first offered the invite-code screen
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.main_my_linear).performClick();
        // The wait returns the help row once it is found, and the tap follows.
        AppRobot.waitFor(() -> main.<View>findViewById(R.id.my_custom_service_layout)).performClick();
        Activity help = AppRobot.follow(main);
        assertTrue(AppRobot.visibleTexts(help).containsAll(java.util.Arrays.asList("帮助中心", "我的顾问")));
        WebView web = web(help);
        assertEquals(Constants.HTTP_CONNETION_AREA + "web/hao/help.html", shadowOf(web).getLastLoadedUrl());

        // Each link is handed to the page's WebViewClient as a tap on it would be. The new-user
        // coupon is granted, and the ended anniversary coupon is refused as not existing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Steps.link(web, "领取新人券"));
        AppRobot.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Steps.link(web, "领取周年庆券（活动已结束）"));
        AppRobot.waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inviteLinkWithoutPathLeavesNoLoadingDialog() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_agreement_tv).performClick();
        WebView web = web(AppRobot.follow(login));
        // An invite share link with no path query. The loading dialog shown for it must not be
        // left up.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yhdx://share/invertOthers");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageWithoutUrlSaysSoAndCloses() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        // An empty url is refused at start: a toast is shown and the page finishes.
        WebViewActivity.gotoActivity(login, "", "帮助中心");
        Activity page = AppRobot.follow(login);
        assertEquals("url为空", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void campaignPageLinkOpensTheSellersPage() throws Exception {
        Activity main = AppRobot.login("13800138000");
        AppRobot.waitFor(() -> !SeekServiceEngine.getInstante().isEmpty());   // a member's app knows the sellers from its start
        View floatImage = main.findViewById(R.id.home_iv_float);
        AppRobot.waitFor(() -> floatImage.getVisibility() == View.VISIBLE);
        floatImage.performClick();
        WebView web = web(Steps.open(WebViewActivity.class));
        // The campaign page's seller link opens that seller's profile screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Steps.link(web, "逛逛好物研究所"));
        Activity seller = Steps.open(SeekFriendUserInfoActivity.class);
        assertTrue(AppRobot.visibleTexts(seller).contains("好物研究所"));
        AppRobot.waitFor(() -> seller.findViewById(R.id.ivBanner) != null && seller.findViewById(R.id.ivBanner).hasOnClickListeners());   // the header, once the profile came
        seller.findViewById(R.id.ivBanner).performClick();                     // the seller page's banner: the community feed
        Steps.started(SeekActivity.class);
    }

    @Test
    public void protocolPageLinkToAnotherSiteOpensInTheBrowser() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        String terms = Constants.HTTP_CONNETION_AREA + "web/hao/terms.html";
        WithdrawProtocolActivity.gotoActivity(login, terms);
        WebView web = web(Steps.open(WithdrawProtocolActivity.class));
        // A link to another host is not loaded in the WebView, so the last loaded url stays the
        // terms page. Instead, an ACTION_VIEW intent carries the link to the browser.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/today.html");
        assertEquals(terms, shadowOf(web).getLastLoadedUrl());
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/today.html", browser.getDataString());
    }

    @Test
    public void pageLinkToAnotherSiteOpensInTheBrowser() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_agreement_tv).performClick();
        WebView web = web(AppRobot.follow(login));
        // The same rule on the page opened from the login agreement.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/today.html");
        assertEquals(Constants.HTTP_CONNETION_AREA + "web/hao/terms.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://news.example/today.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void commonPageLinkToAnotherSiteOpensInTheBrowser() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        String help = Constants.HTTP_CONNETION_AREA + "web/hao/help.html";
        CommonWebViewActivity.gotoActivity(login, help);
        WebView web = web(Steps.open(CommonWebViewActivity.class));
        // The same rule on the common web page opened with the help url.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example/today.html");
        assertEquals(help, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://news.example/today.html", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void inviteLinkToAnotherSiteIsNotSharedWithTheToken() throws Exception {
        Activity main = AppRobot.login("13800138000");
        WebViewActivity.gotoActivity(main, Constants.HTTP_CONNETION_AREA + "web/hao/level.html", "邀请好友");
        WebView web = web(AppRobot.follow(main));
        // Clears intents started so far, so the null below speaks only of the share link.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The path query is percent-encoded and names a page on another host. No share screen
        // starts for it while a member is logged in.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "yhdx://share/invertOthers?path=https%3A%2F%2Fnews.example%2Finvite.html");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void updatePackageFromAnotherSiteIsNotInstalled() {
        // Storage permissions are granted first, so any refusal below comes from the download's
        // url rather than missing permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        login.findViewById(R.id.login_agreement_tv).performClick();
        WebView web = web(AppRobot.follow(login));
        // Calls onDownloadStart as the WebView would for an APK, with an empty user agent and
        // disposition and a size of 1024. No download service starts for it.
        shadowOf(web).getDownloadListener().onDownloadStart("https://news.example/yhdx.apk", "", "", "application/vnd.android.package-archive", 1024);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void protocolPageLinkLeavesNoLoadingDialog() {
        Activity login = Robolectric.buildActivity(VerficationActivity.class).setup().get();
        WithdrawProtocolActivity.gotoActivity(login, Constants.HTTP_CONNETION_AREA + "web/hao/terms.html");
        WebView web = web(Steps.open(WithdrawProtocolActivity.class));
        // A link within the configured area loads in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, Constants.HTTP_CONNETION_AREA + "web/hao/help.html");
        // Idling the main looper runs the posted load work before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Constants.HTTP_CONNETION_AREA + "web/hao/help.html", shadowOf(web).getLastLoadedUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
