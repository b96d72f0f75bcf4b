/*
 * Turns view requests for withdraw data into RequestHandler calls and routes each reply back to
 * the view it was built with. Each load method builds a request entity and wraps the reply
 * handling in an HttpTaskListener. It passes the view as the last argument of the RequestHandler
 * call, the same object detach hands to cancalTag. Replies are sorted first by
 * ResponseStatus.isSucceed, then by whether entity.code equals Constants.COMPLETE. Each reply ends
 * in a complete callback, showMessage or showErrorView. Only the history loader keeps state
 * between calls: a page number and a request counter, shared by its requests and their listeners.
 */
package com.pritefen.ui.withdrawdeposit;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawHistoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;

/**
 * Listens to user actions from the UI, retrieves the data and updates the
 * UI as required.
 */
public class WithdrawDepositPresenter implements WithdrawDepositContract.Presenter {

    /**
     * The view that receives every callback; it is also the tag passed with every request.
     */
    private WithdrawDepositContract.View mWithdrawDepositContract;

    /**
     * Page number of the withdraw history list. It starts at 1, goes back to 1 on a refresh and
     * goes up by one for each next-page request whose reply carries data.
     */
    private int mHistoryPage = 1;

    /**
     * Number of the latest withdraw history request. Replies to older requests are ignored.
     */
    private int mHistoryRequest;

    /**
     * Links both ways at construction: the view gets this presenter through setPresenter, so the
     * view must already exist and be able to take that call before its own loading starts.
     */
    public WithdrawDepositPresenter(WithdrawDepositContract.View view) {
        this.mWithdrawDepositContract = view;
        this.mWithdrawDepositContract.setPresenter(this);
    }

    @Override
    public void detach() {
        // cancalTag receives the view, which is the same object passed as the last argument to
        // every RequestHandler call in this class.
        RequestHandler.cancalTag(mWithdrawDepositContract);
    }

    @Override
    public void start() {

    }

