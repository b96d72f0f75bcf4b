/*
 * Loads recommended merchandise through RequestHandler and reports each reply to the view.
 * loadRecommeds and loadNewRecommend share mPageIndex: a refresh resets it to 1 and any other call
 * adds one, so calls to either loader advance the same counter. loadSearchRecommend takes its page
 * from the caller instead. Every request is tagged with the view, and detach uses that tag to
 * cancel them.
 */
package com.pritefen.ui.recommend;

import android.text.TextUtils;
import android.util.Log;

import com.pritefen.common.logger.Logger;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.utils.BusinessUtils;

public class RecommedPresenter implements RecommedContract.Presenter{
    /**
     * Starts at 0, so a first non-refresh call also asks for page 1.
     */
    private int mPageIndex = 0;
    private final String TAG = RecommedPresenter.class.getSimpleName();
    private RecommedContract.View mRecommedView;

    public static final int SEARCH = 1;
    public static final int PAY_SUCCESS = 2;
    public static final int ORDER_DETAILS = 3;
    public static final int PRODUCT_DETAILS = 4;
    public static final int RECOMMEND_FOR_YOU = 5;
    public static final int SHOPPINT_CAR = 6;



    /**
     * Registers itself with the view at construction, before any load call can run.
     */
    public RecommedPresenter(RecommedContract.View view) {
        mRecommedView = view;
        mRecommedView.setPresenter(this);
    }


    @Override
    public void loadRecommeds(final boolean refresh, int status, String feedId, String abbreviation) {
        // E.g. a refresh followed by two load-more calls leaves mPageIndex at 3.
        if(refresh){
            mPageIndex=1;
        }else{
            mPageIndex++;
        }

        ReqRecommendMerchandiseEntity req;
        // With a feedId only one page of 6 items is requested, whatever mPageIndex is; without
        // one, page mPageIndex of 20 items.
        if(!TextUtils.isEmpty(feedId)){
            req = new ReqRecommendMerchandiseEntity(feedId,abbreviation, 1,status,6, BusinessUtils.getPriceType());
        }else {
            req = new ReqRecommendMerchandiseEntity(feedId,abbreviation, mPageIndex,status,20, BusinessUtils.getPriceType());
        }

        RequestHandler.recommend_merchandise(req, new HttpTaskListener<ReseRecommendMerchandiseEntity>(ReseRecommendMerchandiseEntity.class) {
            @Override

            public void onResponse(ReseRecommendMerchandiseEntity resp,ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        // hasMore compares the page index with data.total, e.g. page 2 with a
                        // total of 5 reports more pages.
                        mRecommedView.completeRecommeds(refresh,mPageIndex < resp.data.total, resp);
                    } else {
                        mRecommedView.completeRecommeds(refresh,mPageIndex < resp.data.total, null);
                    }
                } else {
                    // A failed request gives the view no data and no more pages, then shows the
                    // response message.
                    mRecommedView.completeRecommeds(refresh,false, null);
                    mRecommedView.showMessage(resp.msg);
                }
            }


        }, mRecommedView);
    }


    @Override
    public void loadSearchRecommend(final int status, String name, final int page) {
        ReqRecommendMerchandiseEntity req = new ReqRecommendMerchandiseEntity(name,"", page,status,20,BusinessUtils.getPriceType());


        RequestHandler.recommendMerchandiseSearch(req, new HttpTaskListener<ResCategoryListEntity>(ResCategoryListEntity.class) {
            @Override

            public void onResponse(ResCategoryListEntity resp,ResponseStatus status) {
                // An exception thrown while the view handles the result is logged, not propagated
                // to the listener.
                try{
                    mRecommedView.completeRecommend(resp,status);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }

        }, mRecommedView);
    }

    @Override
    public void loadNewRecommend(final boolean refresh, int status, String feedId, String abbreviation) {
        if(refresh){
            mPageIndex=1;
        }else{
            mPageIndex++;
        }
        ReqRecommendMerchandiseEntity req = null;
        if(!TextUtils.isEmpty(feedId)){  //有feedId时只取第一页6条
            req = new ReqRecommendMerchandiseEntity(feedId,abbreviation, 1,status,6,BusinessUtils.getPriceType());
        }else {
            req = new ReqRecommendMerchandiseEntity(feedId,abbreviation, mPageIndex,status,20,BusinessUtils.getPriceType());
        }

        RequestHandler.recommend_merchandise_order(req, new HttpTaskListener<RespRecommendMerchandiseNewEntity>(RespRecommendMerchandiseNewEntity.class) {
            @Override
            public void onResponse(RespRecommendMerchandiseNewEntity resp,ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        // Here hasMore means the reply carried at least one item rather than a
                        // comparison with a total: an empty or null list stops paging but resp is
                        // still passed.
                        if(resp.data.data != null && resp.data.data.size() > 0){
                            mRecommedView.completeNewRecommends(refresh,true, resp);
                        }else {
                            mRecommedView.completeNewRecommends(refresh,false, resp);
                        }
                    } else {
                        // A non-complete code and a failed request both end paging with no data
                        // and no message.
                        mRecommedView.completeNewRecommends(refresh,false, null);
                    }
                } else {
                    mRecommedView.completeNewRecommends(refresh,false, null);
                }
            }
        }, mRecommedView);
    }

    @Override
    public void detach() {
        // Cancels pending requests carrying the view as tag, the tag each loader passes to
        // RequestHandler.
        RequestHandler.cancalTag(mRecommedView);
    }

    @Override
    public void start() {

    }
}
