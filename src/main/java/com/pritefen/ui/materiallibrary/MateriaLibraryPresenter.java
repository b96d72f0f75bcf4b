/*
 * Sends material library requests, all tagged with the view, and turns each answer into one view
 * callback. Both paged loads ask for page 1 on refresh and for the stored page plus one otherwise.
 * materialCollection shows the server message on failure. materialShare calls the view only on
 * success.
 */
package com.pritefen.ui.materiallibrary;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqMaterialListEntity;
import com.pritefen.protocol.entity.reqeust.ReqMaterialOfficialCollectionEntity;
import com.pritefen.protocol.entity.resp.ReqMaterialCollectionEntity;
import com.pritefen.protocol.entity.resp.RespMaterialListEntity;
import com.pritefen.protocol.entity.resp.RespMaterialOfficialEntity;
import com.pritefen.protocol.entity.resp.RespNullEntity;

/**
 * 素材库. Each list keeps its page (from 1); it moves on only when the page arrived. A failed
 * page comes back as a null entity, which the view shows as an error. The view is the request tag.
 */
public class MateriaLibraryPresenter implements MaterialLibraryContract.Presenter {

    private MaterialLibraryContract.View mView;
    /**
     * Both counters start at 0, so a first load-more asks for page 1, the same as a refresh.
     */
    private int mListPage;
    private int mOfficialPage;

    public MateriaLibraryPresenter(MaterialLibraryContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadMaterialList(final boolean isRefresh, String tid, String cid, String cityId) {
        // Example: after pages 1 and 2 arrived, mListPage is 2 and load-more asks for 3. If that
        // fails, it stays 2 and the next load-more asks for 3 again. The stored page ignores tid,
        // cid and cityId, so a filter change needs a refresh to restart at 1.
        final int page = isRefresh ? 1 : mListPage + 1;
        RequestHandler.getMaterialList(new ReqMaterialListEntity(tid, cid, cityId, page), new HttpTaskListener<RespMaterialListEntity>(RespMaterialListEntity.class) {
            @Override
            public void onResponse(RespMaterialListEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    // The page is stored before the view callback, so a view that asks for more
                    // from inside completeMaterialList gets the next page.
                    mListPage = page;
                    mView.completeMaterialList(isRefresh, entity.count, entity);
                } else {
                    mView.showMessage(entity.msg);
                    mView.completeMaterialList(isRefresh, 0, null);
                }
            }
        }, mView);
    }

    @Override
    public void loadMaterialOfficialCollection(final boolean isRefresh) {
        final int page = isRefresh ? 1 : mOfficialPage + 1;
        RequestHandler.getMaterialOfficalCollection(new ReqMaterialOfficialCollectionEntity(page), new HttpTaskListener<RespMaterialOfficialEntity>(RespMaterialOfficialEntity.class) {
            @Override
            public void onResponse(RespMaterialOfficialEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    mOfficialPage = page;
                    // Unlike the list, the count comes from entity.data and is 0 when data is
                    // null.
                    mView.completeMaterialOfficialCollection(isRefresh, entity.data == null ? 0 : entity.data.count, entity);
                } else {
                    mView.showMessage(entity.msg);
                    mView.completeMaterialOfficialCollection(isRefresh, 0, null);
                }
            }
        }, mView);
    }

    @Override
    public void materialCollection(int mid) {
        // Uses the same request entity type as materialShare, carrying only mid.
        RequestHandler.getMaterialCollection(new ReqMaterialCollectionEntity(mid), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity entity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    mView.completeMaterialCollection();
                } else {
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }

    @Override
    public void materialShare(int mid) {
        RequestHandler.getMaterialShare(new ReqMaterialCollectionEntity(mid), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity entity, ResponseStatus status) {
                // Only a successful answer reaches the view; any other answer produces no callback
                // and no message.
                if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                    mView.completeMaterialShare();
                }
            }
        }, mView);
    }
}
