/*
 * Sends cart requests through RequestHandler, with bodies built by ShoppingCarUtils, and routes
 * each answer to the cart screen's listener and the stored count. Count and push answers go
 * through setBuyCount, which writes the per-user count and then publishes it; a push also
 * publishes CarPushMsg and asks the listener to reload. The address call hands the listener the
 * data or null. Every listener call is guarded, so with no listener set the answers still update
 * the count but reach no screen.
 */
package com.pritefen.engine;

import com.pritefen.common.event.msg.CarPushMsg;
import com.pritefen.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.common.save.SharedPreferencesUtils;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.protocol.entity.resp.BaseResp;
import com.pritefen.protocol.entity.resp.ReseShoppingCartCountEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingPushEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.utils.ShoppingCarUtils;

import java.util.List;

/**
 * 购物车: the cart calls (api/cart/*) and the item count. The count is kept per user under
 * userid + "shoppingCarCount" and published as ShoppingCarCountMsg. Results go to the one
 * registered ShoppingCarListener (the cart screen); a failed call hands it null, after a toast of
 * the server's message when there is one.
 */
public class ShoppingCarEngine {

    /**
     * Of these callbacks, this class itself calls shoppingCarCountFinsh, shoppingCarPushFinsh,
     * refresh and shoppingCarSetAddressFinsh, each from a response handler.
     */
    public interface ShoppingCarListener {
        void showLoadView();

        void hideLoadView();

        void showEmptyView();

        void hideEmptyView();

        /**
         * The cart changed elsewhere (an item was added); reload it.
         */
        void refresh();

        void shoppingCarCountFinsh(int count);

        void shoppingCarPushFinsh();

        void shoppingCarShowFinsh(ReseShoppingShowEntity.Entity showEntity, int getAddressData);

        void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity selectEntity, String style, String skuId);

        void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity updateEntity, String style, String skuId);

        void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity removeEntity);

        void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity setEntity);

        void shoppingCarCheckFinsh(ReseShoppingCheckEntity checkEntity, int getAddressData);

        void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity checkSubmitEntity);

        void shoppingCarPromoteFinsh(RespCarPromoteEntity promoteEntity);
    }

    /**
     * Holds only one listener: setListener replaces the previous one, and null detaches the
     * screen, after which results only update the stored count.
     */
    private ShoppingCarListener mListener;
    private volatile static ShoppingCarEngine mInstante;

    private ShoppingCarEngine() {
    }

    /**
     * Double-checked locking; the volatile field makes the instance built inside the lock visible
     * to callers that skip it.
     */
    public static ShoppingCarEngine getInstante() {
        if (mInstante == null) {
            synchronized (ShoppingCarEngine.class) {
                if (mInstante == null) {
                    mInstante = new ShoppingCarEngine();
                }
            }
        }
        return mInstante;
    }

    public ShoppingCarListener getListener() {
        return mListener;
    }

    public void setListener(ShoppingCarListener listener) {
        mListener = listener;
    }

    /**
     * The item count last known for this user.
     */
    public int getBuyCount() {
        // The key puts the current user's id in front, so user id "42" reads "42shoppingCarCount";
        // a user with no stored count gets 0.
        return SharedPreferencesUtils.getParam(LoginEngine.getUser().userid + "shoppingCarCount", 0);
    }

    /**
     * Writes the per-user count first, then publishes it to ShoppingCarCountMsg subscribers.
     */
    private void setBuyCount(int count) {
        SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", count);
        new ShoppingCarCountMsg(count).publish();
    }

    /**
     * True for a COMPLETE answer; otherwise the server's message, if any, is toasted.
     */
    private static boolean succeed(BaseResp result, ResponseStatus status) {
        // The checks run left to right, so result is known to be non-null before its code is read;
        // a transport failure or a null result falls through to false.
        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE) {
            return true;
        }
        // A null result or an empty message fails silently, without a toast.
        if (result != null && result.msg != null && !result.msg.isEmpty()) {
            ToastUtils.showToast(result.msg);
        }
        return false;
    }

    public void getShoppingCarCount() {
        RequestHandler.shoppingcartCount(ShoppingCarUtils.buiderShoppingCarCountEntity(),
                new HttpTaskListener<ReseShoppingCartCountEntity>(ReseShoppingCartCountEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingCartCountEntity result, ResponseStatus status) {
                        // Tests the answer inline rather than through succeed, so a failed count
                        // shows no toast and leaves both the stored count and the listener
                        // untouched.
                        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE
                                && result.data != null) {
                            setBuyCount(result.data.count);
                            if (mListener != null) {
                                mListener.shoppingCarCountFinsh(result.data.count);
                            }
                        }
                    }
                }, null);
    }

    /**
     * 加入购物车; success also publishes CarPushMsg.
     */
    public void shoppingCarPush(List<ReqShoppingCartPushEntity.ShoppingCarPush> items) {
        RequestHandler.shoppingcartPush(ShoppingCarUtils.buiderShoppingCarPushEntity(items),
                new HttpTaskListener<ReseShoppingPushEntity>(ReseShoppingPushEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingPushEntity result, ResponseStatus status) {
                        // When succeed returns true, result is non-null, so result.data is safe to
                        // read; on failure, or when there is no data, the listener is not called.
                        if (succeed(result, status) && result.data != null) {
                            setBuyCount(result.data.count);
                            new CarPushMsg().publish();
                            if (mListener != null) {
                                // The push callback comes before refresh, so the screen hears of
                                // the addition before it is asked to reload the cart.
                                mListener.shoppingCarPushFinsh();
                                mListener.refresh();
                            }
                        }
                    }
                }, null);
    }

    /**
     * 设置收货地址 of the cart.
     */
    public void shoppingCarAddress(String addressId) {
        RequestHandler.shoppingcartAddress(ShoppingCarUtils.buiderShoppingCarAddress(addressId),
                new HttpTaskListener<ReseShoppingSetaddressEntity>(ReseShoppingSetaddressEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingSetaddressEntity result, ResponseStatus status) {
                        if (mListener != null) {
                            // succeed, and so its toast, runs only when a listener is set; when it
                            // returns true, result is non-null, so reading result.data is safe,
                            // and a failure passes null.
                            mListener.shoppingCarSetAddressFinsh(succeed(result, status) ? result.data : null);
                        }
                    }
                }, null);
    }
}
