/*
 * Defines the two sides of the promotion goods list. The Presenter loads a page for a promotion
 * id, and the View receives the page with a reset flag and a flag saying whether more pages
 * remain.
 */
package com.pritefen.ui.shoppingcart;

import com.pritefen.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class WithReduceGoodsConTract {

    public interface View extends BaseView<Presenter> {
        void completeWithReduceGoodsData(boolean isReset, ResWithReduceGoodsEntity.WithReduceGoodsData data, boolean hasMore);

    }

    public interface Presenter extends BasePresenter {
        void getWithReduceGoodsData(boolean isReset,String promoteId);
    }

}
