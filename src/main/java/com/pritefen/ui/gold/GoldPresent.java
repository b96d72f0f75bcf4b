/*
 * Fetches one page of gold trade history and the total gold balance through RequestHandler, then
 * hands each result, or an error, to the view. The history page number is kept between calls, so a
 * refresh resets it to 1 and each load-more moves one page forward.
 */
package com.pritefen.ui.gold;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.reqeust.ReqGoldTradeHistoryEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.protocol.entity.resp.RespGoldDetailEntity;

public class GoldPresent implements GoldContract.Presenter {


    private GoldContract.View mGoldView;
    /**
     * Page of the last history request; it is 1-based once the first refresh has run.
     */
    private int mGoldHistoryPage = 0;

    /**
     * Registers itself with the view, so the view can reach this presenter right away.
     */
    public GoldPresent(GoldContract.View view){
        mGoldView = view;
        mGoldView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    /**
     * Every request below passes mGoldView as its last argument, and the same object is handed to
     * cancalTag here.
     */
    @Override
    public void detach() {
        RequestHandler.cancalTag(mGoldView);
    }

    /**
     * Example: refresh sets the page to 1, and two load-more calls then request pages 2 and 3.
     */
    @Override
    public void loadGoldDetailInfo(final boolean refresh) {
        if(refresh){
            mGoldHistoryPage = 1;
        }else{
            mGoldHistoryPage++;
        }
        // The callback reads mGoldHistoryPage when the response arrives rather than when the
        // request was sent.
        RequestHandler.GoldTradeDetail(new ReqGoldTradeHistoryEntity(mGoldHistoryPage), new HttpTaskListener<RespGoldDetailEntity>(RespGoldDetailEntity.class) {
            @Override
            public void onResponse(RespGoldDetailEntity entity, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)){
                    if(entity.code == Constants.COMPLETE){
                        if(entity.data!=null && (entity.data.data!=null && entity.data.data.size()>0)){
                            // The hasMore flag is page < totalPages: with totalPages 3, page 2
                            // gives true and page 3 gives false, which stops paging.
                            mGoldView.completeGoldDetailInfo(refresh,mGoldHistoryPage<entity.data.totalPages,entity.data.data.size()==0 ? true :false,entity.data);
                        }else{
                            // A missing or empty page always reports no more pages, and still
                            // passes entity.data, which may be null.
                            mGoldView.completeGoldDetailInfo(refresh,false,false,entity.data);
                        }
                    }else{
                        // A response code other than COMPLETE shows the server message and the
                        // error view.
                        mGoldView.showMessage(entity.msg);
                        mGoldView.showErrorView();
                    }
                }else{
                    // A failed transport status takes the same path as an error response code.
                    mGoldView.showMessage(entity.msg);
                    mGoldView.showErrorView();
                }
            }
        },mGoldView);
    }

    /**
     * The refresh flag is unused; each call fetches the whole balance again.
     */
    @Override
    public void loadGoldTotalAmount(boolean refresh) {
        RequestHandler.GoldAmount(new ReqGoldAmount(), new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity entity, ResponseStatus status) {
                if(entity.code == Constants.COMPLETE){
                    if(entity.data!=null){
                        mGoldView.completeGoldTotalAmount(false,entity.data.totalGold);
                    }else{
                        // Sending justView true with amount 0 makes the header show 0 while the
                        // server message is displayed.
                        mGoldView.completeGoldTotalAmount(true,0);
                        mGoldView.showMessage(entity.msg);
                    }
                }else{
                    mGoldView.showMessage(entity.msg);
                    mGoldView.showErrorView();
                }
            }
        },mGoldView);
    }
}
