/*
 * Drives the gift card screens by building request entities, sending them through RequestHandler
 * tagged with the view, and turning each response into a call on the GiftCardContract.View. The
 * three list loaders follow one path: pick a page number, send the request, then check the
 * transport status and the response code against Constants.COMPLETE. On success they hand the data
 * to a matching complete callback; otherwise they show the message and the error view. The valid
 * and invalid card lists share one page counter, while trade details keep their own; a refresh
 * resets a counter to 1 and a load-more adds one. detach cancels pending requests by the view tag.
 */
package com.pritefen.ui.giftcard;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardExchangeEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardNum;
import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;

public class GiftCardPresenter implements GiftCardContract.Presenter {

    /**
     * View that receives every result; it is also the tag passed as the last argument of every
     * request, which detach cancels by.
     */
    private GiftCardContract.View mGiftView;
    /**
     * Page number shared by loadValidGiftCard and loadInvalidGiftCard; it starts at 0, so a first
     * call with bRefresh false requests page 1, the same as a refresh.
     */
    private int mGiftCardPage = 0;
    /**
     * Page number for trade details only, advanced independently of mGiftCardPage.
     */
    private int mGiftCardDetailPage = 0;

    public GiftCardPresenter(GiftCardContract.View mGiftView) {
        this.mGiftView = mGiftView;
        // Registers this presenter with the view during construction, so the view holds it before
        // any load method is called.
        this.mGiftView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels by the same tag that every request in this class is sent with.
        RequestHandler.cancalTag(mGiftView);
    }

    @Override
    public void getGiftCardNum() {
        ReqGiftCardNum req = new ReqGiftCardNum();
        RequestHandler.GiftCardNum(req, new HttpTaskListener<RespGiftCardNumEntity>(RespGiftCardNumEntity.class) {
            @Override
            public void onResponse(RespGiftCardNumEntity resp, ResponseStatus status) {
                // Only the response code is checked here, not the transport status; a complete
                // code with null data passes true as the first argument, which the view receives
                // as bEmpty.
                if(resp.code == Constants.COMPLETE) {
                    if(resp.data != null) {
                        mGiftView.completeGiftCardNum(false, resp.data);
                    } else {
                        mGiftView.completeGiftCardNum(true, resp.data);
                    }
                } else {
                    mGiftView.showMessage(resp.msg);
                    mGiftView.showErrorView();
                }
            }
        }, mGiftView);

    }

    @Override
    public void getNewGiftCardId() {
        ReqGiftCardNum req = new ReqGiftCardNum();
        RequestHandler.NewGiftCardId(req, new HttpTaskListener<RespNewGiftCardIdEntity>(RespNewGiftCardIdEntity.class) {
            @Override
            public void onResponse(RespNewGiftCardIdEntity resp, ResponseStatus status) {
                if (resp.code == Constants.COMPLETE) {
                    if (resp.data != null) {
                        // Here the flag means success: true with the whole response when data is
                        // present, false with null when the code is complete but data is missing.
                        mGiftView.completeNewGiftCardId(true, resp);
                    } else {
                        mGiftView.completeNewGiftCardId(false, null);
                    }
                } else {
                    mGiftView.showMessage(resp.msg);
                    mGiftView.showErrorView();
                }
            }
        }, mGiftView);
    }

