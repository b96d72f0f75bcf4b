/*
 * Drives the "my select" screen by sending RequestHandler calls and turning each response into a
 * call on the MySelectContract.View it was built with. The constructor registers the presenter
 * with that view through setPresenter. Four paged lists keep their own page counters here: a
 * refresh resets a counter to 1, and a load-more call increments it before the request. Completion
 * callbacks report "has more" as page < data.total. Every request is tagged with the view, so
 * detach cancels whatever is still pending.
 */
package com.pritefen.ui.myselect;

import android.text.TextUtils;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqEditdescriptionEntity;
import com.pritefen.protocol.entity.reqeust.ReqLeaderListSalesEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectLeadercategorylistEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectRecommendEntity;
import com.pritefen.protocol.entity.reqeust.ReqMySelectUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.protocol.entity.resp.RespMySelectUserInfoEntity;

/**
 * 我的致选管理
 */
public class MySelectPresenter implements MySelectContract.Presenter{

    /**
     * This view receives every result and is also passed as the request tag, so detach can cancel
     * by it.
     */
    private MySelectContract.View mMySelectView;

    /**
     * Page counters start at 0 and become 1 only on a refresh. The leader list keeps separate
     * counters for "like" and "sales", so switching order does not move the other order's
     * position.
     */
    private int mRecommendPageIndex = 0;
    private int mCategoryPageIndex = 0;
    private int mSalesPageIndex = 0;
    private int mLikePageIndex = 0;

