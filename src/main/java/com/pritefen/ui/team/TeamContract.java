/*
 * Groups the view and presenter interfaces for the team screens. The presenter exposes requests
 * for team lists, one team's details and user info, the monthly recommendation list and the
 * caller's own team amount. The view exposes matching complete callbacks, and three of them carry
 * refresh and hasmore flags along with the payload.
 */
package com.pritefen.ui.team;

import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

public class TeamContract {

    /**
     * BaseView is typed with this Presenter, which ties each view to the presenter type below.
     */
    public interface View extends BaseView<Presenter> {

        void completeGetTeams(boolean refresh,boolean hasmore, RespTeamsEntity teams);

        void completeTeamDetails(boolean refresh, boolean hasmore, RespTeamDetailsEntity.TeamDetailsEntity teamDetails);

        void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUser);

        void completeTeamBillMonth(boolean refresh, boolean hasmore, RespRecommendMonthiEntity.RecommendMonthiEntity teamBillMonth);

        void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamountEntity);
    }

    public interface Presenter extends BasePresenter {

        /**
         * Only this request takes a refresh flag together with type, month and mode values.
         */
        void getTeams(boolean refresh,int type,String month,String mode);

        void getTeamDetails(String id,String date,boolean refresh);

        void getTeamDetailsUerInfo(String teamid);

        void recommendmonthlist(String uid);

        void getMyteamAmount();
    }
}
