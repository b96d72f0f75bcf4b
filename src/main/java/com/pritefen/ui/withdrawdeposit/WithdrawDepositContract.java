/*
 * Pairs the view and presenter interfaces shared by the withdrawal screens. Each presenter load
 * method starts one request: user info, binding, unbinding, posting a withdrawal or history. The
 * matching complete method on the view receives its result. The binding fragment uses only
 * loadWithdrawBinding and completeWithdrawBinding and leaves the other callbacks empty.
 */
package com.pritefen.ui.withdrawdeposit;

import com.pritefen.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.protocol.entity.resp.RespWithdrawUserInfoEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class WithdrawDepositContract {
    public interface View extends BaseView<Presenter> {

        void completeWithdrawInfo(RespWithdrawUserInfoEntity respWithdrawUserInfoEntity);

        void completeWithdrawUnBinding(RespWithdrawUnBindingEntity respWithdrawUnBindEntity);

        /**
         * The binding fragment treats a null entity as a failed binding.
         */
        void completeWithdrawBinding(RespWithdrawBindingEntity respWithdrawBindEntity);

        void completeWithdrawPost(RespWithdrawPostEntity respWithdrawPostEntity);

        /**
         * isRefresh and isMore tell the view whether this page replaces the list and whether more
         * pages follow.
         */
        void completeWithdrawHistory(RespWithdrawHistoryEntity respWithdrawHistoryEntity, boolean isRefresh, boolean isMore);

    }

    public interface Presenter extends BasePresenter {

        void loadWithdrawInfo(boolean isDown, String userId);

        /**
         * Called by the binding fragment after the user confirms the dialog, with the card number
         * already stripped of spaces.
         */
        void loadWithdrawBinding(ReqWithdrawBindingEntity reqWithdrawBindingEntity);

        void loadWithdrawUnBinding(ReqWithdrawUnBindingEntity reqWithdrawUnBindingEntity);

        void loadWithdrawPost(ReqWithdrawPostEntity reqWithdrawPostEntity);

        void loadWithdrawHistory(boolean historyShouldDown);

    }


}
