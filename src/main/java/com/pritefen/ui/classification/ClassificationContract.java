/*
 * Declares a smaller presenter and view pair in which the presenter only fetches the category list
 * and the view receives it.
 */
package com.pritefen.ui.classification;

import com.pritefen.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public interface ClassificationContract {
    interface Presenter extends BasePresenter {
        void getCategoryList();
    }

    interface View extends BaseView<Presenter> {
        void completeCategoryList(ResClassificationEntity resClassificationEntity);

    }
}
