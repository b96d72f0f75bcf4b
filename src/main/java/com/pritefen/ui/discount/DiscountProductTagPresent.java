/*
 * Fetches one page of products for a coupon tag, and the spec data for a single product, and
 * reports each result to its view. Empty pages are handled like errors, so the view only receives
 * a tag page that has at least one product. Each request is tagged with the view, and the
 * constructor registers itself with that view through setPresenter.
 */
package com.pritefen.ui.discount;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqDiscountTagEntity;
import com.pritefen.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

public class DiscountProductTagPresent implements DiscountTagContract.Presenter{
    private DiscountTagContract.View mView;

    public DiscountProductTagPresent(DiscountTagContract.View mView){
        this.mView = mView;
        this.mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void loadDiscountTagInfo(final boolean isRefresh, String couponTagId, int pageSize, final int page) {
        // The page number comes from the caller; this presenter keeps no paging state.
        RequestHandler.getDiscountTagList(new ReqDiscountTagEntity(couponTagId, pageSize, page), new HttpTaskListener<RespDiscountTagEntity>(RespDiscountTagEntity.class) {
            @Override
            public void onResponse(RespDiscountTagEntity httpResponse, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (httpResponse.code == Constants.COMPLETE){
                        if (httpResponse.data != null && httpResponse.data.data != null && httpResponse.data.data.size() > 0){
                            // hasMore compares the requested page with totalPages, e.g. page 1 of
                            // 4 gives true and page 4 of 4 gives false; empty is always false
                            // because the list is non-empty here.
                            mView.completeDiscountTagInfo(isRefresh, page < httpResponse.data.totalPages, false, httpResponse.data);
                        }else{
                            // A null or empty list, a non-complete code or a failed status all
                            // show the message and the error view, which ends any pending refresh
                            // or load-more.
                            mView.showMessage(httpResponse.msg);
                            mView.showErrorView();
                        }
                    } else {
                        mView.showMessage(httpResponse.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(httpResponse.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    @Override
    public void getProductDetailCacheSpcifyType(String productId) {
        RequestHandler.getProductDetailCacheSpcifyType(new ReqProductDetails(productId), new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType httpResponse, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)){
                    if (httpResponse.code == Constants.COMPLETE){
                        // Both branches forward the response, so a complete response with null
                        // data still reaches the view, which then shows no dialog.
                        if (httpResponse.data != null){
                            mView.getProductDetailCacheSpcifyTypeSuccess(httpResponse);
                        } else {
                            mView.getProductDetailCacheSpcifyTypeSuccess(httpResponse);
                        }
                    } else {
                        mView.showMessage(httpResponse.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(httpResponse.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }
}
