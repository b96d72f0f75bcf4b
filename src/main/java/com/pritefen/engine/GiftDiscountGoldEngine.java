/*
 * Caches the user's gift cards, discounts and gold balance in a singleton and exposes counts and
 * totals for them. request fires three independent asynchronous loads. Each load first resets its
 * cache (lists cleared, gold set to null) and replaces it only when the reply succeeds with
 * complete data, so readers between a request and its reply see empty or null values. The getters
 * and setters fall back to defaults or start a reload when a field is null, and release resets all
 * three.
 */
package com.pritefen.engine;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqDiscountEntity;
import com.pritefen.protocol.entity.reqeust.ReqGiftCardEntity;
import com.pritefen.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.protocol.entity.resp.RespGoldAmountEntity;

import java.util.ArrayList;
import java.util.List;

public class GiftDiscountGoldEngine {
    private volatile static GiftDiscountGoldEngine mInstance;
    /**
     * Public, and replaced by the reply's own list on load, so a caller holding an earlier
     * reference may keep the old list while the field points to a new one.
     */
    public  List<RespGiftCardEntity.GiftCardEntity> mGiftCardEntity = new ArrayList<>();
    public  List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscountEntity = new ArrayList<>();
    /**
     * Starts non-null, but loadGold and release set it to null, which the getters treat as no
     * balance.
     */
    public  RespGoldAmountEntity mGoldEntity = new RespGoldAmountEntity();

    private GiftDiscountGoldEngine() {
    }

