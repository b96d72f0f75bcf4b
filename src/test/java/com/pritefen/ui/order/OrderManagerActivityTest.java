package com.pritefen.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.pritefen.AppRobot;
import com.pritefen.R;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.ui.Steps;
import com.pritefen.ui.Taps;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** My orders — confirm receipt of a shipped order; an unpaid one: its detail, a cancelled WeChat payment, WeChat's success page (下单成功) leading to its detail, cancelling it; a paid one not yet shipped cancelled with its refund. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderManagerActivityTest {
    @BeforeClass
    public static void backend() {
        AppRobot.startBackend();
    }

    private static Activity orders(Activity main, String tab, String shows) {
        Activity orders = Taps.orders(main, tab);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(orders).contains(shows));
        return orders;
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        Activity main = AppRobot.login("13800138000");
        Activity orders = orders(main, "待收货", "确认收货");
        assertTrue(AppRobot.visibleTexts(orders).contains("¥150.00"));
        AppRobot.findText(orders.getWindow().getDecorView(), "确认收货").performClick();
        AppRobot.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认收货").performClick();
        Activity done = AppRobot.follow(orders);
        assertEquals(OrderAffirmActivity.class, done.getClass());
        View banner = done.findViewById(R.id.ivBg);                          // the share banner the user page's evaluationResult pictures
        assertTrue(banner.isShown());
        banner.performClick();
        Activity share = AppRobot.follow(done);
        assertEquals(WebViewActivity.class, share.getClass());
        assertEquals(ConstantsURL.WEB_SHARE, share.getIntent().getStringExtra("key_webview_url"));
        orders(main, "待评价", "2024-05-20 20:15:00");
    }

    @Test
    public void anOrderLeftUnpaidShowsItsAddressSurvivesACancelledWeChatPaymentAndCanBeCancelled() throws Exception {
        Activity main = AppRobot.login("13700137000");
        Activity order = Steps.buyNow(Steps.product(main, "2002"), 2, "120.00");   // 130.00 less the 10.00 full reduction
        AppRobot.waitFor(() -> AppRobot.visibleTexts(order).containsAll(Arrays.asList("满减优惠", "-¥10.00", "¥120.00")));
        AppRobot.findText(order.getWindow().getDecorView(), "微信支付").performClick();   // no WeChat here: the order stays unpaid
        Activity orders = orders(main, "待付款", "去支付");
        AppRobot.findText(orders.getWindow().getDecorView(), "去支付").performClick();
        Activity detail = AppRobot.follow(orders);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("漕溪北路1号") && AppRobot.visibleTexts(detail).contains("微信支付"));   // the detail loaded
        assertTrue(AppRobot.visibleTexts(detail).toString(), AppRobot.visibleTexts(detail).containsAll(Arrays.asList("家", "上海市", "徐汇区", "陈晨", "漕溪北路1号", "120.00")));
        AppRobot.findText(detail.getWindow().getDecorView(), "微信支付").performClick();
        AppRobot.settle();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Steps.wechatAnswers(cancelled, WXPayEntryActivity.class);
        View retain = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRobot.findText(retain, "您尚未完成支付,喜欢的商品可能被抢空哦");
        AppRobot.findText(retain, "暂不支付").performClick();
        assertTrue(detail.isFinishing());

        orders = orders(main, "待付款", "去支付");
        AppRobot.findText(orders.getWindow().getDecorView(), "去支付").performClick();
        Activity again = AppRobot.follow(orders);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(again).contains("微信支付"));
        AppRobot.findText(again.getWindow().getDecorView(), "微信支付").performClick();
        AppRobot.settle();
        PayResp ok = new PayResp();                                              // WeChat's success; the stand-in keeps the order unpaid
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        Steps.wechatAnswers(ok, WXPayEntryActivity.class);
        Activity done = AppRobot.follow(again);                                  // 下单成功: its one pair of buttons
        assertEquals(OrderSucceedActivity.class, done.getClass());
        Steps.drain();                                                           // the detail 暂不支付 closed isn't destroyed here, so it opened one too
        AppRobot.waitFor(() -> AppRobot.visibleTexts(done).contains("分享给好友，一起享好物"));   // its list header is laid out
        assertEquals(1, AppRobot.visibleTexts(done).stream().filter("查看订单"::equals).count());
        assertEquals(1, AppRobot.visibleTexts(done).stream().filter("返回首页"::equals).count());
        AppRobot.findText(done.getWindow().getDecorView(), "查看订单").performClick();
        Activity shown = AppRobot.follow(done);
        assertEquals(OrderDetailsActivity.class, shown.getClass());
        assertEquals(again.getIntent().getStringExtra("key_order_id"), shown.getIntent().getStringExtra("key_order_id"));
        cancel(shown);
        orders(main, "全部订单", "已取消");
        Taps.rightsTab(main);   // a cancelled order counts on the rights tab's pages as no order
        AppRobot.findText(main.getWindow().getDecorView(), "当日订单").performClick();
        WebView web = AppRobot.find(AppRobot.follow(main).getWindow().getDecorView(), WebView.class).get(0);
        String day = Steps.page(shadowOf(web).getLastLoadedUrl());
        assertTrue(day, day.contains("<p>陈晨和团队今日的订单共 0 单，已支付金额 ¥0.00</p><table></table>"));

        Activity paid = Taps.order(main, "待发货", "2024-06-05 11:00:00");   // 50101 paid, not shipped: it too is cancelled, its payment goes back
        AppRobot.waitFor(() -> AppRobot.visibleTexts(paid).contains("订单未发货，可取消订单"));
        assertTrue(AppRobot.visibleTexts(paid).contains("未发货"));
        cancel(paid);
        AppRobot.findText(paid.getWindow().getDecorView(), "退款详情").performClick();
        Activity refund = AppRobot.follow(paid);
        assertTrue(AppRobot.visibleTexts(refund).toString(), AppRobot.visibleTexts(refund).containsAll(Arrays.asList("退款金额：¥79.00", "退款账户：微信支付账户", "退款说明：原路退回微信支付")));   // back the way it was paid
    }

    /** Cancels the order its detail shows with the first reason; returns once the detail says so. */
    private static void cancel(Activity detail) {
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("取消订单"));
        AppRobot.findText(detail.getWindow().getDecorView(), "取消订单").performClick();
        AlertDialog reasons = AppRobot.waitFor(() -> {                        // the reasons list, not an earlier dialog
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && d.getListView() != null ? d : null;
        });
        shadowOf(reasons).clickOnItem(0);
        AppRobot.waitFor(() -> AppRobot.visibleTexts(detail).contains("订单已取消"));
    }
}
