/*
 * Static helpers behind message-center and push clicks. They fetch and report read counts, route a
 * message or pop-up by numeric type to the matching screen, and recognise H5 links by fixed URL
 * fragments. Every start goes through context(), which picks the current activity for in-app
 * clicks and the application otherwise. start() adds FLAG_ACTIVITY_NEW_TASK whenever the context
 * is not an activity. Product links are parsed out of the URL and opened natively, and other links
 * open in WebViewActivity with the same title.
 */
package com.pritefen.ui.message;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pritefen.AppContext;
import com.pritefen.common.event.msg.PushMsg;
import com.pritefen.engine.DataStatisticsEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.enviroment.ConstantsURL;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqGetMessageCountEntity;
import com.pritefen.protocol.entity.reqeust.ReqReceiverCouponEntity;
import com.pritefen.protocol.entity.reqeust.ReqReportReadEntity;
import com.pritefen.protocol.entity.resp.MessageCenterExtraData;
import com.pritefen.protocol.entity.resp.RespGetMessageCountEntity;
import com.pritefen.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.protocol.entity.resp.RespReportMessageReadEntity;
import com.pritefen.ui.discount.DiscountManagerActivity;
import com.pritefen.ui.home.SubjectDetailActivity;
import com.pritefen.ui.order.BuyVIPActivity;
import com.pritefen.ui.order.OrderDetailsActivity;
import com.pritefen.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.ui.rights.MyTeamManagerActivity;
import com.pritefen.ui.task.TaskActivity;
import com.pritefen.ui.tasktimelimit.TaskTimeLimitActivity;
import com.pritefen.ui.wallet.WalletUtils;
import com.pritefen.ui.web.WebViewActivity;
import com.pritefen.utils.YHDXUtils;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

/**
 * 消息中心工具: 未读数, 已读上报, 消息/推送/弹窗的跳转, 以及 H5 链接的识别.
 */
public class MessageCenterUtils {

    //消息类型 (消息中心列表和推送的 contentType)
    private static final int TYPE_COUPON = 1;
    private static final int TYPE_ORDER = 2;
    private static final int TYPE_TEAM = 3;
    private static final int TYPE_WALLET = 4;
    private static final int TYPE_PLATFORM = 5;
    private static final int TYPE_REMIND = 6;
    private static final int TYPE_TASK = 7;
    private static final int TYPE_TASK_LIMIT = 8;
    private static final int TYPE_PRODUCT = 9;

    //弹窗等的跳转类型
    private static final int JUMP_SUBJECT = 3;
    /**
     * JUMP_SUBJECT (3) is handled by jumpToPage, and JUMP_COUPON through JUMP_TASK_LIMIT (5 to 8)
     * by jumpTopage(int). Other values open nothing.
     */
    private static final int JUMP_COUPON = 5;
    private static final int JUMP_VIP = 6;
    private static final int JUMP_TASK = 7;
    private static final int JUMP_TASK_LIMIT = 8;

    //H5 页面里交给 App 处理的链接
    private static final String URL_MERCH = "#/merchandise/detail?";
    /**
     * Matched as plain substrings anywhere in the url, not as a parsed path, so query text that
     * contains one also matches.
     */
    private static final String URL_MERCH_GROUP = "#/merchandise/groupon?";
    private static final String URL_MERCH_BUY = "#/merchandise/buy?";
    private static final String URL_COUPON = "#/share/receiveCoupon?";
    private static final String URL_COUPON_PACKAGE = "#/share/receivePackageCoupon?";
    private static final String URL_WITHDRAW = "#/share/withdraw";
    private static final String URL_INVITE_ACTIVITY = "#/share/inviteActivity";
    private static final String URL_INVITE_INDEX = "#/share/inviteIndex";

    /**
     * Title handed to every web page opened from here.
     */
    private static final String WEB_TITLE = "from平台公告";

