/*
 * Defines the view and presenter pair for product search, including the view callbacks that report
 * group-buy create and close results.
 */
package com.pritefen.ui.search;

import com.pritefen.protocol.entity.Product;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

/**
 * Desc: 搜索契约类
 * 搜索直接使用团购
 */

public class SearchContract {

    interface View extends BaseView<Presenter> {

        void complete(boolean clear, List<Product> entity);

        void completeClosegroupon(String tag, String id);

        void completeCreategroupon(boolean isShare, String merchandiseId, String grouponId, String copyurl);
    }

    interface Presenter extends BasePresenter {
        /**
         * The implementation treats the second argument as a request type; the page number is kept
         * inside the presenter.
         */
        void search(int proxyControl,int page, String key);
    }
}
