/*
 * Declares the presenter and view pair for a classification content screen. The presenter fetches
 * the category list and paged content lists. The view receives each result, or an empty,
 * no-more-data or error state.
 */
package com.pritefen.ui.classification;

import com.pritefen.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class ClassificationContentContract {
    interface Presenter extends BasePresenter {
        /**
         * isRefresh restarts from the first page; otherwise the next page after the last one
         * loaded is requested.
         */
        void getCategoryContentList(boolean isRefresh, String categoryId, int sort, int type, int pageFlag);

        void getCategoryList();

        void getReCommendToYouContent(boolean isRefresh, int categoryId, int sort, int type, int pageFlag);
    }

    interface View extends BaseView<Presenter> {
        void completeCategoryList(ResClassificationEntity resClassificationEntity);

        void showEmptyCategoryListData();

        void showContentEmptyView();

        /**
         * 内容数据请求完成
         */
        void completeCategoryContentList(ResClassificationContentEntity resClassificationContentEntity, boolean hasNext);

        /**
         * 没有更多数据
         */
        void hasNoMoreContentData();

        void completeRecommendToYouContent(ResClassificationContentEntity classificationContentEntity,boolean hasNext);

        void showCategoryErrorView();
    }
}
