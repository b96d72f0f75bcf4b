/*
 * Loads the wallet summary and the paged wallet entries over HTTP and reports results to the view.
 * It keeps its own page counter, which a refresh resets to one and a load-more advances before
 * each request. Failures and non-COMPLETE codes show the server message and the error view.
 */
package com.pritefen.ui.wallet;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqWalletInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.protocol.entity.resp.RespWalletSummaryEntity;

public class WalletManagerPresenter implements WalletContract.Presenter {
    private WalletContract.View mWalletView;

    /**
     * Current page number. It is set or advanced before each request, so it always equals the page
     * just asked for.
     */
    private int mWalletInfoPages = 0;
    /**
     * Fixed page size sent with every list request.
     */
    private int mSize = 20;

    public WalletManagerPresenter(WalletContract.View view){
        mWalletView = view;
        // Registers itself with the view, so the view holds this presenter even before its own
        // assignment of the constructor result.
        mWalletView.setPresenter(this);
    }
    /**
     * 加载账户余额摘要
     */
    @Override
    public void loadWalletSummary() {
        ReqWalletSummary request = new ReqWalletSummary();

        RequestHandler.getWalletSummary(request, new HttpTaskListener<RespWalletSummaryEntity>(RespWalletSummaryEntity.class) {
            @Override
            public void onResponse(RespWalletSummaryEntity resp, ResponseStatus rq) {
                if (ResponseStatus.isSucceed(rq)) {
                    if (resp.code == Constants.COMPLETE) {
                        // A COMPLETE response with null data is reported as empty, and the view
                        // then shows zeros.
                        if (resp.data != null) {
                            mWalletView.completeWalletSummary(false,resp.data);
                        } else {
                            mWalletView.completeWalletSummary(true,resp.data);
                        }
                    } else {
                        mWalletView.showMessage(resp.msg);
                        mWalletView.showErrorView();
                    }
                } else {
                    mWalletView.showMessage(resp.msg);
                    mWalletView.showErrorView();
                }
            }
        }, mWalletView);
    }

    /**
     * 加载钱包列表
     */
    @Override
    public void loadWalletInfolist(final boolean refresh) {
        if (refresh) {
            mWalletInfoPages = 1;
        } else {
            mWalletInfoPages++;
        }
        ReqWalletInfoEntity request = new ReqWalletInfoEntity(mWalletInfoPages,mSize);

        RequestHandler.getWalletInfoList(request, new HttpTaskListener<RespWalletDetailEntity>(RespWalletDetailEntity.class) {
            @Override
            public void onResponse(RespWalletDetailEntity resp, ResponseStatus rq) {
                if (ResponseStatus.isSucceed(rq)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp.data != null && resp.data.data != null && resp.data.data.size() > 0) {
                            // hasMore is true while the page just loaded is below totalPages. For
                            // example, page 2 of totalPages 3 gives true, and page 3 of 3 gives
                            // false, which stops further paging.
                            mWalletView.completeWalletInfoList(refresh,(mWalletInfoPages < resp.data.totalPages),(resp.data.totalCount == 0), resp.data);
                        } else {
                            // An empty or missing page is reported with paging off and a null
                            // detail, so the view keeps its current rows.
                            mWalletView.completeWalletInfoList(refresh,false,true, null);
                        }
                    } else {
                        mWalletView.showMessage(resp.msg);
                        mWalletView.showErrorView();
                    }
                } else {
                    mWalletView.showMessage(resp.msg);
                    mWalletView.showErrorView();
                }
            }
        }, mWalletView);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
