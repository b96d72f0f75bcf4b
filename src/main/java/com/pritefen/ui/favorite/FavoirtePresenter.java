/*
 * Loads the seller-story request page by page for the favorites view and reports each result back
 * through that view. mMaterialIndex keeps the page number across calls: a refresh restarts at page
 * 1, a load-more moves to the next page, and a failed response steps it back so the same page is
 * asked for again. Requests are tagged with the view, which detach uses to cancel them.
 */
package com.pritefen.ui.favorite;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;

public class FavoirtePresenter implements FavoirteContract.Presenter {

    private FavoirteContract.View mMaterialView;

    private int mMaterialIndex = 0;

    public FavoirtePresenter(FavoirteContract.View mMaterialView) {
        this.mMaterialView = mMaterialView;
        // Registers itself with the view so the view can call back into this presenter.
        this.mMaterialView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mMaterialView);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadMaterial(String uuid, final boolean refresh, String creatorUuid) {
        if (refresh) {
            mMaterialIndex = 1;
        } else {
            mMaterialIndex++;
        }

        RequestHandler.userSellerStory(new ReqSellerStoryEntity(uuid, creatorUuid, mMaterialIndex),
                new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
                    @Override
                    public void onResponse(RespSellerStoryEntity result, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (result.code == Constants.COMPLETE) {
                                if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                                    // More pages exist while the page just loaded is below
                                    // result.data.total; page 2 with a total of 3 gives true, and
                                    // page 3 gives false.
                                    mMaterialView.completeMaterial(refresh, mMaterialIndex < result.data.total, result.data);
                                } else {
                                    mMaterialView.completeMaterial(refresh, false, null);
                                }
                            } else {
                                // Undo the step forward: if loading page 3 fails, the index
                                // returns to 2 and the next load-more retries page 3.
                                mMaterialIndex--;
                                mMaterialView.showMessage(result.msg);
                                mMaterialView.completeMaterial(refresh, false, null);
                            }
                        } else {
                            mMaterialIndex--;
                            mMaterialView.showMessage(result.msg);
                            mMaterialView.completeMaterial(refresh, false, null);
                        }
                    }
                }, mMaterialView);
    }
}
