/*
 * Sends favorite and unfavorite requests for a seller story and reflects the result in a list
 * adapter. Two identical overload pairs serve SeekMessageAdapter and ProductMaterialAdapter. A
 * successful favorite updates the adapter, or publishes a TransmitMsg when no adapter is given. A
 * successful unfavorite needs an adapter, and any failure shows the server's message as a toast.
 * The singleton holds no state, so each call is independent.
 */
package com.pritefen.engine;

import android.text.TextUtils;

import com.pritefen.common.event.msg.TransmitMsg;
import com.pritefen.common.toast.ToastUtils;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqStoryCreateFavorEntity;
import com.pritefen.protocol.entity.reqeust.ReqStoryUnfavorEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespStoryCreatefavorEntity;
import com.pritefen.protocol.entity.resp.RespStoryUnfavorEntity;
import com.pritefen.ui.product.adapter.ProductMaterialAdapter;
import com.pritefen.ui.seek.adapter.SeekMessageAdapter;

public class FavoriteEngine {
    private volatile static FavoriteEngine mInstante;
    private FavoriteEngine() {
    }

    public static FavoriteEngine getInstante() {
        if (mInstante == null) {
            synchronized (FavoriteEngine.class) {
                if (mInstante == null) {
                    mInstante = new FavoriteEngine();
                }
            }
        }
        return mInstante;
    }

    public void favorite(final SeekMessageAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity entity) {
        // The groupon rule id falls back to an empty string when the story has no share data or
        // its grouponruleid is empty, so the request never carries null there.
        String grouponRuleId = "";
        if (entity.share != null && !TextUtils.isEmpty(entity.share.grouponruleid)) {
            grouponRuleId = entity.share.grouponruleid;
        }
        ReqStoryCreateFavorEntity createFavorEntity = new ReqStoryCreateFavorEntity(entity.storyid, "1", grouponRuleId);
        // The adapter is touched only in this callback, after the reply arrives and only on
        // success; a failed status leaves the favorite mark unchanged.
        RequestHandler.storyCreatefavor(createFavorEntity, new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (messageAdapter != null) {
                        messageAdapter.favorite(entity, true);
                    } else {
                        // With no adapter the result goes out as an event for other subscribers to
                        // apply. Only favorite has this fallback; unFavorite returns early
                        // instead.
                        new TransmitMsg(true, entity).publish();
                    }
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        }, null);
    }

    public void unFavorite(final SeekMessageAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity entity) {
        // A null adapter skips the request entirely, so unfavoriting without an adapter does
        // nothing, not even a toast.
        if (messageAdapter == null) {
            return;
        }
        ReqStoryUnfavorEntity unfavorEntity = new ReqStoryUnfavorEntity(entity.storyid);
        RequestHandler.storyUnfavor(unfavorEntity, new HttpTaskListener<RespStoryUnfavorEntity>(RespStoryUnfavorEntity.class) {
            @Override
            public void onResponse(RespStoryUnfavorEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    // The same adapter method that sets the mark clears it when given false.
                    messageAdapter.favorite(entity, false);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        }, null);
    }

    /**
     * Follows the same flow as the SeekMessageAdapter overload, so a change to one pair should be
     * mirrored in the other.
     */
    public void favorite(final ProductMaterialAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity entity) {
        String grouponRuleId = "";
        if (entity.share != null && !TextUtils.isEmpty(entity.share.grouponruleid)) {
            grouponRuleId = entity.share.grouponruleid;
        }
        ReqStoryCreateFavorEntity createFavorEntity = new ReqStoryCreateFavorEntity(entity.storyid, "1", grouponRuleId);
        RequestHandler.storyCreatefavor(createFavorEntity, new HttpTaskListener<RespStoryCreatefavorEntity>(RespStoryCreatefavorEntity.class) {
            @Override
            public void onResponse(RespStoryCreatefavorEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (messageAdapter != null) {
                        messageAdapter.favorite(entity, true);
                    } else {
                        new TransmitMsg(true, entity).publish();
                    }
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        }, null);
    }

    /**
     * Has the same null-adapter early return as the other unFavorite overload.
     */
    public void unFavorite(final ProductMaterialAdapter messageAdapter, final RespSellerStoryEntity.SellerStoryEntity entity) {
        if (messageAdapter == null) {
            return;
        }
        ReqStoryUnfavorEntity unfavorEntity = new ReqStoryUnfavorEntity(entity.storyid);
        RequestHandler.storyUnfavor(unfavorEntity, new HttpTaskListener<RespStoryUnfavorEntity>(RespStoryUnfavorEntity.class) {
            @Override
            public void onResponse(RespStoryUnfavorEntity response, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    messageAdapter.favorite(entity, false);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }
        }, null);
    }
}
