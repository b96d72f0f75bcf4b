/*
 * Loads seller story pages for one merchandise id and reports each result to the view. A page
 * counter is reset or advanced before each request. It is rolled back when the transport or the
 * server code fails, so a retry asks for the same page again.
 */
package com.pritefen.ui.material;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqSellerStoryEntity;
import com.pritefen.protocol.entity.resp.RespSellerStoryEntity;

public class MaterialPresenter implements MaterialContract.Presenter {

    private MaterialContract.View mMaterialView;

    /**
     * Starts at 0. The first refresh sets it to 1, and pages count up from there.
     */
    private int mMaterialIndex = 0;

    public MaterialPresenter(MaterialContract.View materialView) {
        mMaterialView = materialView;
        mMaterialView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels the requests that were started with this view as their last argument.
        RequestHandler.cancalTag(mMaterialView);
    }

    @Override
    public void loadMaterial(final boolean type, String merchandiseId) {
        // true refreshes from the first page, false loads the next page
        if (type) {
            mMaterialIndex = 1;
        } else {
            mMaterialIndex = mMaterialIndex + 1;
        }
        RequestHandler.userSellerStory(new ReqSellerStoryEntity("saler", merchandiseId, mMaterialIndex), new HttpTaskListener<RespSellerStoryEntity>(RespSellerStoryEntity.class) {
            @Override
            public void onResponse(RespSellerStoryEntity respEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity.code == Constants.COMPLETE) {
                        if (respEntity.data != null && respEntity.data.data != null && respEntity.data.data.size() > 0) {
                            // hasMore compares the page just loaded with data.total. For example,
                            // page 2 against a total of 5 gives true, while page 5 gives false and
                            // stops paging in the view.
                            mMaterialView.completeMaterial(type, mMaterialIndex < respEntity.data.total, respEntity.data);
                        } else {
                            // An empty successful page keeps the advanced counter and reports null
                            // data with no more pages.
                            mMaterialView.completeMaterial(type, false, null);
                        }
                    } else {
                        mMaterialIndex = mMaterialIndex - 1;
                        mMaterialView.showMessage(respEntity.msg);
                        mMaterialView.completeMaterial(type, false, null);
                    }
                } else {
                    mMaterialIndex = mMaterialIndex - 1;
                    mMaterialView.showMessage(respEntity.msg);
                    mMaterialView.completeMaterial(type, false, null);
                }
            }
        }, mMaterialView);
    }
}