    @Override
    public void loadValidGiftCard(final boolean bRefresh, int type) {
        // Refresh restarts at page 1; otherwise the next page is requested, e.g. after pages 1 and
        // 2 a load-more asks for page 3.
        if(bRefresh) {
            mGiftCardPage = 1;
        } else {
            mGiftCardPage++;
        }
        ReqGiftCardEntity req = new ReqGiftCardEntity(type, mGiftCardPage);
        RequestHandler.GiftCardInfo(req, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity resp, ResponseStatus status) {
                // A transport failure and a non-complete code both end in the server message plus
                // the error view.
                if(ResponseStatus.isSucceed(status)) {
                    if(resp.code == Constants.COMPLETE) {
                        if(resp.data != null && resp.data.items != null && resp.data.items.size() > 0) {
                           // More pages remain while the page number is below totalPages, e.g.
                           // page 2 of 3 gives true and page 3 of 3 gives false.
                           mGiftView.completeValidGiftCard(bRefresh, mGiftCardPage < resp.data.totalPages, resp.data.items.size() == 0 ? true : false, resp.data);
                        } else {
                            // No items is reported as empty with no more pages and null data, so
                            // the view turns paging off.
                            mGiftView.completeValidGiftCard(bRefresh, false, true, null);
                        }

                    } else {
                        mGiftView.showMessage(resp.msg);
                        mGiftView.showErrorView();
                    }
                } else {
                    mGiftView.showMessage(resp.msg);
                    mGiftView.showErrorView();
                }
            }
        }, mGiftView);
    }

    @Override
    public void loadInvalidGiftCard(final boolean bRefresh, int type) {
        // Uses the same counter as loadValidGiftCard, so calling the two loaders in turn moves one
        // shared page number.
        if(bRefresh) {
            mGiftCardPage = 1;
        } else {
            mGiftCardPage++;
        }
        ReqGiftCardEntity req = new ReqGiftCardEntity(type, mGiftCardPage);
        RequestHandler.GiftCardInfo(req, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity resp, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)) {
                    if(resp.code == Constants.COMPLETE) {
                        if(resp.data != null && resp.data.items != null && resp.data.items.size() > 0) {
                            mGiftView.completeInValidGiftCard(bRefresh, mGiftCardPage < resp.data.totalPages, resp.data.items.size() == 0 ? true : false, resp.data);
                        } else {
                            // Unlike the valid list, the empty case passes resp.data through,
                            // which may be null or hold an empty item list.
                            mGiftView.completeInValidGiftCard(bRefresh, false, true, resp.data);
                        }

                    } else {
                        mGiftView.showMessage(resp.msg);
                        mGiftView.showErrorView();
                    }
                } else {
                    mGiftView.showMessage(resp.msg);
                    mGiftView.showErrorView();
                }
            }
        }, mGiftView);
    }

    @Override
    public void loadGiftCardTradeDetails(final boolean bRefresh, String couponId) {
        if(bRefresh) {
            mGiftCardDetailPage = 1;
        } else {
            mGiftCardDetailPage++;
        }
        ReqGiftCardDetailEntity req = new ReqGiftCardDetailEntity(couponId, mGiftCardDetailPage);
        RequestHandler.GiftCardTradeDetail(req, new HttpTaskListener<RespGiftCardDetailEntity>(RespGiftCardDetailEntity.class) {
            @Override
            public void onResponse(RespGiftCardDetailEntity resp, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)) {
                    if(resp.code == Constants.COMPLETE) {
                        if(resp.data != null) {
                            // hasMore is worked out from totalCount and a fixed page size instead
                            // of a page count.
                            mGiftView.completeGiftCardTradeHistory(bRefresh, hasMore(resp.data.totalCount, mGiftCardDetailPage, resp.data.list.size()),
                                    resp.data.list.size() == 0 ? true : false, resp.data);
                        } else {
                            // Missing data with a complete code is reported as empty with no more
                            // pages, and the server message is still shown, but the error view is
                            // not.
                            mGiftView.completeGiftCardTradeHistory(bRefresh, false, true, resp.data);
                            mGiftView.showMessage(resp.msg);
                        }

                    } else {
                        mGiftView.showMessage(resp.msg);
                        mGiftView.showErrorView();
                    }
                } else {
                    mGiftView.showMessage(resp.msg);
                    mGiftView.showErrorView();
                }
            }
        }, mGiftView);
    }

    @Override
    public void exChangeGiftCard(String code) {
        ReqGiftCardExchangeEntity req = new ReqGiftCardExchangeEntity(code);
        // Every outcome goes to completeExChangeGiftCard with the server message; success is true
        // only for a succeeded status, a complete code and non-null data.
        RequestHandler.GiftCardExchange(req, new HttpTaskListener<RespGiftCardExChangeEntity>(RespGiftCardExChangeEntity.class) {
            @Override
            public void onResponse(RespGiftCardExChangeEntity resp, ResponseStatus status) {
                if(ResponseStatus.isSucceed(status)) {
                    if(resp.code == Constants.COMPLETE) {
                        if(resp.data != null) {
                            mGiftView.completeExChangeGiftCard(true, resp.data, resp.msg);
                        } else {
                            mGiftView.completeExChangeGiftCard(false, resp.data, resp.msg);
                        }

                    } else {
                        mGiftView.completeExChangeGiftCard(false, resp.data, resp.msg);
                    }
                } else {
                    mGiftView.completeExChangeGiftCard(false, resp.data, resp.msg);
                }
            }
        }, mGiftView);
    }

    // pages hold 10 items each
    public boolean hasMore(int totalCount, int currentPage, int size) {
        // Counts the full pages before this one plus this page's size; e.g. totalCount 25, page 3,
        // size 5 gives 20 + 5 = 25, which is not below 25, so false, while page 2 with 10 items
        // gives 20 and true.
        return totalCount > (currentPage - 1) * 10 + size;
    }
}
