/*
 * Declares the gold screen's view–presenter pair: the presenter loads trade history pages and the
 * total gold amount, and the view receives each result through its completion callbacks.
 */
package com.pritefen.ui.gold;

import com.pritefen.protocol.entity.resp.RespGoldDetailEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class GoldContract {

    public interface View extends BaseView<Presenter> {
        void completeGoldDetailInfo(boolean refresh, boolean more, boolean justView, RespGoldDetailEntity.GoldDetail detail);

        void completeGoldTotalAmount(boolean justView,int amount);
    }

    public interface Presenter extends BasePresenter {
        void loadGoldDetailInfo(boolean refresh);

        void loadGoldTotalAmount(boolean refresh);
    }
}
