/*
 * Declares the view and presenter pair for binding: the presenter takes mobile, WeChat-code and
 * inviter requests, and the view hears when binding or recommending completes.
 */
package com.pritefen.ui.binding;

import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public interface BindingContract {

    interface View extends BaseView<Presenter> {

        void completeBinding();

        void completeRecommend();
    }

    interface Presenter extends BasePresenter {

        void bindingMobile(String newMobile, String codeFromNewMobile);

        void bindingWechat(String code);

        void recommend(String inviter);
    }
}
