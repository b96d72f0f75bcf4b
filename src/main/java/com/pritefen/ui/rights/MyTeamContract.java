package com.pritefen.ui.rights;

import com.pritefen.protocol.entity.resp.RespInvitedMemberInfoEntity;
import com.pritefen.protocol.entity.resp.RespInvitedRecordEntity;
import com.pritefen.protocol.entity.resp.RespMyTeamInfoEntity;
import com.pritefen.protocol.entity.resp.RespMyVipEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * 我的团队 / 我的会员 / 邀请超级会员：PresenterTeamVip 与各页面之间的约定。
 * Not the legacy ui.team.TeamContract, which serves the old team reports.
 */
public class MyTeamContract {

    public interface Presenter extends BasePresenter {
        void loadMyTeamInfo(boolean refresh);

        void loadMyVipInfo(boolean refresh);

        void loadInvitedRecord(boolean refresh);

        void loadInvitedListInfo();
    }

    /**
     * noData is true when the request completed without data.
     */
    public interface View extends BaseView<Presenter> {
        void completeMyTeamInfo(boolean noData, RespMyTeamInfoEntity resp);

        void completeMyVipInfo(boolean noData, RespMyVipEntity resp);

        void completeInvitedRecord(boolean noData, RespInvitedRecordEntity resp);

        void completeInvitedListInfo(boolean noData, RespInvitedMemberInfoEntity resp);
    }
}
