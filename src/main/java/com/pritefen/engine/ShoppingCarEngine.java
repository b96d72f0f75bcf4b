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

    private ShoppingCarListener mListener;
    private volatile static ShoppingCarEngine mInstante;

    private ShoppingCarEngine() {
    }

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
        return SharedPreferencesUtils.getParam(LoginEngine.getUser().userid + "shoppingCarCount", 0);
    }

    private void setBuyCount(int count) {
        SharedPreferencesUtils.setParam(LoginEngine.getUser().userid + "shoppingCarCount", count);
        new ShoppingCarCountMsg(count).publish();
    }

    /**
     * True for a COMPLETE answer; otherwise the server's message, if any, is toasted.
     */
    private static boolean succeed(BaseResp result, ResponseStatus status) {
        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE) {
            return true;
        }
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
                        if (succeed(result, status) && result.data != null) {
                            setBuyCount(result.data.count);
                            new CarPushMsg().publish();
                            if (mListener != null) {
                                mListener.shoppingCarPushFinsh();
                                mListener.refresh();
                            }
                        }
                    }
                }, null);
    }

    /**
     * 购物车列表, with the loading view up meanwhile and the empty view when the cart has no
     * item. removeInvalid 1 drops the invalid items; getAddressData is handed back as it is.
     */
    public void shoppingCarShow(int removeInvalid, final int getAddressData) {
        if (mListener != null) {
            mListener.showLoadView();
        }
        RequestHandler.shoppingcartShow(ShoppingCarUtils.buiderShoppingCarShowEntity(removeInvalid),
                new HttpTaskListener<ReseShoppingShowEntity>(ReseShoppingShowEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingShowEntity result, ResponseStatus status) {
                        if (mListener == null) {
                            return;
                        }
                        mListener.hideLoadView();
                        ReseShoppingShowEntity.Entity data = succeed(result, status) ? result.data : null;
                        if (data != null && isEmpty(data.y) && isEmpty(data.yn) && isEmpty(data.n)) {
                            mListener.showEmptyView();
                        } else {
                            mListener.hideEmptyView();
                        }
                        mListener.shoppingCarShowFinsh(data, getAddressData);
                    }
                }, null);
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 勾选: status is the new selection state of the spec (merchtypeid); style is handed back.
     */
    public void shoppingCarSKUSelect(final String merchtypeid, String status, final String style) {
        RequestHandler.shoppingcartSelect(ShoppingCarUtils.buiderShoppingCarSKUSelect(merchtypeid, status),
                new HttpTaskListener<ReseShoppingSelectEntity>(ReseShoppingSelectEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingSelectEntity result, ResponseStatus status) {
                        if (mListener != null) {
                            mListener.shoppingCarSKUSelectFinsh(succeed(result, status) ? result.data : null, style, merchtypeid);
                        }
                    }
                }, null);
    }

    /**
     * 修改数量 of a spec; style is handed back.
     */
    public void shoppingCarUpdate(final String merchtypeid, int num, final String style) {
        RequestHandler.shoppingcartUpdate(ShoppingCarUtils.buiderShoppingCarUpdate(merchtypeid, num),
                new HttpTaskListener<ReseShoppingUpdateEntity>(ReseShoppingUpdateEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingUpdateEntity result, ResponseStatus status) {
                        if (mListener != null) {
                            mListener.shoppingCarUpdateFinsh(succeed(result, status) ? result.data : null, style, merchtypeid);
                        }
                    }
                }, null);
    }

    /**
     * 删除 the given specs; the new count is kept and published.
     */
    public void shoppingCarRemove(List<String> merchtypeids) {
        RequestHandler.shoppingcartRemove(ShoppingCarUtils.buiderShoppingCarRemove(merchtypeids),
                new HttpTaskListener<ReseShoppingRemoveEntity>(ReseShoppingRemoveEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingRemoveEntity result, ResponseStatus status) {
                        boolean ok = succeed(result, status) && result.data != null;
                        if (ok) {
                            setBuyCount(result.data.count);
                        }
                        if (mListener != null) {
                            mListener.shoppingCarRemoveFinsh(ok ? result.data : null);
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
                            mListener.shoppingCarSetAddressFinsh(succeed(result, status) ? result.data : null);
                        }
                    }
                }, null);
    }

    /**
     * 结算信息; amounts arrive in fen and are turned into yuan. getAddressData is handed back.
     */
    public void shoppingCarCheck(final int getAddressData) {
        RequestHandler.shoppingcartCheck(ShoppingCarUtils.buiderShoppingCarCheck(),
                new HttpTaskListener<ReseShoppingCheckEntity>(ReseShoppingCheckEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingCheckEntity result, ResponseStatus status) {
                        boolean ok = succeed(result, status);
                        if (ok) {
                            ReseShoppingCheckEntity.setMoney(result.data);
                        }
                        if (mListener != null) {
                            mListener.shoppingCarCheckFinsh(ok ? result : null, getAddressData);
                        }
                    }
                }, null);
    }

    /**
     * 结算中心: the selected items grouped into orders (parsed by ReseShoppingCheckSubmitEntity).
     */
    public void shoppingCarCheckSubmit() {
        RequestHandler.shoppingcartCheckSubmit(ShoppingCarUtils.buiderShoppingCarCheck(),
                new HttpTaskListener<ReseShoppingCheckSubmitEntity>(ReseShoppingCheckSubmitEntity.class) {
                    @Override
                    public void onResponse(ReseShoppingCheckSubmitEntity result, ResponseStatus status) {
                        if (mListener != null) {
                            mListener.shoppingCarCheckSubmitFinsh(succeed(result, status) ? result : null);
                        }
                    }
                }, null);
    }

    /**
     * 促销信息 of a spec.
     */
    public void shoppingCarPromote(int merchtypeid) {
        RequestHandler.carPromote(ShoppingCarUtils.buiderShoppingCarPromoteEntity(merchtypeid),
                new HttpTaskListener<RespCarPromoteEntity>(RespCarPromoteEntity.class) {
                    @Override
                    public void onResponse(RespCarPromoteEntity result, ResponseStatus status) {
                        if (mListener != null) {
                            mListener.shoppingCarPromoteFinsh(succeed(result, status) ? result : null);
                        }
                    }
                }, null);
    }
}
