/*
 * Pairs the city list's view and presenter interfaces: the presenter's loadCity starts a fetch,
 * and the result comes back through completeLoadCity.
 */
package com.pritefen.ui.location;

import com.pritefen.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.protocol.entity.resp.RespCityEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class LocationContract {
    public interface View extends BaseView<Presenter> {

        /**
         * A null dataEntity means no city data came back; the message, if any, is sent through
         * showMessage first.
         */
        void completeLoadCity(boolean isSucceed,
                                  boolean isRefresh,
                                  RespCityEntity dataEntity);
    }

    public interface Presenter extends BasePresenter {

        void loadCity(ReqCityEntity entity);

    }
}
