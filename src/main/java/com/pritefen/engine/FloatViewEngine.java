/*
 * Fetches the home-screen floating layer for the current city and broadcasts the result as a
 * FloatViewLoadSuccessMsg. The singleton holds no data, and each call sends a fresh request.
 */
package com.pritefen.engine;

import com.pritefen.common.event.msg.FloatViewLoadSuccessMsg;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.CityEntity;
import com.pritefen.protocol.entity.reqeust.ReqFloatingLayerEntity;
import com.pritefen.protocol.entity.resp.RespHomeFloatViewEntity;

/**
 * @description init  float view
 */

public class FloatViewEngine {
    private volatile static FloatViewEngine mInstance;

    private FloatViewEngine() {
    }

    public static FloatViewEngine getInstance() {
        if (mInstance == null) {
            synchronized (PayEngine.class) {
                if (mInstance == null) {
                    mInstance = new FloatViewEngine();
                }
            }
        }
        return mInstance;
    }

    /*浮游窗口*/
    public void getFloatViewData(){

        CityEntity cityData = LocationEngine.getInstante().getCity();

        // With no located city, the request is still sent, with an empty city id rather than being
        // skipped.
        String cityId = (cityData == null)? "":cityData.getId();

        ReqFloatingLayerEntity reqFloatingLayerEntity = new ReqFloatingLayerEntity(cityId);
        RequestHandler.getHomeFloatLayer(reqFloatingLayerEntity, new HttpTaskListener<RespHomeFloatViewEntity>(RespHomeFloatViewEntity.class) {
            @Override
            public void onResponse(RespHomeFloatViewEntity entity, ResponseStatus status) {
                // The message is published whatever the status, carrying null when no entity
                // arrived, so subscribers must handle a null payload and cannot tell a failure
                // from an empty result.
                new FloatViewLoadSuccessMsg(entity == null? null:entity.data).publish();
            }
        },null);

    }

}
