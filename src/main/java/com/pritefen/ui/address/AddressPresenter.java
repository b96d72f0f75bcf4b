/*
 * Connects an address view to the network layer. Each public method builds a request entity and
 * passes it to RequestHandler, together with an anonymous HttpTaskListener and the view as the
 * request tag. The listener then routes the parsed response to a matching view callback. A call
 * counts as successful only when ResponseStatus.isSucceed accepts the transport status and the
 * body code equals Constants.COMPLETE. Other outcomes go to showMessage, and some methods also
 * call an error view or pass a null result. Apart from the view, the only state is the page cursor
 * that loadAddress uses.
 */
package com.pritefen.ui.address;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqAddAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressCategoryEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressDetailEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressListEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingEntity;
import com.pritefen.protocol.entity.reqeust.ReqAddressShoppingListEntity;
import com.pritefen.protocol.entity.reqeust.ReqDefaultAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqDeleteAddressEntity;
import com.pritefen.protocol.entity.reqeust.ReqEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddAddressEntity;
import com.pritefen.protocol.entity.resp.RespAddressCategoryEntity;
import com.pritefen.protocol.entity.resp.RespAddressDetailEntity;
import com.pritefen.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.protocol.entity.resp.RespDefaultAddressEntity;
import com.pritefen.protocol.entity.resp.RespDeleteAddressEntity;
import com.pritefen.protocol.entity.resp.RespEditAddressEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;

public class AddressPresenter implements AddressContract.Presenter {

    private AddressContract.View mAddressContractView;
    /**
     * One-based number of the address list page most recently requested. It stays 0 until the
     * first loadAddress call, which sets it to 1 whether init is true (reset) or false (0
     * incremented to 1).
     */
    private int mIndexPage = 0;

    /**
     * Registers this presenter with the view at once, so construction alone wires both directions.
     * The view must be non-null, because it is dereferenced here and in every callback.
     */
    public AddressPresenter(AddressContract.View addressContractView) {
        mAddressContractView = addressContractView;
        mAddressContractView.setPresenter(this);
    }

    @Override
    public void detach() {
        // Every request in this class passes mAddressContractView as its tag, so cancelling by
        // that tag stops the ones still pending when the view goes away.
        RequestHandler.cancalTag(mAddressContractView);
    }

