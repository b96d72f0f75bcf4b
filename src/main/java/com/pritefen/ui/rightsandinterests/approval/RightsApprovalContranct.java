package com.pritefen.ui.rightsandinterests.approval;

import com.pritefen.protocol.entity.resp.RespInternshipApprovalListEntity;
import com.pritefen.protocol.entity.resp.RespIntershipApprovalStatusEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 实习甄选师审批：列表与审批操作
 */
public class RightsApprovalContranct {

    public interface Presenter extends BasePresenter {
        /**
         * isRefresh restarts at page 1, otherwise the next page of approvalType is asked for.
         */
        void loadApprovalList(boolean isRefresh, int approvalType);

        /**
         * isApprove 1 approves, 0 rejects the application.
         */
        void loadApprovalAction(int isApprove, String userId, String leaderApplyId);
    }

    public interface View extends BaseView<Presenter> {
        /**
         * data is null when the request failed (showError true).
         */
        void completeInternshipApprovalList(boolean isRefresh, boolean hasMore, boolean showError,
                                            RespInternshipApprovalListEntity.IntershipApproval data);

        /**
         * isSend is true when the server took the approval, false when it refused it.
         */
        void completeIntershipStatus(boolean isSend, RespIntershipApprovalStatusEntity data);
    }
}
