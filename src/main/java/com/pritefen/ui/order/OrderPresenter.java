/*
 * Connects the order screens to the network layer. Each request method builds a request entity and
 * sends it through RequestHandler, with the view as the last argument. The decoded response then
 * goes back to a completion method or to showMessage on OrderContract.View. Most callbacks check
 * the transport with ResponseStatus.isSucceed and then the server's code against
 * Constants.COMPLETE; on a failure the view usually gets a null result and the server's message.
 * The only mutable state is the pay-status page counter, shared between loadPayStatus and its
 * callback, and detach ends the presenter's link to pending requests.
 */
package com.pritefen.ui.order;

import com.pritefen.engine.LoginEngine;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqAddressListHistoryIdCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.protocol.entity.reqeust.ReqBalancepayEntity;
import com.pritefen.protocol.entity.reqeust.ReqConfirmGoodsEntity;
import com.pritefen.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.reqeust.ReqListRevokeReasonEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderMerchandiseEntity;
import com.pritefen.protocol.entity.reqeust.ReqOrderRevokeEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayorderDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqPayorderToPayEntity;
import com.pritefen.protocol.entity.reqeust.ReqRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareorderExistsShareEntity;
import com.pritefen.protocol.entity.reqeust.ReqVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;

public class OrderPresenter implements OrderContract.Presenter {

    /**
     * The single view this presenter drives. It is also the object passed as the last argument of
     * every RequestHandler call below, the same object detach hands to cancalTag.
     */
    private OrderContract.View mOrderContractView;

    /**
     * One-based page index for loadPayStatus. It is reset to 1 on refresh, raised by one for each
     * load-more call, and read again in the callback to decide whether more pages exist.
     */
    private int mPayStatusPage = 1;

    /**
     * Registers itself on the view through setPresenter before returning, so the view already
     * holds this presenter when construction finishes. The view must therefore accept that call
     * while the presenter is being built.
     */
    public OrderPresenter(OrderContract.View homeContractView) {
        mOrderContractView = homeContractView;
        mOrderContractView.setPresenter(this);
    }

