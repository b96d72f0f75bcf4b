/*
 * Declares the two sides of the gift card screen. The presenter starts requests for card counts,
 * valid and invalid card lists, one card's trade history, exchanging a code and a new card id. The
 * view receives each outcome through a matching complete method, with flags for data, paging and
 * more pages.
 */
package com.pritefen.ui.giftcard;

import com.pritefen.protocol.entity.resp.RespGiftCardDetailEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardNumEntity;
import com.pritefen.protocol.entity.resp.RespNewGiftCardIdEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class GiftCardContract {
    public interface View extends BaseView<Presenter> {
        /**
         * GiftCardManagerActivity's implementation treats a true first flag as failure and shows
         * the error prompt.
         */
        void completeGiftCardNum(boolean isSucc, RespGiftCardNumEntity.GiftCardNum giftCardNum);

        void completeExChangeGiftCard(boolean isSucc, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String message);

        void completeInValidGiftCard(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardEntity.GiftCard giftCard);

        void completeValidGiftCard(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardEntity.GiftCard giftCard);

        void completeGiftCardTradeHistory(boolean isHasData, boolean isLoadingMore, boolean hasMore, RespGiftCardDetailEntity.GiftCardDetail giftCardDetail);

        void completeNewGiftCardId(boolean isSucc, RespNewGiftCardIdEntity respNewGiftCardIdEntity);
    }

    public interface Presenter extends BasePresenter {
          /*购物卡页面*/

        void getGiftCardNum();

        void loadInvalidGiftCard(boolean isRemove, int status);

        void loadValidGiftCard(boolean isRemove, int status);

        void loadGiftCardTradeDetails(boolean isRemove,String id);

        void exChangeGiftCard(String code);

        void getNewGiftCardId();
    }
}
