/*
 * Drives the home screen by sending one network request per section and handing each parsed
 * response, with its status, to the matching view callback. Every request passes the view as its
 * last argument, and detach hands that same view to RequestHandler.cancalTag. Both floor loads go
 * to completeFloor and stamp data.reqType with 1 for the upper floor or 2 for the lower, using a
 * placeholder when data is missing or handling throws.
 */
package com.pritefen.ui.home.presenter;

import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqFloorListEntity;
import com.pritefen.protocol.entity.reqeust.ReqHomePromotionEntity;
import com.pritefen.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.protocol.entity.reqeust.ReqSubjectEntity;
import com.pritefen.protocol.entity.resp.ResFloorEntity;
import com.pritefen.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.ui.home.contract.HomeContract;
import com.pritefen.utils.BusinessUtils;

public class HomePresenter implements HomeContract.Presenter {
    private final String TAG = HomePresenter.class.getSimpleName();
    private HomeContract.View view;

    /**
     * Registers itself with the view at construction, so the view holds its presenter as soon as
     * this object exists.
     */
    public HomePresenter(HomeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void detach() {
        // Uses the view as the tag because each request below is sent with the view as its last
        // argument.
        RequestHandler.cancalTag(view);
    }

    @Override
    public void start() {
    }

    /**
     * 首页顶部 banner-专题列表
     */
    @Override
    public void getHomeHead() {
        // Exceptions thrown from the view callback are caught and logged, so they do not leave the
        // response listener.
        RequestHandler.homeHead(new ReqNullEntity(), new HttpTaskListener<RespHomeHeadEntity>(RespHomeHeadEntity.class) {
            @Override
            public void onResponse(RespHomeHeadEntity entity, ResponseStatus status) {
                try {
                    view.completeHomeHead(entity, status);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 获取限时促销商品
     */
    @Override
    public void getPromotionProduct() {
        RequestHandler.promotionProductList(new ReqHomePromotionEntity(BusinessUtils.getPriceType()), new HttpTaskListener<RespPromotionEntity>(RespPromotionEntity.class) {
            @Override
            public void onResponse(RespPromotionEntity entity, ResponseStatus status) {
                try {
                    view.completePromotionProduct(entity, status);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 获取专题列表
     */
    @Override
    public void getSubjectList(int page) {
        // Page size is fixed at 10; only the page number comes from the caller, alongside the
        // price type from BusinessUtils.
        RequestHandler.homeSubjectList(new ReqSubjectEntity(BusinessUtils.getPriceType(), page, 10), new HttpTaskListener<RespSubjectEntity>(RespSubjectEntity.class) {
            @Override
            public void onResponse(RespSubjectEntity entity, ResponseStatus status) {
                try {
                    view.completeSubjectList(entity, status);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 首页上楼层
     */
    @Override
    public void getUpFloorResourc() {
        RequestHandler.homeUpFloorList(new ReqFloorListEntity(), new HttpTaskListener<ResFloorEntity>(ResFloorEntity.class) {
            @Override
            public void onResponse(ResFloorEntity entity, ResponseStatus status) {
                try {
                    // A response with null data still reaches the view, as a placeholder whose
                    // only content is reqType, so the view can tell which floor finished. If
                    // entity itself is null, reading entity.data throws, and the catch below sends
                    // the same placeholder.
                    if (entity.data == null){
                        view.completeFloor(getErrorRes(1), status);
                    }else {
                        // Setting reqType is what separates up floors from down floors, since both
                        // share completeFloor.
                        entity.data.reqType = 1;
                        view.completeFloor(entity, status);
                    }
                } catch (Exception e) {
                    // The catch also covers an exception from completeFloor itself, in which case
                    // the view is called a second time, now with the placeholder.
                    view.completeFloor(getErrorRes(1), status);
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 首页下楼层
     */
    @Override
    public void getDownFloorResourc() {
        RequestHandler.homeDownFloorList(new ReqFloorListEntity(), new HttpTaskListener<ResFloorEntity>(ResFloorEntity.class) {
            @Override
            public void onResponse(ResFloorEntity entity, ResponseStatus status) {
                try {
                    if (entity.data == null){
                        view.completeFloor(getErrorRes(2), status);
                    }else {
                        entity.data.reqType = 2;
                        view.completeFloor(entity, status);
                    }
                } catch (Exception e) {
                    view.completeFloor(getErrorRes(2), status);
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }
    /**
     * Builds a ResFloorEntity whose data holds nothing but reqType; for example, getErrorRes(2)
     * yields data.reqType == 2, which the down-floor path uses when it fails.
     */
    public ResFloorEntity getErrorRes(int id){
        ResFloorEntity resFloorEntity = new ResFloorEntity();
        ResFloorEntity.DataBans data_ban = new ResFloorEntity.DataBans();
        data_ban.reqType = id;
        resFloorEntity.data = data_ban;
        return resFloorEntity;
    }
}