    @Override
    public void loadAddress(final boolean init) {
        // The cursor moves before the request is sent. With init true the page is 1; each later
        // call with init false asks for the next page, for example 2 and then 3.
        if(init){
            mIndexPage = 1;
        } else {
            mIndexPage ++;
        }
        
        RequestHandler.loadAddress(new ReqAddressListEntity(mIndexPage), new HttpTaskListener<RespAddressListEntity>(RespAddressListEntity.class) {

            @Override
            public void onResponse(RespAddressListEntity entity, ResponseStatus rspStat) {
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        // An empty or missing list is reported as "no more pages" with a null
                        // entity, so the view receives no data for this page.
                        if(entity == null || entity.data == null || entity.data.addressList == null || entity.data.addressList.size() <= 0 ){
                            mAddressContractView.completeLoadAddress(init,false,null);
                        } else {
                            // More pages remain while the current page number is below data.total.
                            // For example, page 2 with total 3 gives true, and page 3 with total 3
                            // gives false.
                            mAddressContractView.completeLoadAddress(init,mIndexPage < entity.data.total,entity);
                        }
                    } else {
                        // A business error code shows the error view with the server's msg. A
                        // transport failure, in the next branch, shows the status's own msg
                        // instead.
                        mAddressContractView.showErrorView();
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showErrorView();
                    mAddressContractView.showMessage(rspStat.msg);
                }
            }
        },mAddressContractView);
    }

    @Override
    public void addAddress(ReqAddAddressEntity req) {
        // The loading view is shown before dispatch, and the callback hides it first on every
        // outcome, so the indicator always clears. editAddress, setDefualtAddress and
        // deleteAddress follow the same pattern.
        mAddressContractView.showLoadingView();
        RequestHandler.addAddress(req, new HttpTaskListener<RespAddAddressEntity>(RespAddAddressEntity.class) {
            @Override
            public void onResponse(RespAddAddressEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();

                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeAddAddress(entity);
                    } else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    @Override
    public void editAddress(ReqEditAddressEntity req) {
        mAddressContractView.showLoadingView();
        RequestHandler.editAddress(req, new HttpTaskListener<RespEditAddressEntity>(RespEditAddressEntity.class) {
            @Override
            public void onResponse(RespEditAddressEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();

                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeEditAddress(entity);
                    } else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Sends only the address id. On success the view gets completeSetDefualt, and it can then
     * update rows locally, for instance through AddressAdapter.setDefalt.
     */
    @Override
    public void setDefualtAddress(String addressID) {
        mAddressContractView.showLoadingView();
        RequestHandler.defualtAddress(new ReqDefaultAddressEntity(addressID), new HttpTaskListener<RespDefaultAddressEntity>(RespDefaultAddressEntity.class) {
            @Override
            public void onResponse(RespDefaultAddressEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeSetDefualt(entity);
                    }else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }

            }
        },mAddressContractView);
    }

    /**
     * Deletes the address by id. On success the full response goes to completeDelete, and any
     * other outcome shows only a message.
     */
    @Override
    public void deleteAddress(String addressID) {
        mAddressContractView.showLoadingView();
        RequestHandler.deleteAddress(new ReqDeleteAddressEntity(addressID), new HttpTaskListener<RespDeleteAddressEntity>(RespDeleteAddressEntity.class) {
            @Override
            public void onResponse(RespDeleteAddressEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeDelete(entity);
                    } else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }

            }
        },mAddressContractView);
    }

    @Override
    public void detailAddress(String addressID) {
        // Unlike addAddress, this method does not show a loading view before the request, yet its
        // callback still calls hideLoadingView on every outcome.
        RequestHandler.detailAddress(new ReqAddressDetailEntity(addressID), new HttpTaskListener<RespAddressDetailEntity>(RespAddressDetailEntity.class) {
            @Override
            public void onResponse(RespAddressDetailEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeAddressDetail(entity);
                    } else {
                        // On a non-success outcome the view first receives null, so it can leave
                        // or clear the detail form, and then the message.
                        mAddressContractView.completeAddressDetail(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.completeAddressDetail(null);
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    @Override
    public void addressCategory(String categpryID) {
        // Fetches the category list with an argument-less request. On success the whole response
        // goes to completeAddressCategory, which supplies AddressTagAdapter with its items.
        RequestHandler.categoryAddress(new ReqAddressCategoryEntity(), new HttpTaskListener<RespAddressCategoryEntity>(RespAddressCategoryEntity.class) {
            @Override
            public void onResponse(RespAddressCategoryEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeAddressCategory(entity);
                    } else {
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    @Override
    public void getShoppingAddress(String addressID) {
        RequestHandler.shopingAddress(new ReqAddressShoppingEntity(addressID), new HttpTaskListener<RespGetAddressShoppingEntity>(RespGetAddressShoppingEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingEntity entity, ResponseStatus rspStat) {

            mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                if(entity.code == Constants.COMPLETE){
                    mAddressContractView.completeAddressShopping(entity);
                } else {
                    // A business failure delivers null and then the message. A transport failure,
                    // below, shows only the message and makes no completeAddressShopping call.
                    mAddressContractView.completeAddressShopping(null);
                    mAddressContractView.showMessage(entity.msg);
                }
            } else {
                mAddressContractView.showMessage(entity.msg);
            }
            }
        },mAddressContractView);
    }

    @Override
    public void listShoppingAddress(String addressID) {
        // Same pattern as getShoppingAddress, but with the list request and response types, and
        // completeAddressListShopping receives the result.
        RequestHandler.shopingAddress(new ReqAddressShoppingListEntity(addressID), new HttpTaskListener<RespGetAddressShoppingListEntity>(RespGetAddressShoppingListEntity.class) {
            @Override
            public void onResponse(RespGetAddressShoppingListEntity entity, ResponseStatus rspStat) {
                mAddressContractView.hideLoadingView();
                if(ResponseStatus.isSucceed(rspStat)){
                    if(entity.code == Constants.COMPLETE){
                        mAddressContractView.completeAddressListShopping(entity);
                    } else {
                        mAddressContractView.completeAddressListShopping(null);
                        mAddressContractView.showMessage(entity.msg);
                    }
                } else {
                    mAddressContractView.showMessage(entity.msg);
                }
            }
        },mAddressContractView);
    }

    /**
     * Does nothing; all loading happens through the explicit calls above.
     */
    @Override
    public void start() {

    }
}
