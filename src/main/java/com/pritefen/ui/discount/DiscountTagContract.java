/*
 * Pairs the coupon-tag product screen with its presenter: the presenter loads product pages and
 * spec data, and the view receives them.
 */
package com.pritefen.ui.discount;

import com.pritefen.protocol.entity.resp.RespDiscountTagEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class DiscountTagContract {
    public interface Presenter extends BasePresenter{
        void loadDiscountTagInfo(final boolean isRefresh, String couponTagId, int pageSize, final int page);
        void getProductDetailCacheSpcifyType(String productId);
    }

    public interface View extends BaseView<Presenter>{
        /**
         * hasMore tells the view whether load-more should stay enabled after this page.
         */
        void completeDiscountTagInfo(boolean isRefresh, boolean hasMore, boolean empty, RespDiscountTagEntity.DiscountTagEntity data);
        void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType productSpecifyType);
    }
}
