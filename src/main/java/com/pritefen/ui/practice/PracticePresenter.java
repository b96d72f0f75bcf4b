/*
 * Loads the practice-task info and the share-material list through RequestHandler and reports each
 * outcome to the view. Every response first hides the loading view. It then passes the data on
 * success, or passes null and shows the server message otherwise. The list is paged with p, which
 * this object keeps between calls.
 */
package com.pritefen.ui.practice;

import android.support.annotation.NonNull;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.protocol.entity.reqeust.ReqShareMatListEntity;
import com.pritefen.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.protocol.entity.resp.ResePracticeTaskEntity;

public class PracticePresenter implements PracticeContract.Presenter{
    private PracticeContract.View mView;
    /**
     * Current page of the share-material list; it stays 0 until the first reload sets it to 1.
     */
    private int p;

    public PracticePresenter(@NonNull PracticeContract.View mView){
        this.mView = mView;
        // Registers itself with the view, so constructing the presenter is enough to wire both
        // sides.
        this.mView.setPresenter(this);
    }

    @Override
    public void detach() {
        // Cancels pending requests that were started with this view as their last argument.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void start() {

    }

    @Override
    public void loadPracticeInfo(ReqPracticeTaskEntity reqPracticeTaskEntity) {
        RequestHandler.practiceTask(reqPracticeTaskEntity, new HttpTaskListener<ResePracticeTaskEntity>(ResePracticeTaskEntity.class) {
            @Override
            public void onResponse(ResePracticeTaskEntity resseAssessData, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    // Success needs both a succeeded status and a code equal to
                    // Constants.COMPLETE.
                    if (resseAssessData.code == Constants.COMPLETE) {
                        mView.completePracticeInfo(resseAssessData);
                    } else {
                        mView.completePracticeInfo(null);
                        mView.showMessage(resseAssessData.msg);
                    }
                } else {
                    mView.completePracticeInfo(null);
                    mView.showMessage(resseAssessData.msg);
                }
            }
        }, mView);
    }

    @Override
    public void loadPracticeShareMatList(final boolean unshift) {
        // A reload goes back to page 1; a load-more advances first, for example from 2 to 3. Each
        // page asks for 20 items.
        if (unshift){
            p = 1;
        }else {
            p++;
        }
        RequestHandler.practiceSharematlist(new ReqShareMatListEntity(p,20), new HttpTaskListener<ResePracticeShareMatListEntity>(ResePracticeShareMatListEntity.class) {

            @Override
            public void onResponse(ResePracticeShareMatListEntity e, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (e.code == Constants.COMPLETE) {
                        // For example, p = 3 and totalPages = 3 gives false, which tells the view
                        // to stop loading more.
                        boolean hasMore = p < e.data.totalPages;
                        mView.completePracticeShareMatList(unshift, hasMore, e.data);
                    } else {
                        if (!unshift) {
                            // A failed load-more steps p back. If p had moved from 2 to 3, it
                            // returns to 2, so the next attempt asks for page 3 again.
                            p--;
                        }
                        mView.completePracticeShareMatList(unshift, false, null);
                        mView.showMessage(e.msg);
                    }
                }else {
                    if (!unshift) {
                        p--;
                    }
                    mView.completePracticeShareMatList(unshift, false, null);
                    mView.showMessage(e.msg);
                }
            }
        },mView);
    }
}