    public static GiftDiscountGoldEngine getInstance() {
        if (mInstance == null) {
            synchronized (GiftDiscountGoldEngine.class) {
                if (mInstance == null) {
                    mInstance = new GiftDiscountGoldEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * The three loads run concurrently and may finish in any order; there is no combined
     * completion signal.
     */
    public void request() {
        loadGift();
        loadDiscount();
        loadGold();
    }

    public boolean isEmpty() {
        // True when any cache is null, not when it is merely empty. Of the three fields,
        // mGoldEntity is the only one this class itself sets to null.
        if (mGoldEntity == null || mDiscountEntity == null || mGiftCardEntity == null) {
            return true;
        }
        return false;
    }

    public boolean isEmptyGift() {
        if (mGiftCardEntity == null || mGiftCardEntity.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Unlike isEmptyGift, an empty list counts as present here; only null returns true.
     */
    public boolean isEmptyGifts() {
        if (mGiftCardEntity == null) {
            return true;
        }
        return false;
    }

    public boolean isEmptyDiscount() {
        if (mDiscountEntity == null || mDiscountEntity.size() <= 0) {
            return true;
        }
        return false;
    }

    public boolean isEmptyGold() {
        if (mGoldEntity == null) {
            return true;
        }
        return false;
    }

    private void loadGift() {
        // The cache is emptied before the request, so while loading, and after a failed or empty
        // reply, the count reads 0. clear acts on whatever list the field holds, which may be the
        // one a caller got from getGiftCardList.
        mGiftCardEntity.clear();
        ReqGiftCardEntity reqGiftCardEntity = new ReqGiftCardEntity(1, 1);
        reqGiftCardEntity.size = 100;
        RequestHandler.GiftCardInfo(reqGiftCardEntity, new HttpTaskListener<RespGiftCardEntity>(RespGiftCardEntity.class) {
            @Override
            public void onResponse(RespGiftCardEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (!ResponseStatus.isSucceed(status)) {
                        return;
                    }

                    if (Constants.COMPLETE == entity.code && entity.data != null) {
                        if (entity.data.items.size() > 0) {
                            mGiftCardEntity = entity.data.items;
                            // The field is already non-null from the line above, so
                            // setGiftCardList simply assigns the same list again.
                            setGiftCardList(entity.data.items);
                        }
                    }
                }
            }
        }, mInstance);
    }

    private void loadDiscount() {
        mDiscountEntity.clear();

        ReqDiscountEntity mReqDiscountEntity = new ReqDiscountEntity(1, 1, 1);

        RequestHandler.DiscountInfo(mReqDiscountEntity, new HttpTaskListener<RespDiscountInfoEntity>(RespDiscountInfoEntity.class) {
            @Override
            public void onResponse(RespDiscountInfoEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (Constants.COMPLETE == entity.code && entity.data != null) {
                        if (entity.data.items.size() > 0) {
                            mDiscountEntity = entity.data.items;
                            setDiscountEntity(entity.data.items);
                        }
                    }
                }
            }
        }, mInstance);
    }

    private void loadGold() {
        // Gold is set to null rather than zeroed, so isEmptyGold stays true until a successful
        // reply arrives.
        mGoldEntity = null;
        ReqGoldAmount mReqGoldAmount = new ReqGoldAmount();
        RequestHandler.GoldAmount(mReqGoldAmount, new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {

                    if (Constants.COMPLETE == entity.code && entity.data != null) {
                        mGoldEntity = entity;
                        // mGoldEntity was just assigned, so setGoldAmount takes its replace
                        // branch, not its reload branch.
                        setGoldAmount(entity);
                    }
                }
            }
        }, mInstance);
    }

    /**
     * Returns the balance as text, with "0" for a null entity, null data or a zero balance; for
     * example, totalGold 250 gives "250".
     */
    public String getGold() {
        String Gold = "";
        if (mGoldEntity != null && mGoldEntity.data != null && mGoldEntity.data.totalGold != 0) {
            Gold = mGoldEntity.data.totalGold + "";
        } else {
            Gold = "0";
        }
        return Gold;
    }

    public int getIntegerGold() {
        if (mGoldEntity != null && mGoldEntity.data != null && mGoldEntity.data.totalGold != 0) {
            return mGoldEntity.data.totalGold;
        }
        return 0;
    }

    /**
     * Counts the cached discounts, so three items give "3" and a null list gives "0".
     */
    public String getDiscountAmount() {
        String DiscountAmount = "";
        if (mDiscountEntity == null) {
            DiscountAmount = "0";
        } else {
            DiscountAmount = mDiscountEntity.size() + "";
        }
        return DiscountAmount;
    }

    public String getGiftCardAmount() {
        String GiftCardAmount = "";
        if (mGiftCardEntity == null) {
            GiftCardAmount = "0";
        } else {
            GiftCardAmount = mGiftCardEntity.size() + "";
        }
        return GiftCardAmount;
    }

    /**
     * get the GoldAmount; or a new entity with GoldAmount = 0;
     */
    public RespGoldAmountEntity getGoldAmount() {
        if (mGoldEntity != null) {
            return mGoldEntity;
        } else {
            mGoldEntity = new RespGoldAmountEntity();
            mGoldEntity.data.totalGold = 0;
            return mGoldEntity;
        }
    }

    /**
     * replaces the gold amount if present, otherwise reloads it
     */
    public void setGoldAmount(RespGoldAmountEntity GoldAmount) {
        // Replaces the value only when a balance is already cached. When the cache is null, the
        // argument is ignored and a fresh load starts instead.
        if (mGoldEntity != null) {
            mGoldEntity = GoldAmount;
        } else {
            loadGold();
        }
    }

    /**
     * Returns the cached list itself rather than a copy. When the field is null, a new empty list
     * is returned at once; loadGift clears it and the reply later replaces the field, so that
     * returned list stays empty.
     */
    public List<RespGiftCardEntity.GiftCardEntity> getGiftCardList() {
        if (mGiftCardEntity != null) {
            return mGiftCardEntity;
        } else {
            mGiftCardEntity = new ArrayList<>();
            loadGift();
            return mGiftCardEntity;
        }
    }

    public void setGiftCardList(List<RespGiftCardEntity.GiftCardEntity> giftCardEntity) {
        // Same rule as setGoldAmount: a null cache ignores the argument and reloads.
        if (mGiftCardEntity != null) {
            mGiftCardEntity = giftCardEntity;
        } else {
            loadGift();
        }
    }

    public List<RespDiscountInfoEntity.DiscountInfoEntity> getDiscountEntity() {
        if (mDiscountEntity != null) {
            return mDiscountEntity;
        } else {
            mDiscountEntity = new ArrayList<>();
            loadDiscount();
            return mDiscountEntity;
        }
    }

    public void setDiscountEntity(List<RespDiscountInfoEntity.DiscountInfoEntity> discountEntity) {
        if (mDiscountEntity != null) {
            mDiscountEntity = discountEntity;
        } else {
            loadDiscount();
        }
    }

    public void release() {
        // Clears the lists in place rather than replacing them, so a list a caller obtained from
        // the getters is emptied too if it is still the cached one.
        mGiftCardEntity.clear();
        mDiscountEntity.clear();
        mGoldEntity = null;
    }


}
