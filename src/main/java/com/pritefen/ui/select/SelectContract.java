/*
 * Pairs the select screen's presenter, which starts requests, with its view, which receives each
 * result through a matching complete method.
 */
package com.pritefen.ui.select;

import com.pritefen.protocol.entity.ProductDetailsEntity;
import com.pritefen.protocol.entity.ProductLine;
import com.pritefen.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

import java.util.List;

public class SelectContract {

    public interface Presenter extends BasePresenter {

        void loadMerchandiseCategory();

        void loadMerchandiseDetails(String mid);

        void loadMerchandise(boolean isPaging);

        /**
         * The category fragment calls this overload and, in completeMerchandise, treats isRefresh
         * true as replace and false as append.
         */
        void loadMerchandise(int categoryId,boolean isRefresh);

        /**
         * The category fragment applies create and close results only when their tag equals its
         * hash code string.
         */
        void creategroupon(String tag,String shopid,String maxNumber,boolean isAutoShare);

        void closegroupon(String tag,String mid,String shopId);
    }

    public interface View extends BaseView<Presenter> {

        void completeCategory(boolean isRefresh, String version);

        void completeMerchandise(boolean isRefresh, boolean isSuccess, List<ProductLine> pls);

        void completeMerchandiseDetails(ProductDetailsEntity pd);

        void completeNavigation(List<RespNavigationEntity.Navigation> data);

        void completeCreategroupon(String tag, int groupId, String merchandiseId, boolean isAutoShare,String url);

        void completeClosegroupon(String tag, String merchandiseId);
    }
}