    public MySelectPresenter(MySelectContract.View mVmySelectView) {
        this.mMySelectView = mVmySelectView;
        this.mMySelectView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMySelectInfo() {

        ReqMySelectUserInfoEntity request = new ReqMySelectUserInfoEntity();

        RequestHandler.myselectInfo(request, new HttpTaskListener<RespMySelectUserInfoEntity>(RespMySelectUserInfoEntity.class) {
            @Override
            public void onResponse(RespMySelectUserInfoEntity entity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {

                    // Only a COMPLETE code with a non-empty userid counts as user info; any other
                    // successful response hands null to the view.
                    if (entity.code == Constants.COMPLETE && entity != null && entity.data != null && !TextUtils.isEmpty(entity.data.userid)) {
                        mMySelectView.completeMySelectInfo(entity.data);
                    } else {
                        mMySelectView.completeMySelectInfo(null);
                    }

                } else {

                    mMySelectView.showMessage(entity.msg);

                }
            }

        }, mMySelectView);
    }

    @Override
    public void loadMySelectLeaderrecommend(final boolean refresh) {

        // A refresh restarts at page 1; otherwise the next page is requested. For example, a
        // refresh followed by two load-more calls sends page 3.
        if (refresh) {
            mRecommendPageIndex = 1;
        } else {
            mRecommendPageIndex++;
        }

        RequestHandler.myselectLeaderrecommend(new ReqMySelectRecommendEntity(mRecommendPageIndex), new HttpTaskListener<RespMySelectRecommentdEntity>(RespMySelectRecommentdEntity.class) {
            @Override
            public void onResponse(RespMySelectRecommentdEntity entity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {

                    if (entity.code == Constants.COMPLETE) {

                        // Data is passed on only when the list is non-empty and its first item has
                        // a merchandises list; otherwise the view gets no-more-pages and null
                        // data.
                        if (entity.data != null && entity.data.data != null && entity.data.data.size() > 0 && entity.data.data.get(0).merchandises != null) {
                            // The "has more" flag compares the current counter to data.total. For
                            // example, page 2 with total 5 gives true, and page 5 with total 5
                            // gives false.
                            mMySelectView.completeLeaderrecommend(refresh, mRecommendPageIndex < entity.data.total, entity.data);

                        } else {

                            mMySelectView.completeLeaderrecommend(refresh, false, null);
                        }
                    } else {
                        mMySelectView.showErrorView();
                        mMySelectView.showMessage(entity.msg);
                    }

                } else {

                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(entity.msg);
                }
            }

        }, mMySelectView);
    }

    @Override
    public void loadMySelectLeadercategorylist(final boolean refresh) {

        if (refresh) {
            mCategoryPageIndex = 1;
        } else {
            mCategoryPageIndex++;
        }


        RequestHandler.myselectLeadercategorylist(new ReqMySelectLeadercategorylistEntity(mCategoryPageIndex), new HttpTaskListener<RespLeadercategorylistEntity>(RespLeadercategorylistEntity.class) {
            @Override
            public void onResponse(RespLeadercategorylistEntity entity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {

                    if (entity.code == Constants.COMPLETE) {

                        if (entity != null && entity.data != null && entity.data.data != null && entity.data.data.size() > 0) {

                            mMySelectView.completeLeadercategorylist(refresh, mCategoryPageIndex < entity.data.total, entity.data);

                        } else {

                            mMySelectView.completeLeadercategorylist(refresh, false, null);
                        }
                    } else {

                        // Steps the counter back so that the next load-more asks for the same page
                        // again instead of skipping it.
                        mCategoryPageIndex--;
                        mMySelectView.showErrorView();
                        mMySelectView.showMessage(entity.msg);
                    }

                } else {

                    mCategoryPageIndex--;
                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(entity.msg);
                }
            }

        }, mMySelectView);
    }

    @Override
    public void loadMySelectLeaderlist(final boolean refresh, final String order) {

        // If order is neither "like" nor "sales", pn stays 0, no counter changes, and page 0 is
        // requested.
        int pn = 0;

        if (refresh) {

            if (TextUtils.equals("like",order)) {
                mLikePageIndex = 1;
                pn = mLikePageIndex;
            }

            if (TextUtils.equals("sales", order)) {
                mSalesPageIndex = 1;
                pn = mSalesPageIndex;
            }

        } else {

            if (TextUtils.equals("like",order)) {
                mLikePageIndex++;
                pn = mLikePageIndex;

            }

            if (TextUtils.equals("sales", order)) {
                mSalesPageIndex++;
                pn = mSalesPageIndex;
            }
        }

        // The page is captured here so that the callback's "has more" test uses the page this
        // request asked for, even if a later call has moved the counter since.
        final int finalPn = pn;
        RequestHandler.myselectLeaderlist(new ReqLeaderListSalesEntity(order, finalPn), new HttpTaskListener<RespLeaderSalesEntity>(RespLeaderSalesEntity.class) {
            @Override
            public void onResponse(RespLeaderSalesEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {

                        if (entity.data != null) {

                            // Unlike the other lists, there is no size check here; any non-null
                            // data goes to the view.
                            mMySelectView.completeLaderSales(refresh, finalPn < entity.data.total, entity.data);

                        } else {

                            // Null data reports no more pages and also shows the server message.
                            mMySelectView.completeLaderSales(refresh, false, null);
                            mMySelectView.showMessage(entity.msg);
                        }
                    } else {
                        // A non-COMPLETE code hides the loader and steps back only the counter for
                        // this order, so the same page is requested next time. An unsuccessful
                        // status below shows the error view and leaves the counter as it is.
                        mMySelectView.hideLoadingView();
                        if (TextUtils.equals("like",order)) {
                            mLikePageIndex--;
                        }
                        if (TextUtils.equals("sales", order)) {
                            mSalesPageIndex--;
                        }
                        mMySelectView.showMessage(entity.msg);
                    }

                } else {
                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(entity.msg);
                }
            }

        }, mMySelectView);


    }

    @Override
    public void editdescription(final String edit) {

        // The loading view is shown before the request, and the callback hides it first on every
        // path.
        mMySelectView.showLoadingView();
        RequestHandler.editdescription(new ReqEditdescriptionEntity(edit), new HttpTaskListener<RespEditdescriptionEntity>(RespEditdescriptionEntity.class) {
            @Override
            public void onResponse(RespEditdescriptionEntity entity, ResponseStatus status) {
                mMySelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {

                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null) {
                            // The submitted text is copied onto the response entity, so the view
                            // receives it together with the result.
                            entity.edit = edit;
                            mMySelectView.completeEditdescription(entity);
                        } else {
                            mMySelectView.showMessage(entity.msg);
                        }
                    } else {
                        mMySelectView.showMessage(entity.msg);
                    }

                } else {
                    mMySelectView.showMessage(entity.msg);
                }
            }

        }, mMySelectView);
    }

    @Override
    public void detach() {

        // Cancels pending requests tagged with the view; after this their callbacks no longer
        // reach the view.
        RequestHandler.cancalTag(mMySelectView);
    }
}
