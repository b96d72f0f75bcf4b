/*
 * Keeps one process-wide list of seekers loaded by request() and answers lookups by user id over
 * it. setSellerEntitys swaps the whole list, getSellerEntity scans it, and builder uses those
 * lookups to fill presentation rows in place. mLoading blocks request() until its response
 * arrives, and release() empties the list and clears that flag.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqSellerListsEntity;
import com.pritefen.protocol.entity.resp.RespPresentationEntity;
import com.pritefen.protocol.entity.resp.RespSellerListsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the seekers (sellers) list (USER_SELLER_LISTS), looked up by user id.
 */
public class SeekServiceEngine {
    /**
     * Never null, because only non-null lists are ever assigned, so isEmpty and the lookups need
     * no null check.
     */
    private List<RespSellerListsEntity.SellerEntity> mSellers = new ArrayList<>();
    private volatile boolean mLoading = false;
    private volatile static SeekServiceEngine mInstante;

    private SeekServiceEngine() {
    }

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static SeekServiceEngine getInstante() {
        if (mInstante == null) {
            synchronized (SeekServiceEngine.class) {
                if (mInstante == null) {
                    mInstante = new SeekServiceEngine();
                }
            }
        }
        return mInstante;
    }

    /**
     * Reloads the list; one request at a time, and a failed one keeps the cache.
     */
    public void request() {
        if (mLoading) {
            return;
        }
        // Set before the call and cleared first in the response, success or not, so a second
        // request() in between returns at once.
        mLoading = true;
        RequestHandler.userSellerLists(new ReqSellerListsEntity(),
                new HttpTaskListener<RespSellerListsEntity>(RespSellerListsEntity.class) {
                    @Override
                    public void onResponse(RespSellerListsEntity result, ResponseStatus status) {
                        mLoading = false;
                        if (ResponseStatus.isSucceed(status) && result != null && result.code == Constants.COMPLETE) {
                            setSellerEntitys(result.data);
                        }
                    }
                }, null);
    }

    public void setSellerEntitys(List<RespSellerListsEntity.SellerEntity> sellers) {
        // A null list is ignored, so an answer without data keeps the cached sellers; the given
        // list is kept as the cache itself.
        if (sellers != null) {
            mSellers = sellers;
        }
    }

    public boolean isEmpty() {
        return mSellers.isEmpty();
    }

    /**
     * null when the user is not in the cached list.
     */
    public RespSellerListsEntity.SellerEntity getSellerEntity(String userid) {
        // A linear scan in list order: with duplicate user ids the first seller wins, and
        // TextUtils.equals matches a null userid to a seller whose userid is null.
        for (RespSellerListsEntity.SellerEntity seller : mSellers) {
            if (TextUtils.equals(seller.userid, userid)) {
                return seller;
            }
        }
        return null;
    }

    /**
     * Fills a missing host nickname or avatar of each presentation from the cached seeker, where
     * known, and returns the same list.
     */
    public List<RespPresentationEntity.PresentationEntity> builder(List<RespPresentationEntity.PresentationEntity> presentations) {
        if (presentations == null) {
            // A null input gives a new empty list rather than null.
            return new ArrayList<>();
        }
        for (RespPresentationEntity.PresentationEntity presentation : presentations) {
            RespSellerListsEntity.SellerEntity seller = getSellerEntity(presentation.sellerid);
            if (seller == null) {
                continue;
            }
            // Only empty fields are filled; a nickname that is already set is kept even when the
            // seller's differs.
            if (TextUtils.isEmpty(presentation.nickName)) {
                presentation.nickName = seller.nickname;
            }
            if (TextUtils.isEmpty(presentation.avator)) {
                presentation.avator = seller.avatar;
            }
        }
        return presentations;
    }

    public void release() {
        // Clearing mLoading as well lets the next request() start even if an earlier one has not
        // answered yet.
        mSellers = new ArrayList<>();
        mLoading = false;
    }
}
