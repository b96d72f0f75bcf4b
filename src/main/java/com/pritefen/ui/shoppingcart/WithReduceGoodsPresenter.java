package com.pritefen.ui.shoppingcart;

import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqReduceEntity;
import com.pritefen.protocol.entity.resp.ResWithReduceGoodsEntity;

/**
 * Loads promotion goods one page at a time and keeps the current page number. Each request asks
 * for 10 items, and the response either goes to the view's completeWithReduceGoodsData or shows an
 * error. The view is passed as the request tag, which is how detach cancels requests still
 * running.
 */
public class WithReduceGoodsPresenter implements WithReduceGoodsConTract.Presenter {

    private WithReduceGoodsConTract.View mView;
    /**
     * Starts at 0, so a first non-reset call asks for page 1.
     */
    private int mSelectPageIndex = 0;

    public WithReduceGoodsPresenter(WithReduceGoodsConTract.View view) {
        super();
        mView = view;
        view.setPresenter(this);

    }

    public int getPage() {
        return mSelectPageIndex;
    }

    public void getWithReduceGoodsData(boolean isReset,String promoteId) {
        if (isReset) {
            mSelectPageIndex = 1;
        } else {
            // Moves to the next page before the request is sent; the failure branch rolls this
            // back.
            mSelectPageIndex++;
        }
        ReqReduceEntity reqReduceEntity = new ReqReduceEntity(mSelectPageIndex,10,promoteId);
        RequestHandler.getWithReduceGoods(reqReduceEntity, new HttpTaskListener<ResWithReduceGoodsEntity>(ResWithReduceGoodsEntity.class) {

            @Override
            public void onResponse(ResWithReduceGoodsEntity result, ResponseStatus status) {

                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (result != null && result.data != null) {
                        // Page 1 is reported as a reset. hasMore is true only while the page is
                        // below totalPages: page 2 of 3 gives true, and page 3 of 3 gives false.
                        mView.completeWithReduceGoodsData(mSelectPageIndex == 1, result.data, mSelectPageIndex >= result.data.totalPages ?false:true);
                    } else {
                        mView.showErrorView();
                        if (result != null) {
                            mView.showMessage(result.msg);
                        }
                    }
                } else {
                    // Undoes the increment so the next load-more asks for the same page again;
                    // page 1 is kept as it is.
                    if (mSelectPageIndex != 1) {
                        mSelectPageIndex--;
                    }
                    mView.showErrorView();
                    if (result != null) {
                        mView.showMessage(result.msg);
                    }
                }

            }
        }, mView);

    }



    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels requests that were tagged with mView when they were sent.
        RequestHandler.cancalTag(mView);
    }

}
