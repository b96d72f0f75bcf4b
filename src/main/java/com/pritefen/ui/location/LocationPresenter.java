/*
 * Fetches the city list and reports the result to the view. The constructor registers itself
 * through setPresenter, so creating it wires both sides. loadCity tags its request with the view,
 * so detach can cancel every pending request made for that view.
 */
package com.pritefen.ui.location;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.protocol.entity.resp.RespCityEntity;

public class LocationPresenter implements LocationContract.Presenter {

    private LocationContract.View mLocationView;

    public LocationPresenter(LocationContract.View mAddView){
        this.mLocationView = mAddView;
        this.mLocationView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mLocationView);
    }

    @Override
    public void loadCity(ReqCityEntity entity) {
        RequestHandler.locationCitys(entity, new HttpTaskListener<RespCityEntity>(RespCityEntity.class) {
            @Override
            public void onResponse(RespCityEntity entity, ResponseStatus status) {
                // Only a successful response with code COMPLETE and non-null data passes the
                // entity on; every other case shows entity.msg and passes null. All branches pass
                // true and false as the two flags, so only the data argument separates success
                // from failure.
                if(ResponseStatus.isSucceed(status)){
                    if(entity.code == Constants.COMPLETE){
                        if(entity.data != null){
                            mLocationView.completeLoadCity(true,false,entity);
                        }else {
                            mLocationView.showMessage(entity.msg);
                            mLocationView.completeLoadCity(true,false,null);
                        }
                    }else {
                        mLocationView.showMessage(entity.msg);
                        mLocationView.completeLoadCity(true,false,null);
                    }
                }else {
                    mLocationView.showMessage(entity.msg);
                    mLocationView.completeLoadCity(true,false,null);
                }
            }
        }, mLocationView);
    }


}