    /**
     * 获取未读消息总数 (各分类未读数之和), 有未读时红点亮起. A failed request publishes nothing.
     */
    public static void getReadCount() {
        // The request carries an empty map, and the response data is a map whose string values are
        // added up.
        RequestHandler.getUneadMessageTotal(new ReqGetMessageCountEntity(new HashMap<String, String>()),
                new HttpTaskListener<RespGetMessageCountEntity>(RespGetMessageCountEntity.class) {
                    @Override
                    public void onResponse(RespGetMessageCountEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE && result.data != null) {
                            int total = 0;
                            // For example, values "2", "x" and "3" add up to 5 and publish
                            // PushMsg(true). All zeros or an empty map publish false.
                            for (String count : result.data.values()) {
                                try {
                                    total += Integer.parseInt(count);
                                } catch (NumberFormatException e) {
                                    // 不是数字的项不计
                                }
                            }
                            new PushMsg(total > 0).publish();
                        }
                    }
                }, null);
    }

    /**
     * 进入消息后清掉通知栏里的消息通知.
     */
    public static void resetUnReadCount() {
        NotificationManager manager = (NotificationManager) AppContext.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // cancelAll removes every notification this app has posted, not just message ones.
            manager.cancelAll();
        }
    }

    /**
     * 消息已读上报, 然后刷新未读数.
     *
     * @param all 1: 上报 type 这一类的全部消息; 0: 只上报 id 这一条
     */
    public static void readReport(String id, String type, int all) {
        ReqReportReadEntity entity = new ReqReportReadEntity(id);
        // Any value of all other than 1 leaves type unset, so the server gets only the id.
        if (all == 1) {
            entity.type = type;
        }
        RequestHandler.reportMessageRead(entity, new HttpTaskListener<RespReportMessageReadEntity>(RespReportMessageReadEntity.class) {
            @Override
            public void onResponse(RespReportMessageReadEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && result.code == Constants.COMPLETE) {
                    // The unread count is refreshed only after a successful report.
                    getReadCount();
                }
            }
        }, null);
    }

    /**
     * 领取优惠券
     *
     * @param couponType 1 优惠券; 2 优惠券包
     */
    public static void getReceiverCoupon(String key, int couponType, HttpTaskListener<RespReceiverCouponEntity> listener) {
        // The result goes only to the caller's listener; nothing here reacts to it.
        RequestHandler.receiverCoupon(new ReqReceiverCouponEntity(key, couponType), listener, null);
    }

    /**
     * 点击一条消息 (消息中心列表或通知栏推送) 进入对应页面. jumptype 1 (H5) opens platformUrl.
     *
     * @param from 1: 消息中心列表 (从当前页面打开); 0: 推送 (从 Application 打开)
     */
    public static void dealItemClick(int type, String platformUrl, MessageCenterExtraData extra, int from) {
        // from 1 uses the current activity when there is one; any other value starts from the
        // application.
        Context context = context(from);
        // An H5 jump with a url wins over the type. With jumptype 1 but an empty url, the type
        // decides.
        if (extra != null && extra.jumptype == 1 && !TextUtils.isEmpty(platformUrl)) {
            jumpTopage(context, platformUrl);
            return;
        }
        switch (type) {
            case TYPE_COUPON:
                DiscountManagerActivity.gotoActivity(context);
                break;
            case TYPE_ORDER:
                // An order message without an orderId opens nothing.
                if (extra != null && !TextUtils.isEmpty(extra.orderId)) {
                    OrderDetailsActivity.gotoActivity(context, extra.orderId);
                }
                break;
            case TYPE_TEAM:
                start(context, MyTeamManagerActivity.class);
                break;
            case TYPE_WALLET:
                // The wallet route gets no context and picks the page from changeType and
                // accountLogId.
                if (extra != null) {
                    WalletUtils.dealItemClick(extra.changeType, extra.accountLogId);
                }
                break;
            case TYPE_TASK:
                start(context, TaskActivity.class);
                break;
            case TYPE_TASK_LIMIT:
                start(context, TaskTimeLimitActivity.class);
                break;
            case TYPE_PLATFORM:
            case TYPE_REMIND:
            case TYPE_PRODUCT:
                // A merchandiseId of "0" counts as none. For example, merchandiseId "0" with a
                // platformUrl opens the url, and with neither set nothing opens.
                if (extra != null && !TextUtils.isEmpty(extra.merchandiseId) && !TextUtils.equals("0", extra.merchandiseId)) {
                    ProductDetailThirdActivity.gotoActivity(context, extra.merchandiseId, extra.merchtypeid);
                } else if (!TextUtils.isEmpty(platformUrl)) {
                    jumpTopage(context, platformUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * H5 页面里的商品链接: 打开商品详情. columnType 和 figureid 是打开这个 H5 的栏目, 有栏目时记录点击.
     */
    public static void dealMessagePlatform(String url, String columnType, String figureid) {
        // The group and buy fragments are tried before the plain detail one, and the matched
        // fragment is passed to getValueByName with each parameter name.
        String prefix = judgeMerchGroupUrl(url) ? URL_MERCH_GROUP : judgeMerchBuyUrl(url) ? URL_MERCH_BUY : URL_MERCH;
        String merchandiseId = YHDXUtils.getValueByName(url, prefix, "merchandiseid");
        String merchtypeid = YHDXUtils.getValueByName(url, prefix, "merchtypeid");
        // Without a merchandise id nothing opens and no click is recorded.
        if (TextUtils.isEmpty(merchandiseId)) {
            return;
        }
        if (!TextUtils.isEmpty(columnType)) {
            DataStatisticsEngine.getInstance().clickDetail(columnType, figureid, merchandiseId);
        }
        // Starts from the current activity when one exists, whatever the caller's source.
        ProductDetailThirdActivity.gotoActivity(context(1), merchandiseId, merchtypeid);
    }

    public static boolean judgeMerchUrl(String url) {
        return contains(url, URL_MERCH);
    }

    public static boolean judgeMerchGroupUrl(String url) {
        return contains(url, URL_MERCH_GROUP);
    }

    public static boolean judgeMerchBuyUrl(String url) {
        return contains(url, URL_MERCH_BUY);
    }

    public static boolean judgeCoupon(String url) {
        return contains(url, URL_COUPON);
    }

    public static boolean judgeCouponPackage(String url) {
        return contains(url, URL_COUPON_PACKAGE);
    }

    public static boolean judgeWithdraw(String url) {
        return contains(url, URL_WITHDRAW);
    }

    public static boolean judgeInviteActivityUrl(String url) {
        return contains(url, URL_INVITE_ACTIVITY);
    }

    public static boolean judgeInviteIndexUrl(String url) {
        return contains(url, URL_INVITE_INDEX);
    }

    /**
     * App 自己的页面: http(s) 链接, 主机是后台地址 (Constants 的各个 base) 或分享/H5 地址 (ConstantsURL) 之一.
     * 只有这些页面在带 JS 接口的 WebView 里打开, 或带上 token 分享出去.
     */
    public static boolean judgeAppUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URISyntaxException from the url or from any base ends the check with false.
        try {
            URI uri = new URI(url);
            // Scheme case is ignored. Anything but http or https is rejected, including a url with
            // no scheme.
            if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
                return false;
            }
            for (String base : new String[]{Constants.HTTP_CONNETION_AREA, Constants.HTTP_CONNETION_AREA_PHP, Constants.HTTP_CONNETION_AREA_JAVA_NEW,
                    Constants.HTTP_CONNETION_NOT_APP, ConstantsURL.SHARE_URL, ConstantsURL.SERVICE_AGREEMENT_URL, ConstantsURL.WEB_SHARE}) {
                if (uri.getHost() != null && uri.getHost().equalsIgnoreCase(new URI(base).getHost())) {
                    return true;
                }
            }
        } catch (URISyntaxException e) {
            // 不是合法链接
        }
        return false;
    }

    /**
     * 带 id 的跳转: 专题打开专题详情, 其余打开商品详情 (merchtypeid 为 -1 时不指定规格).
     */
    public static void jumpToPage(int jumpType, int id, int merchtypeid, String title) {
        Context context = context(1);
        if (jumpType == JUMP_SUBJECT) {
            SubjectDetailActivity.gotoActivity(context, String.valueOf(id), "");
        } else {
            // Any merchtypeid of 0 or less, such as -1, is sent as an empty string, while 12
            // becomes "12".
            ProductDetailThirdActivity.gotoActivity(context, String.valueOf(id), merchtypeid > 0 ? String.valueOf(merchtypeid) : "");
        }
    }

    /**
     * 带链接的跳转: 商品链接打开商品详情, 其余打开网页.
     */
    public static void jumpTopage(int jumpType, String url) {
        // Routes by the url alone, from the current activity when there is one.
        jumpTopage(context(1), url);
    }

    /**
     * 不带参数的跳转; 其余类型不跳转.
     */
    public static void jumpTopage(int jumpType) {
        Context context = context(1);
        // JUMP_SUBJECT and unknown types fall through every branch and open nothing.
        if (jumpType == JUMP_COUPON) {
            DiscountManagerActivity.gotoActivity(context);
        } else if (jumpType == JUMP_VIP) {
            BuyVIPActivity.gotoActivityNetTask();
        } else if (jumpType == JUMP_TASK) {
            start(context, TaskActivity.class);
        } else if (jumpType == JUMP_TASK_LIMIT) {
            start(context, TaskTimeLimitActivity.class);
        }
    }

    private static void jumpTopage(Context context, String url) {
        // Any of the three merchandise links opens natively, with empty column data so no click is
        // recorded. All other urls, including unrecognised ones, open in a new-task web view.
        if (judgeMerchUrl(url) || judgeMerchGroupUrl(url) || judgeMerchBuyUrl(url)) {
            dealMessagePlatform(url, "", "");
        } else {
            WebViewActivity.gotoNewTaskActivity(context, url, WEB_TITLE);
        }
    }

    private static boolean contains(String url, String part) {
        // Null or empty urls never match.
        return !TextUtils.isEmpty(url) && url.contains(part);
    }

    /**
     * The current screen when there is one and the click came from inside the app, otherwise the
     * application (its starts need FLAG_ACTIVITY_NEW_TASK).
     */
    private static Context context(int from) {
        Activity current = AppContext.getApp().getcurrentActivity();
        return from == 1 && current != null ? current : AppContext.getApp();
    }

    private static void start(Context context, Class<?> cls) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application.
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
