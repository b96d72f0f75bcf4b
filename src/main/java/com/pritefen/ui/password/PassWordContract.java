/*
 * Pairs the pay-password screen with its presenter: the presenter starts verify or set requests,
 * and the view receives each successful response through the matching complete callback.
 */
package com.pritefen.ui.password;

import com.pritefen.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class PassWordContract {
    public interface View extends BaseView<Presenter>{

        void completeSetPassWord(RespPassWordEntity bean);

        void completeVerifyPassWord(RespPassWordEntity bean);

    }

    public interface Presenter extends BasePresenter {

        void verifyPassWord(String passWord);

        void setPassWord(String srcPassWord, String destPassWord);
    }
}