    /**
     * 获取提现信息
     *
     * @param userId
     */
    @Override
    public void loadWithdrawInfo(boolean isHasMore , String userId) {
        ReqWithdrawUserInfoEntity entity = new ReqWithdrawUserInfoEntity(userId);
        HttpTaskListener<RespWithdrawUserInfoEntity> requestLisenter = new HttpTaskListener<RespWithdrawUserInfoEntity>(RespWithdrawUserInfoEntity.class) {
            @Override
            public void onResponse(RespWithdrawUserInfoEntity entity, ResponseStatus status) {
                // Outcome order: a failed status shows the error view. A COMPLETE code with data
                // passes the entity on. A COMPLETE code without data passes null and shows the
                // reply's msg. Any other code only shows msg, without calling
                // completeWithdrawInfo.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null && entity.data != null) {
                            mWithdrawDepositContract.completeWithdrawInfo(entity);
                        } else {
                            mWithdrawDepositContract.completeWithdrawInfo(null);
                            if (entity != null) {
                                mWithdrawDepositContract.showMessage(entity.msg);
                            } else {
                                mWithdrawDepositContract.showMessage(status.msg);
                            }
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(entity.msg);
                    }
                } else {
                    mWithdrawDepositContract.showErrorView();
                }
            }
        };
        RequestHandler.getWithdrawInfo(entity, requestLisenter, mWithdrawDepositContract);
    }

    /**
     * 提现历史
     *
     * @param isHasMore
     */
    @Override
    public void loadWithdrawHistory(boolean isHasMore) {
        // isHasMore true means start again from page 1; false means ask for the page after the
        // last one that returned data. With mHistoryPage 2, a false call asks for page 3 and a
        // true call asks for page 1, while mHistoryPage stays 2 until that reply arrives.
        final int page = isHasMore ? 1 : mHistoryPage + 1;
        // Each call takes a new number and the listener keeps its own copy, so only the reply to
        // the most recent call is acted on.
        final int request = ++mHistoryRequest;
        ReqWithdrawHistoryEntity entity = new ReqWithdrawHistoryEntity(page);
        HttpTaskListener<RespWithdrawHistoryEntity> requestLisenter = new HttpTaskListener<RespWithdrawHistoryEntity>(RespWithdrawHistoryEntity.class) {
            @Override
            public void onResponse(RespWithdrawHistoryEntity entity, ResponseStatus status) {
                // Example: a next-page call takes number 4, then a pull-to-refresh takes 5. When
                // the reply to 4 arrives it is dropped, so it cannot append old rows or move
                // mHistoryPage after the refresh.
                if (request != mHistoryRequest) {
                    return;
                }
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        boolean hasMore = false;
                        if (entity != null && entity.data != null) {
                            // total is compared with the page number, so it counts pages. With
                            // total 3, page 2 gives true and page 3 gives false. The page of this
                            // request is used, and it becomes mHistoryPage once its reply arrives.
                            mHistoryPage = page;
                            hasMore = entity.data.total > page;

                            mWithdrawDepositContract.completeWithdrawHistory(entity , isHasMore , hasMore);
                        } else {
                            // A COMPLETE code without data passes null with hasMore false, which
                            // turns paging off in the view, and mHistoryPage stays as it was.
                            mWithdrawDepositContract.completeWithdrawHistory(null , isHasMore , false);
                            mWithdrawDepositContract.showMessage(entity.msg);
                        }
                    } else {
                        // Only a refresh reports back to the view here, which finishes its list
                        // state with paging off; for a next page only the message is shown.
                        if (isHasMore) {
                            mWithdrawDepositContract.completeWithdrawHistory(null , isHasMore , false);
                        }
                        mWithdrawDepositContract.showMessage(entity.msg);
                    }
                } else {
                    // A failed status leaves mHistoryPage unchanged, so the next false call asks
                    // for the same page again.
                    mWithdrawDepositContract.showErrorView();
                }
            }
        };
        RequestHandler.getWithdrawHistory(entity, requestLisenter, mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawBinding(ReqWithdrawBindingEntity entity){
        HttpTaskListener<RespWithdrawBindingEntity> bindingRespTaskListener = new HttpTaskListener<RespWithdrawBindingEntity>(RespWithdrawBindingEntity.class) {
            @Override
            public void onResponse(RespWithdrawBindingEntity entity, ResponseStatus status) {
                // The loading view is hidden first, on every reply including failures.
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null ) {
                            mWithdrawDepositContract.completeWithdrawBinding(entity);
                        } else {
                            mWithdrawDepositContract.completeWithdrawUnBinding(null);
                            if (entity != null) {
                                mWithdrawDepositContract.showMessage(entity.msg);
                            } else {
                                mWithdrawDepositContract.showMessage(status.msg);
                            }
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(entity.msg);
                    }
                } else {
                    // For binding, a failed status shows the reply's msg rather than the error
                    // view.
                    mWithdrawDepositContract.showMessage(entity.msg);
                }
            }
        };
        RequestHandler.getWithdrawBinding(entity , bindingRespTaskListener , mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawUnBinding(ReqWithdrawUnBindingEntity entity){
        HttpTaskListener<RespWithdrawUnBindingEntity> bindingRespTaskListener = new HttpTaskListener<RespWithdrawUnBindingEntity>(RespWithdrawUnBindingEntity.class) {
            @Override
            public void onResponse(RespWithdrawUnBindingEntity entity, ResponseStatus status) {
                // Same order as binding: hide the loading view, then pass the entity on a COMPLETE
                // code or show msg otherwise.
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null ) {
                            mWithdrawDepositContract.completeWithdrawUnBinding(entity);
                        } else {
                            mWithdrawDepositContract.completeWithdrawUnBinding(null);
                            if (entity != null) {
                                mWithdrawDepositContract.showMessage(entity.msg);
                            } else {
                                mWithdrawDepositContract.showMessage(status.msg);
                            }
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(entity.msg);
                    }
                } else {
                    mWithdrawDepositContract.showMessage(entity.msg);
                }
            }
        };
        RequestHandler.getWithdrawUnBinding(entity , bindingRespTaskListener , mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawPost(ReqWithdrawPostEntity entity){
        HttpTaskListener<RespWithdrawPostEntity> postRespTaskListener = new HttpTaskListener<RespWithdrawPostEntity>(RespWithdrawPostEntity.class) {
            @Override
            public void onResponse(RespWithdrawPostEntity entity, ResponseStatus status) {
                // Hides the loading view on every reply before handling the outcome.
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity != null ) {
                            mWithdrawDepositContract.completeWithdrawPost(entity);
                        } else {
                            mWithdrawDepositContract.completeWithdrawPost(null);
                            if (entity != null) {
                                mWithdrawDepositContract.showMessage(entity.msg);
                            } else {
                                mWithdrawDepositContract.showMessage(status.msg);
                            }
                        }
                    } else {
                        // Unlike binding and unbinding, every non-COMPLETE or failed reply also
                        // calls completeWithdrawPost with null before showing msg, so the view is
                        // told the post ended in each case.
                        mWithdrawDepositContract.completeWithdrawPost(null);
                        mWithdrawDepositContract.showMessage(entity.msg);
                    }
                } else {
                    mWithdrawDepositContract.completeWithdrawPost(null);
                    mWithdrawDepositContract.showMessage(entity.msg);
                }
            }
        };
        RequestHandler.getWithdrawPost(entity , postRespTaskListener , mWithdrawDepositContract);
    }
}
