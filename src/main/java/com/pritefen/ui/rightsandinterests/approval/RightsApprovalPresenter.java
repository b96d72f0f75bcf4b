/*
 * Connects the approval screen to the network: loadApprovalList moves the shared page counter and
 * asks for that page, and loadApprovalAction sends one approve or reject decision. Each reply is
 * checked for a successful status, the complete code and, for lists, non-null data before it is
 * handed to the view, which also gets the server message on failure. The constructor hands itself
 * to the view through setPresenter.
 */
package com.pritefen.ui.rightsandinterests.approval;

import com.pritefen.enviroment.Constants;
import com.pritefen.protocol.HttpTaskListener;
import com.pritefen.protocol.RequestHandler;
import com.pritefen.protocol.ResponseStatus;
import com.pritefen.protocol.entity.reqeust.ReqApprovalListEntity;
import com.pritefen.protocol.entity.reqeust.ReqInternshipApprovalStatusEntity;
import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.protocol.entity.resp.RespIntershipApprovalStatusEntity;

/**
 * Loads the approval list page by page and sends approve/reject actions; every request is tagged
 * with the view, so detach cancels them.
 */
public class RightsApprovalPresenter implements RightsApprovalContranct.Presenter {

    private RightsApprovalContranct.View mView;
    /**
     * 1-based page; set back by one when a load-more fails.
     */
    private int mPage = 1;

    public RightsApprovalPresenter(RightsApprovalContranct.View view) {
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
    public void loadApprovalList(final boolean isRefresh, int approvalType) {
        // The page is moved before sending, so the request and its reply handler use the same page
        // number.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }
        RequestHandler.getInternshipApprovalList(new ReqApprovalListEntity(approvalType, mPage),
                new HttpTaskListener<RespInternshipApprovalListEntity>(RespInternshipApprovalListEntity.class) {
                    @Override
                    public void onResponse(RespInternshipApprovalListEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE && entity.data != null) {
                            // hasMore compares the page with totalPages: page 2 of 3 gives true,
                            // page 3 of 3 gives false.
                            mView.completeInternshipApprovalList(isRefresh, mPage < entity.data.totalPages, false, entity.data);
                        } else {
                            // Undoing the step lets the next load-more ask for the same page
                            // again: a failed load of page 2 puts mPage back to 1. A failed
                            // refresh stays at page 1.
                            if (!isRefresh && mPage > 1) {
                                mPage--;
                            }
                            mView.showMessage(entity.msg);
                            mView.completeInternshipApprovalList(isRefresh, false, true, null);
                        }
                    }
                }, mView);
    }

    @Override
    public void loadApprovalAction(int isApprove, String userId, String leaderApplyId) {
        RequestHandler.getInternshipApprovalStatus(new ReqInternshipApprovalStatusEntity(isApprove, userId, leaderApplyId),
                new HttpTaskListener<RespIntershipApprovalStatusEntity>(RespIntershipApprovalStatusEntity.class) {
                    @Override
                    public void onResponse(RespIntershipApprovalStatusEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status) && entity.code == Constants.COMPLETE) {
                            // isSend reports whether the server took the decision; on failure the
                            // view still gets the entity along with its message.
                            mView.completeIntershipStatus(true, entity);
                        } else {
                            mView.showMessage(entity.msg);
                            mView.completeIntershipStatus(false, entity);
                        }
                    }
                }, mView);
    }
}
