package com.pritefen.engine;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqDataStatisticEntity;
import com.pritefen.protocol.entity.resp.RespDataStatisticEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * 埋点统计: named events with a JSON object of properties, tied to the user set by identify().
 * Each event goes to the statistics address (sendDataStatisticInfo) as event, distinct_id and
 * properties. Failures are only logged.
 */
public class InformationStatisticsEngine {
    private static final String TAG = "InformationStatisticsEngine";
    /**identify 之前为空, 之后为当前用户id*/
    private String mDistinctId = "";
    private volatile static InformationStatisticsEngine mInstante;

    private InformationStatisticsEngine() {
    }

    public static InformationStatisticsEngine getInstante() {
        if (mInstante == null) {
            synchronized (InformationStatisticsEngine.class) {
                if (mInstante == null) {
                    mInstante = new InformationStatisticsEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Ties the following events to the logged-in user.
     */
    public void identify() {
        mDistinctId = String.valueOf(LoginEngine.getUser().userid);
    }

    public void track(String event, JSONObject properties) {
        HashMap<String, String> map = new HashMap<>();
        map.put("event", event);
        map.put("distinct_id", mDistinctId);
        map.put("properties", properties == null ? "{}" : properties.toString());
        map.put("time", String.valueOf(System.currentTimeMillis()));
        Logger.d(TAG, "track " + map);
        RequestHandler.sendDataStatisticInfo(new ReqDataStatisticEntity(map),
                new HttpTaskListener<RespDataStatisticEntity>(RespDataStatisticEntity.class) {
                    @Override
                    public void onResponse(RespDataStatisticEntity result, ResponseStatus status) {
                        if (!ResponseStatus.isSucceed(status)) {
                            Logger.d(TAG, "track not sent: " + status.msg);
                        }
                    }
                }, null);
    }

    /**
     * keyValues alternate property name and value; null values are left out.
     */
    private void track(String event, String... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (keyValues[i + 1] != null) {
                    properties.put(keyValues[i], keyValues[i + 1]);
                }
            }
        } catch (JSONException e) {
            Logger.exception(e);
        }
        track(event, properties);
    }

    public void clickTrack(String event) {
        track(event);
    }

    public void menuTabTrack(String tab) {
        track("menuTab", "tab", tab);
    }

    public void selectLableTrack(String label) {
        track("selectLabel", "label", label);
    }

    public void selectSharePV(String event, String channel) {
        track(event, "channel", channel);
    }

    public void selectSharePV(String event, String userId, String from) {
        track(event, "userid", userId, "from", from);
    }

    public void goodsDetailsTrack(String event, String userId) {
        track(event, "userid", userId);
    }

    public void goodsDetailsShareTrack(String event, String goodsId, String goodsName, String userId, String from) {
        track(event, "goodsId", goodsId, "goodsName", goodsName, "userid", userId, "from", from);
    }

    public void productBuyClickTrack(String event, String goodsId, String goodsName) {
        track(event, "goodsId", goodsId, "goodsName", goodsName);
    }

    public void seekConferenceOpenTrack(String event, String sellerId, String sellerName, String presentationTitle,
                                        String presentationId, String status) {
        track(event, "sellerId", sellerId, "sellerName", sellerName, "presentationTitle", presentationTitle,
                "presentationId", presentationId, "status", status);
    }

    public void seekProductClickTrack(String event, String sellerId, String sellerName, String storyId,
                                      String goodsId, String goodsName) {
        track(event, "sellerId", sellerId, "sellerName", sellerName, "storyId", storyId,
                "goodsId", goodsId, "goodsName", goodsName);
    }

    public void seekSeekShareGoodsClickTrack(String event, String userId, String storyId, String goodsId,
                                             String goodsName, String attribute) {
        track(event, "userid", userId, "storyId", storyId, "goodsId", goodsId, "goodsName", goodsName,
                "attribute", attribute);
    }

    public void seekTransmitClickTrack(String event, String userId, String publisherId, String publisherName,
                                       String storyId, String goodsId, String goodsName, String attribute) {
        track(event, "userid", userId, "publisherId", publisherId, "publisherName", publisherName,
                "storyId", storyId, "goodsId", goodsId, "goodsName", goodsName, "attribute", attribute);
    }
}
