package com.pritefen.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pritefen.AppConfig;
import com.pritefen.AppContext;
import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.ui.binding.RecommendPostActivity;
import com.pritefen.ui.invite.InviteCodeActivity;
import com.pritefen.ui.invite.InviteDialogActivity;
import com.pritefen.ui.order.BuyVIPActivity;
import com.pritefen.ui.order.OrderActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.seek.PublishProductActivity;
import com.pritefen.ui.seek.SeekPublishActivity;
import com.pritefen.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.view.SelectCountView;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps the account and profile tests share: waiting for one screen among all those started,
 * asking for an SMS code on a VerificationToolBar, picking a picture, opening the profile tab; and the
 * steps of one job that a later job starts from (an invite code bound, an application sent, a post
 * published, a VIP order placed), each checked by its own job's test.
 */
public final class Steps {
    private Steps() {
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
        }
    }

    /** Waits until an activity of this class is started (others started meanwhile are skipped). */
    public static Intent started(final Class<? extends Activity> cls) {
        return AppRobot.waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                        return i;
                    }
                }
                return null;
            }
        });
    }

    /**
     * Waits for the start of an activity of this class and creates it as the system would. Opens
     * ButterKnife's click guard first: it is static and shut by a click until the main looper runs,
     * so a test that ended right after a click would leave it shut for the next.
     */
    public static <A extends Activity> A open(Class<A> cls) {
        Intent intent = started(cls);
        try {
            Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            guard.setAccessible(true);
            guard.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Types the phone into a VerificationToolBar, asks for a code and types the code the backend sent. */
    public static void enterPhoneAndCode(View bar, final String phone) {
        List<EditText> edits = AppRobot.find(bar, EditText.class);
        List<TextView> texts = AppRobot.find(bar, TextView.class);
        TextView getCode = texts.get(texts.size() - 1);
        if (!getCode.isEnabled()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));   // it counts down a minute after a code
        }
        edits.get(0).setText(phone);
        final String before = AppRobot.smsCode(phone);
        getCode.performClick();
        edits.get(1).setText(AppRobot.waitFor(new Callable<String>() {
            @Override
            public String call() {
                String code = AppRobot.smsCode(phone);
                return code != null && !code.equals(before) ? code : null;
            }
        }));
    }

    /** Picks a picture in the picker the caller opened, as the gallery would, and hands the pick back. */
    public static void pickPicture(Activity caller) throws IOException {
        final Activity picker = open(PictureSelectorActivity.class);
        File photo = new File(picker.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n'});
        }
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return picker.isFinishing();
            }
        });
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until a toast has shown this text. */
    public static void toast(final String text) {
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }

    /** Logs in and opens the profile tab; returns MainActivity once the tab shows the user's name. */
    public static Activity profile(String phone, final String nickname) {
        final Activity main = AppRobot.login(phone);
        main.findViewById(R.id.main_my_linear).performClick();
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppRobot.visibleTexts(main).contains(nickname);
            }
        });
        drain();
        return main;
    }

    /**
     * Plays WeChat's part: starts the app's callback page (wxapi) with the Intent WeChat sends back, the SDK's answer
     * in the SDK's own message format from WeChat's package, and returns the page once created.
     */
    public static <A extends Activity> A wechatAnswers(BaseResp resp, Class<A> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + AppConfig.APP_ID_WX;
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
        return open(entry);
    }

    /** Opens the product's screen and waits for its buy buttons. */
    public static Activity product(Activity main, String id) {
        ProductDetailThirdActivity.gotoActivity(main, id);
        final Activity product = AppRobot.follow(main);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(product).contains("立即购买"));
        return product;
    }

    /** Puts this spec in the cart through the product's spec dialog, its count raised this many times (the dialog keeps the last count). */
    public static void addToCart(Activity product, final String spec, int more) {
        AppRobot.waitFor(() -> AppRobot.visibleTexts(product).contains("加入购物车"));
        AppRobot.findText(product.getWindow().getDecorView(), "加入购物车").performClick();
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        View decor = dialog.getWindow().getDecorView();
        AppRobot.waitFor(() -> AppRobot.find(decor, TextView.class).stream().anyMatch(t -> t.isShown() && spec.contentEquals(t.getText())));
        ((View) AppRobot.findText(decor, spec).getParent()).performClick();
        for (int i = 0; i < more; i++) AppRobot.find(decor, SelectCountView.class).get(0).getChildAt(2).performClick();
        decor.findViewById(R.id.tv_go_to_cart).performClick();
        AppRobot.waitFor(() -> !dialog.isShowing());
    }

    /** Buys count of the product's first spec right away through its spec dialog; returns the order screen once it shows this total. */
    public static Activity buyNow(Activity product, int count, final String total) {
        AppRobot.findText(product.getWindow().getDecorView(), "立即购买").performClick();
        Dialog dialog = AppRobot.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShopMultItemDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        View decor = dialog.getWindow().getDecorView();
        for (int i = 0; i < count; i++) AppRobot.find(decor, SelectCountView.class).get(0).getChildAt(2).performClick();
        decor.findViewById(R.id.tv_buy_right_now).performClick();
        final Activity order = AppRobot.follow(product);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("实付款：¥" + total));
        return order;
    }

    /** Binds this invite code from the profile tab's "fill in an invite code"; returns once bound. */
    public static void bindInviteCode(Activity profile, String code) {
        profile.findViewById(R.id.my_fill_invite_codeTV).performClick();
        final Activity invite = open(InviteCodeActivity.class);
        ((EditText) invite.findViewById(R.id.ed_invite_code)).setText(code);
        invite.findViewById(R.id.btn_invite_confirm).performClick();
        open(InviteDialogActivity.class).findViewById(R.id.invite_dialog_confirm).performClick();
        AppRobot.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return invite.isFinishing();
            }
        });
    }

    /** Enters this referral code on the referral screen and fills in and sends the application form it opens; returns the form. */
    public static Activity apply(Activity recommend, String code) {
        ((EditText) recommend.findViewById(R.id.verifytelephone)).setText(code);
        recommend.findViewById(R.id.recommend_apply_btn).performClick();
        Activity post = open(RecommendPostActivity.class);
        int[] inputs = {R.id.recommendpost_name_input, R.id.recommendpost_occupation_input, R.id.recommendpost_city_input,
                R.id.recommendpost_area_select, R.id.recommendpost_community_input, R.id.wechat_edit, R.id.select_edit};
        String[] values = {"李雷", "教师", "北京", "朝阳区", "建外SOHO", "lilei_wx", "想把好物分享给身边的人"};
        for (int i = 0; i < inputs.length; i++) {
            AppRobot.find(post.findViewById(inputs[i]), EditText.class).get(0).setText(values[i]);
        }
        for (int id : new int[]{R.id.recommendpost_sex_select, R.id.recommendpost_wechatgoup_select,
                R.id.recommendpost_market_select, R.id.recommendpost_channel_select}) {
            ((ViewGroup) post.findViewById(id)).getChildAt(1).performClick();
            ShadowLooper.idleMainLooper();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        }
        post.findViewById(R.id.recommendpost_submit_btn).performClick();
        return post;
    }

    /**
     * The logged-in user posts this text with a picture from the publish screen (a member links
     * 云南小粒咖啡豆, a seller may post without); returns once it is published.
     */
    public static void post(String text) {
        final Activity publish = publishScreen(AppContext.getApp().getcurrentActivity());
        ((EditText) publish.findViewById(R.id.publish_content_edit)).setText(text);
        publish.findViewById(R.id.common_head_right_lay).performClick();
        if ("请选择一个商品".equals(ShadowToast.getTextOfLatestToast())) {
            linkCoffee(publish);
            publish.findViewById(R.id.common_head_right_lay).performClick();
        }
        AppRobot.waitFor(publish::isFinishing);
    }

    /** The publish screen with one picture, opened as MainActivity opens it with the album's pick; returns once it shows the picture. */
    public static Activity publishScreen(Activity main) {
        File picture = new File(main.getCacheDir(), "post.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        SeekPublishActivity.gotoActivity(main, new ArrayList<>(Collections.singletonList(picture.getPath())));
        final Activity publish = open(SeekPublishActivity.class);
        AppRobot.waitFor(() -> ((GridView) publish.findViewById(R.id.publish_grid)).getCount() == 2);   // the picture and the add tile
        return publish;
    }

    /** Links 云南小粒咖啡豆 500g to the post through the publish screen's product picker. */
    public static void linkCoffee(Activity publish) {
        publish.findViewById(R.id.publish_product_layout).performClick();
        Intent asked = started(PublishProductActivity.class);
        final Activity pick = Robolectric.buildActivity(PublishProductActivity.class, asked).setup().get();
        AppRobot.waitFor(() -> AppRobot.visibleTexts(pick).contains("云南小粒咖啡豆 500g"));
        Taps.row(pick.getWindow().getDecorView(), "云南小粒咖啡豆 500g", R.id.layout);
        shadowOf(publish).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    /** Renews the VIP membership with its agreement accepted; returns the order screen once it shows the total. */
    public static Activity vipOrder(Activity main) {
        BuyVIPActivity.gotoActivity(main);
        final Activity vip = open(BuyVIPActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(vip).contains("199.00"));
        vip.findViewById(R.id.ivSelect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        vip.findViewById(R.id.ll_buy).performClick();
        final Activity order = open(OrderActivity.class);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).contains("合计：¥199.00"));
        return order;
    }

    /** The text a served address answers. */
    public static String page(String url) throws java.io.IOException {
        try (Scanner in = new Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** The served page's link worded label, as a tap on it hands the WebViewClient. */
    public static String link(WebView web, String label) throws Exception {
        URI page = URI.create(shadowOf(web).getLastLoadedUrl());
        String html = page(page.toString());
        Matcher a = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(label) + "</a>").matcher(html);
        assertTrue(page + " holds no link " + label, a.find());
        return page.resolve(a.group(1)).toString();
    }
}