    /**
     * Nothing is fetched on start; every request is made on demand through the methods below.
     */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
        // Passes the same view object that each request supplied as its last argument, so the
        // requests registered under it are cancelled together.
        RequestHandler.cancalTag(mOrderContractView);
    }

    @Override
    public void loadVIPMerchadnise(ReqVipMerchandiseEntity entity) {
        // Shows the loading indicator itself, as confirmgoods does; most other methods only hide
        // it in their callbacks, leaving the showing to their caller.
        mOrderContractView.showLoadingView();
        RequestHandler.vipMerchandise(entity, new HttpTaskListener<ReseVIPMerchadniseEntity>(ReseVIPMerchadniseEntity.class) {
            @Override
            public void onResponse(ReseVIPMerchadniseEntity entity, ResponseStatus status) {
                // Hidden before any branch, so the indicator goes away whatever the outcome.
                mOrderContractView.hideLoadingView();
                // Failure has two levels here: isSucceed covers the transport, while code carries
                // the server's own verdict. Only a COMPLETE code hands a real entity to the view.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.computeVIPMerchadnise(entity);
                    } else {
                        mOrderContractView.computeVIPMerchadnise(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    // On a transport failure computeVIPMerchadnise is not called at all; the view
                    // gets only the message. The failure branches here and below read entity.msg,
                    // so they rely on the listener passing an entity even when the request fails.
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void getShoppingAddress(String orderId) {
        // Does not show the loading indicator, yet the callback hides it, so showing it is up to
        // whoever calls this method.
        RequestHandler.shopingAddress(new ReqAddressShoppingEntity(orderId), new HttpTaskListener<RespGetAddressShoppingEntity>(RespGetAddressShoppingEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeAddressShopping(entity);
                    } else {
                        mOrderContractView.completeAddressShopping(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    // Every branch of this callback calls completeAddressShopping, with null on
                    // both kinds of failure, so the view always gets a result call here.
                    mOrderContractView.completeAddressShopping(null);
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void listShoppingAddress(String orderId) {
        // Uses the same RequestHandler.shopingAddress name as getShoppingAddress; the list request
        // entity and list response class passed in are what set this call apart.
        RequestHandler.shopingAddress(new ReqAddressShoppingListEntity(orderId), new HttpTaskListener<RespGetAddressShoppingListEntity>(RespGetAddressShoppingListEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingListEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeAddressListShopping(entity);
                    } else {
                        mOrderContractView.completeAddressListShopping(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    // A transport failure shows only the message; completeAddressListShopping is
                    // not called in that case.
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void loadPayStatus(final boolean isRefresh, int orderType) {
        ReqPayStatusEntity entity = new ReqPayStatusEntity();
        entity.orderType = orderType;
        // A refresh restarts at page 1, and any other call advances the shared counter before
        // sending. For example, after pages 1 and 2 have loaded, a load-more requests page 3. The
        // counter changes before any response arrives.
        if (isRefresh) {
            mPayStatusPage = 1;
            entity.p = mPayStatusPage;
        } else {
            mPayStatusPage++;
            entity.p = mPayStatusPage;
        }
        // Fixed page size of 20 items per request.
        entity.size = 20;
        RequestHandler.payStatus(entity, new HttpTaskListener<RespPayStatusEntity>(RespPayStatusEntity.class) {
            @Override
            public void onResponse(RespPayStatusEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Compares the page just requested with the server's total. Page 2 of 3
                        // gives hasMore true and page 3 of 3 gives false, while isRefresh is
                        // echoed back so the view can tell replace from append.
                        boolean hasMore = mPayStatusPage < entity.data.getTotalPages();
                        mOrderContractView.completePayStatus(isRefresh, hasMore, entity);
                    } else {
                        // A rejected code is reported as a non-refresh with no more pages and no
                        // data, followed by the server message.
                        mOrderContractView.completePayStatus(false, false, null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    // A transport failure switches the view to its error state as well as showing
                    // the message.
                    mOrderContractView.showErrorView();
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void confirmgoods(String orderId, final RespPayStatusEntity.DataBean oldEntity) {
        mOrderContractView.showLoadingView();
        // The request carries the order id plus the fixed action string "done".
        RequestHandler.confirmgoods(new ReqConfirmGoodsEntity(orderId, "done"), new HttpTaskListener<RespConfirmGoodsEntity>(RespConfirmGoodsEntity.class) {
            @Override
            public void onResponse(RespConfirmGoodsEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Attaches the caller's list row to the response, so completeConfirmgoods
                        // receives both the server's answer and the item it concerns. This happens
                        // only for a COMPLETE code; a rejected code delivers null instead.
                        entity.oldEntity = oldEntity;
                        mOrderContractView.completeConfirmgoods(entity);
                    } else {
                        mOrderContractView.completeConfirmgoods(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void revokeorder(String orderId, String reasonid) {
        // The request is built with the logged-in user's id from LoginEngine.getUser(), so a user
        // must be logged in when this is called.
        RequestHandler.revokeorder(new ReqOrderRevokeEntity(1, LoginEngine.getUser().userid, orderId, reasonid), new HttpTaskListener<RespOrderRevokeEntity>(RespOrderRevokeEntity.class) {
            @Override
            public void onResponse(RespOrderRevokeEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // Both code branches hand the full response to completeRevokeorder, so the
                    // view itself has to read the code to tell success from rejection. No message
                    // is shown for a rejected code.
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeRevokeorder(entity);
                    } else {
                        mOrderContractView.completeRevokeorder(entity);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void payTradeOrder(ReqPayTradeOrderEntity entity) {
        // Sends a request entity built entirely by the caller; the presenter adds nothing to it.
        RequestHandler.payTrdeOrder(entity, new HttpTaskListener<RespPayTradeOrderEntity>(RespPayTradeOrderEntity.class) {
            @Override
            public void onResponse(RespPayTradeOrderEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completePayTradeOrder(entity);
                    } else {
                        // A rejected code only shows the message, so completePayTradeOrder is
                        // reached for COMPLETE responses and nothing else.
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void toPay(int payType, String orderNo, String teraceMessage) {
        // The request is built from order number, pay type and teraceMessage in that constructor
        // order. The reply is decoded into the same RespPayTradeOrderEntity type that
        // payTradeOrder uses.
        RequestHandler.payOrderTo(new ReqPayorderToPayEntity(orderNo, payType, teraceMessage), new HttpTaskListener<RespPayTradeOrderEntity>(RespPayTradeOrderEntity.class) {
            @Override
            public void onResponse(RespPayTradeOrderEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeToPay(entity);
                    } else {
                        // A rejected code still passes the entity to completeToPay before showing
                        // its message, so the view can inspect the code on either outcome.
                        mOrderContractView.completeToPay(entity);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void payDetail(String orderNo) {
        // Follows the common handling: COMPLETE yields the entity, a rejected code yields null
        // plus the message, and a transport failure yields only the message.
        RequestHandler.payDetail(new ReqPayorderDetailEntity(orderNo), new HttpTaskListener<RespPayOrderDetailEntity>(RespPayOrderDetailEntity.class) {
            @Override
            public void onResponse(RespPayOrderDetailEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completePayDetail(entity);
                    } else {
                        mOrderContractView.completePayDetail(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void orderRevokeReason() {
        // The request entity takes no parameters; handling matches payDetail.
        RequestHandler.orderRevokeReason(new ReqListRevokeReasonEntity(), new HttpTaskListener<RespRevokeOrderEntity>(RespRevokeOrderEntity.class) {
            @Override
            public void onResponse(RespRevokeOrderEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeOrderRevokeReason(entity);
                    } else {
                        mOrderContractView.completeOrderRevokeReason(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void revokeOrderstatus(String orderNo) {
        // Handling matches payDetail, delivering the status entity or null to
        // completeEvokeOrderstatus.
        RequestHandler.revokeOrderStatus(new ReqRevokeOrderStatusEntity(orderNo), new HttpTaskListener<RespRevokeOrderStatusEntity>(RespRevokeOrderStatusEntity.class) {
            @Override
            public void onResponse(RespRevokeOrderStatusEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeEvokeOrderstatus(entity);
                    } else {
                        mOrderContractView.completeEvokeOrderstatus(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void shareorderExistsShare(String orderNo, String userId, String orderId) {
        // Order number, user id and order id are passed straight into the request entity. The
        // response handling matches payDetail.
        RequestHandler.shareorderExistsshare(new ReqShareorderExistsShareEntity(orderNo, userId, orderId), new HttpTaskListener<RespShareorderExistsShareEntity>(RespShareorderExistsShareEntity.class) {
            @Override
            public void onResponse(RespShareorderExistsShareEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mOrderContractView.completeShareorderExistsShare(entity);
                    } else {
                        mOrderContractView.completeShareorderExistsShare(null);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void loadGoldTotalAmount(final boolean isFirstLoad) {
        RequestHandler.GoldAmount(new ReqGoldAmount(), new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity entity, ResponseStatus status) {
                // This callback branches only on the server code, never on ResponseStatus, and
                // never touches the loading indicator.
                if (entity.code == Constants.COMPLETE) {
                    if (entity.data != null) {
                        // The first argument is false when data is present, with totalGold passed
                        // as the amount. A COMPLETE response without data gives true and 0, plus
                        // the server message.
                        mOrderContractView.completeGoldTotalAmount(false, entity.data.totalGold);
                    } else {
                        mOrderContractView.completeGoldTotalAmount(true, 0);
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void giftcardInfo(final boolean isLoad, final int expire, final int type) {
        // Always requests page 1 with room for 1000 cards, so the whole result arrives in one
        // response as long as it holds no more than 1000 items.
        ReqGiftCardEntity entity = new ReqGiftCardEntity(expire, 1);
        entity.category = type;
        entity.size = 1000;
        entity.p = 1;
        RequestHandler.GiftCardInfo(entity, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        // Both branches make the same call, so null data or an empty item list
                        // reaches completeValidGiftCardInfo just as a full list does. isLoad,
                        // expire and type are echoed back unchanged.
                        if (response.data != null && response.data.items != null && response.data.items.size() > 0) {
                            mOrderContractView.completeValidGiftCardInfo(isLoad, expire, type, response.data);
                        } else {
                            mOrderContractView.completeValidGiftCardInfo(isLoad, expire, type, response.data);
                        }
                    } else {
                        // On either failure the view gets only a message and no
                        // completeValidGiftCardInfo call, unlike discountInfo below.
                        mOrderContractView.showMessage(response.msg);
                    }
                } else {
                    mOrderContractView.showMessage(response.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void userVerifySaveIdInfo(String iDNumber, String realName) {
        RequestHandler.userVerifySaveIdInfo(new ReqVerifySaveIdInfoEntity(iDNumber, realName), new HttpTaskListener<ReseVerifySaveIdInfoEntity>(ReseVerifySaveIdInfoEntity.class) {
            @Override
            public void onResponse(ReseVerifySaveIdInfoEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // A COMPLETE response without data is reported as null together with the
                        // server message.
                        if (entity.data != null) {
                            mOrderContractView.completeUserVerifySaveIdInfo(entity);
                        } else {
                            mOrderContractView.completeUserVerifySaveIdInfo(null);
                            mOrderContractView.showMessage(entity.msg);
                        }
                    } else {
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void addressListHistoryIdcard(String addressId) {
        RequestHandler.address_list_history_idcard(new ReqAddressListHistoryIdCardEntity(addressId), new HttpTaskListener<ReseAddressListhistoryIdCardEntity>(ReseAddressListhistoryIdCardEntity.class) {
            @Override
            public void onResponse(ReseAddressListhistoryIdCardEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Missing data becomes a null result with no message, in contrast to
                        // userVerifySaveIdInfo above.
                        if (entity.data != null) {
                            mOrderContractView.completeAddressListHistoryIdcard(entity);
                        } else {
                            mOrderContractView.completeAddressListHistoryIdcard(null);
                        }
                    } else {
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void balancepay() {
        // Sends a request entity with no arguments. Missing data is reported as null without a
        // message, the same as addressListHistoryIdcard.
        RequestHandler.balancepayCheckBalance(new ReqBalancepayEntity(), new HttpTaskListener<ReseBalancepayEntity>(ReseBalancepayEntity.class) {
            @Override
            public void onResponse(ReseBalancepayEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            mOrderContractView.completeBalancepay(entity);
                        } else {
                            mOrderContractView.completeBalancepay(null);
                        }
                    } else {
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void shareMerchandise(String orderId) {
        RequestHandler.orderMerchandiseShare(new ReqOrderMerchandiseEntity(orderId), new HttpTaskListener<ReseOrderMerchandiseEntity>(ReseOrderMerchandiseEntity.class) {
            @Override
            public void onResponse(ReseOrderMerchandiseEntity entity, ResponseStatus status) {
                mOrderContractView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // completeShareMerchandise is called only with an entity whose data is
                        // present; a COMPLETE response without data shows just the message.
                        if (entity.data != null) {
                            mOrderContractView.completeShareMerchandise(entity);
                        } else {
                            mOrderContractView.showMessage(entity.msg);
                        }
                    } else {
                        mOrderContractView.showMessage(entity.msg);
                    }
                } else {
                    mOrderContractView.showMessage(entity.msg);
                }
            }
        }, mOrderContractView);
    }

    @Override
    public void discountInfo(final boolean isLoad, final int expire, final int type) {
        // Asks for up to 1000 items in one call, with the category taken from type after
        // construction.
        ReqDiscountEntity entity = new ReqDiscountEntity(expire, 1, 1);
        entity.category = type;
        entity.size = 1000;
        RequestHandler.DiscountInfo(entity, new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity response, ResponseStatus status) {
                // Neither showLoadingView nor hideLoadingView is called anywhere in this method.
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE) {
                        if (response.data != null && response.data.items != null && response.data.items.size() > 0) {
                            // As in giftcardInfo, both branches forward response.data unchanged,
                            // whether it is null, empty or filled.
                            mOrderContractView.completeValidDiscountInfo(isLoad, expire, type, response.data);
                        } else {
                            mOrderContractView.completeValidDiscountInfo(isLoad, expire, type, response.data);
                        }
                    } else {
                        // Unlike giftcardInfo, both failure paths still call
                        // completeValidDiscountInfo with null data before the message. The view
                        // therefore hears back through that method on every outcome, with isLoad,
                        // expire and type echoed each time.
                        mOrderContractView.completeValidDiscountInfo(isLoad, expire, type, null);
                        mOrderContractView.showMessage(response.msg);
                    }
                } else {
                    mOrderContractView.completeValidDiscountInfo(isLoad, expire, type, null);
                    mOrderContractView.showMessage(response.msg);
                }
            }
        }, mOrderContractView);
    }
}
