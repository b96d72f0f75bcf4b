package com.pritefen.engine;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqDataStatisticEntity;
import com.pritefen.protocol.entity.resp.RespDataStatisticEntity;

import java.util.HashMap;

/**
 * 数据统计: each user action becomes one GET to the statistics address (sendDataStatisticInfo)
 * carrying the event name and its values. Null values are left out. Failures are only logged.
 */
public class DataStatisticsEngine {
    private static final String TAG = "DataStatisticsEngine";
    private volatile static DataStatisticsEngine mInstance;

    private DataStatisticsEngine() {
    }

    public static DataStatisticsEngine getInstance() {
        if (mInstance == null) {
            synchronized (DataStatisticsEngine.class) {
                if (mInstance == null) {
                    mInstance = new DataStatisticsEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * keyValues alternate key and value, e.g. send("search", "keyword", "t-shirt").
     */
    private void send(String event, String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("time", String.valueOf(System.currentTimeMillis()));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                map.put(keyValues[i], keyValues[i + 1]);
            }
        }
        RequestHandler.sendDataStatisticInfo(new ReqDataStatisticEntity(map),
                new HttpTaskListener<RespDataStatisticEntity>(RespDataStatisticEntity.class) {
                    @Override
                    public void onResponse(RespDataStatisticEntity result, ResponseStatus status) {
                        if (!ResponseStatus.isSucceed(status)) {
                            Logger.d(TAG, "statistic not sent: " + status.msg);
                        }
                    }
                }, null);
    }

    private String userid() {
        return String.valueOf(LoginEngine.getUser().userid);
    }

    private void action(String action, String userid, String from, String merchandiseId) {
        send(action, "userid", userid, "from", from, "merchandiseId", merchandiseId);
    }

    public void shareProductInfo(String action, String userid, String channel, String merchandiseId) {
        send(action, "userid", userid, "channel", channel, "merchandiseId", merchandiseId);
    }

    public void selectorShareProductInfo(String action, String userid, String channel, String merchandiseId) {
        send(action, "userid", userid, "channel", channel, "merchandiseId", merchandiseId, "identity", "selector");
    }

    public void clickInviteSelectorShare(String action, String userid, String from, String channel) {
        send(action, "userid", userid, "from", from, "channel", channel);
    }

    public void clickcheckPay(String userid, String payType, String orderId) {
        send("checkPay", "userid", userid, "payType", payType, "orderId", orderId);
    }

    public void clickpaySuccess(String userid, String orderId, String success) {
        send("paySuccess", "userid", userid, "orderId", orderId, "success", success);
    }

    public void enterHomePopUp(String action, String type, String id) {
        send(action, "userid", userid(), "type", type, "id", id);
    }

    public void clickHomePopUpEnterDetails(int jumpType, int id) {
        send("enterPopupDetail", "userid", userid(), "type", String.valueOf(jumpType), "id", String.valueOf(id));
    }

    public void homePopUpActivityInviteGift(String from) {
        send("inviteGift", "userid", userid(), "from", from);
    }

    public void clickToProductDetail(String sourceId, String merchandiseId, String from, String keyword, String topicId) {
        send("openGoodsDetail", "userid", userid(), "sourceId", sourceId, "merchandiseId", merchandiseId,
                "from", from, "keyword", keyword, "topicId", topicId);
    }

    public void enterCommonRecommendDetail(String from, String merchandiseId) {
        send("openGoodsDetail", "userid", userid(), "from", from, "merchandiseId", merchandiseId);
    }

    public void clickDetail(String columnType, String id, String from) {
        send("clickDetail", "userid", userid(), "columnType", columnType, "id", id, "from", from);
    }

    public void clickSubjectDetail(String from, String id) {
        send("subjectDetail", "userid", userid(), "from", from, "id", id);
    }

    public void clickSubjectRightShare(String topicTitle) {
        send("subjectShare", "userid", userid(), "topicTitle", topicTitle);
    }

    public void clickBannerToShare(String bannerId) {
        send("bannerShare", "userid", userid(), "bannerId", bannerId);
    }

    public void clickGotoShopCart(String action, String userid) {
        send(action, "userid", userid);
    }

    public void clickAddShopCart(String action, String userid, String merchandiseId, String from) {
        action(action, userid, from, merchandiseId);
    }

    public void clickBuyAtOnce(String action, String userid, String merchandiseId, String from) {
        action(action, userid, from, merchandiseId);
    }

    public void clickPayBack(String action, String userid, String merchandiseId, String from) {
        action(action, userid, from, merchandiseId);
    }

    public void clickHomePromotionDetail(String merchandiseId, String userid) {
        action("homePromotion", userid, null, merchandiseId);
    }

    public void clickHomeRecommendDetails(String merchandiseId) {
        action("homeRecommend", userid(), null, merchandiseId);
    }

    public void clickSearchRecommendDetails(String merchandiseId) {
        action("searchRecommend", userid(), null, merchandiseId);
    }

    public void clickSearchDetails(String keyword, String merchandiseId) {
        send("searchDetail", "userid", userid(), "keyword", keyword, "merchandiseId", merchandiseId);
    }

    public void search(String keyword) {
        send("search", "userid", userid(), "keyword", keyword);
    }

    public void clickHomeBanner(String specialTopicId) {
        send("homeBanner", "userid", userid(), "specialTopicId", specialTopicId);
    }

    public void clickHomeBanner(String bannerId, String userid) {
        send("homeBanner", "userid", userid, "bannerId", bannerId);
    }

    public void clickHomeBannerOpengoodsDetial(String merchandiseId, String userid, String contentType, String contentId, String bannerId) {
        send("homeBannerGoodsDetail", "userid", userid, "merchandiseId", merchandiseId, "contentType", contentType,
                "contentId", contentId, "bannerId", bannerId);
    }

    public void clickHomeClass(String id, String userid, String contentType) {
        send("homeClass", "userid", userid, "id", id, "contentType", contentType);
    }

    public void clickHomeClassOpenCategory(String id, String userid, String contentType, String categoryId) {
        send("homeClassCategory", "userid", userid, "id", id, "contentType", contentType, "categoryId", categoryId);
    }

    public void clickHomeFloor(String floorId, String userid, boolean isAbove, String contentType, String contentId) {
        send("homeFloor", "userid", userid, "floorId", floorId, "isAbove", String.valueOf(isAbove),
                "contentType", contentType, "contentId", contentId);
    }

    public void clickFloorOpenGoosDetai(String floorId, String userid, boolean isAbove, String contentType, String contentId, String merchandiseId) {
        send("homeFloorGoodsDetail", "userid", userid, "floorId", floorId, "isAbove", String.valueOf(isAbove),
                "contentType", contentType, "contentId", contentId, "merchandiseId", merchandiseId);
    }

    public void clickDayNewThird() {
        send("dayNew", "userid", userid());
    }

    public void clickHotSaleThird() {
        send("hotSale", "userid", userid());
    }

    public void clickSelfThird() {
        send("self", "userid", userid());
    }

    public void clickInviteSelector(String userid) {
        send("inviteSelector", "userid", userid);
    }

    public void clickInviteGift(String from) {
        send("inviteGift", "userid", userid(), "from", from);
    }

    public void clicknvitedGift() {
        send("invitedGift", "userid", userid());
    }

    public void clickLogin(String userid, String type) {
        send("login", "userid", userid, "type", type);
    }

    public void clickFloatingWindow(String type) {
        send("floatingWindow", "userid", userid(), "type", type);
    }

    public void clickMenuRightsTab(String userid) {
        send("rightsTab", "userid", userid);
    }

    public void clickRightsButton() {
        send("rightsButton", "userid", userid());
    }

    public void clickRevenue() {
        send("revenue", "userid", userid());
    }

    public void clickMonthOrder() {
        send("monthOrder", "userid", userid());
    }

    public void clickFeaturedItems() {
        send("featuredItems", "userid", userid());
    }

    public void clickExpectedProfits() {
        send("expectedProfits", "userid", userid());
    }

    public void clickDayOrder() {
        send("dayOrder", "userid", userid());
    }

    public void clickMemberNum() {
        send("memberNum", "userid", userid());
    }

    public void clickWithdraw() {
        send("withdraw", "userid", userid());
    }

    public void clickRightsInviteExclusiveMember(String action, String userid, String from) {
        send(action, "userid", userid, "from", from);
    }

    public void clickRightsInviteSelection(String action, String userid, String from) {
        send(action, "userid", userid, "from", from);
    }

    public void clickMyInviteMember(String action, String userid, String from) {
        send(action, "userid", userid, "from", from);
    }

    public void clickClassificationTab(String action, String userid, String categoryId) {
        send(action, "userid", userid, "categoryId", categoryId);
    }

    public void clickDiscountTag(String from, String productId, String couponTagId) {
        send("couponTag", "userid", userid(), "from", from, "merchandiseId", productId, "couponTagId", couponTagId);
    }

    public void clickDiscountGotoUse(String couponId) {
        send("couponUse", "userid", userid(), "couponId", couponId);
    }

    public void clickSeekerAvatar(String action, String userid, String sellerId) {
        send(action, "userid", userid, "sellerId", sellerId);
    }

    public void clickSeekerProductDetail(String action, String userid, String from, String storyId, String merchandiseId) {
        send(action, "userid", userid, "from", from, "storyId", storyId, "merchandiseId", merchandiseId);
    }
}
