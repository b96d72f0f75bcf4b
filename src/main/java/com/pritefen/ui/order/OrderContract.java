/*
 * Defines the order-flow contract between a Presenter that issues requests and a View that
 * receives one completion callback for each of them. The requests cover revoking an order,
 * confirming goods, sharing, payment status and paying, gold balance, shipping addresses and ID
 * cards, gift cards and discounts, VIP merchandise and identity verification. The View is typed by
 * BaseView<Presenter>, so one implementation pairs with one presenter. Callback names follow their
 * requests, as with revokeOrderstatus and completeEvokeOrderstatus, or loadVIPMerchadnise and
 * computeVIPMerchadnise.
 */
package com.pritefen.ui.order;

import com.pritefen.protocol.entity.reqeust.ReqPayTradeOrderEntity;
import com.pritefen.protocol.entity.reqeust.ReqVipMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class OrderContract {

    public interface Presenter extends BasePresenter {

        void orderRevokeReason();

        void revokeorder(String orderId, String reasonId);

        void revokeOrderstatus(String orderId);


        /**
         * Takes the data bean of a pay-status response, so a caller needs a result from
         * loadPayStatus before it can confirm goods.
         */
        void confirmgoods(String orderId, RespPayStatusEntity.DataBean entity);

        void shareMerchandise(String orderId);

        void shareorderExistsShare(String id, String merchandiseId, String pid);

        /**
         * completePayStatus receives the same isShowLoading flag and a success flag, so the view
         * can tell a silent refresh from a visible one.
         */
        void loadPayStatus(boolean isShowLoading, int finalShowType);

        void loadGoldTotalAmount(boolean isShowLoading);

        void toPay(int num, String payOrder, String totalAmountPay);

        void payDetail(String tradeOrderNo);

        void payTradeOrder(ReqPayTradeOrderEntity entity);

        void balancepay();

        void listShoppingAddress(String userId);

        void getShoppingAddress(String addressId);

        void addressListHistoryIdcard(String addressId);

        /**
         * isRefresh, start and limit describe one page. completeValidGiftCardInfo and
         * completeValidDiscountInfo take the same three values, so a result can be matched to its
         * request as a refresh or an appended page.
         */
        void giftcardInfo(boolean isRefresh, int start, int limit);

        void discountInfo(boolean isRefresh, int start, int limit);

        void loadVIPMerchadnise(ReqVipMerchandiseEntity entity);

        /**
         * Sends a real name together with an ID card number; the outcome arrives through
         * completeUserVerifySaveIdInfo.
         */
        void userVerifySaveIdInfo(String realName, String idCard);
    }

    public interface View extends BaseView<Presenter> {
        void completeOrderRevokeReason(RespRevokeOrderEntity entity);

        void completeRevokeorder(RespOrderRevokeEntity entity);

        void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity);

        void completeConfirmgoods(RespConfirmGoodsEntity entity);

        void completeShareMerchandise(ReseOrderMerchandiseEntity entity);

        void completeShareorderExistsShare(RespShareorderExistsShareEntity entity);

        void completePayStatus(boolean isShowLoading, boolean success, RespPayStatusEntity entity);

        void completeGoldTotalAmount(boolean isShowLoading, int goldNum);

        void completeToPay(RespPayTradeOrderEntity payTradeOrderEntity);

        void completePayDetail(RespPayOrderDetailEntity entity);

        void completePayTradeOrder(RespPayTradeOrderEntity entity);

        void completeBalancepay(ReseBalancepayEntity entity);

        void completeAddressListShopping(RespGetAddressShoppingListEntity entity);

        void completeAddressShopping(RespGetAddressShoppingEntity entity);

        void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity);

        void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity);

        void completeValidGiftCardInfo(boolean isRefresh, int start, int limit, RespGiftCardEntity.GiftCard giftCard);

        void completeValidDiscountInfo(boolean isRefresh, int start, int limit, RespDiscountInfoEntity.DiscountInfo giftCard);

        void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity);
    }
}
