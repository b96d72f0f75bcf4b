package com.pritefen.ui.team;

import com.pritefen.protocol.entity.resp.RespMyTemamountEntity;
import com.pritefen.protocol.entity.resp.RespRecommendMonthiEntity;
import com.pritefen.protocol.entity.resp.RespTeamDetailsEntity;
import com.pritefen.protocol.entity.resp.RespTeamUserInfoEntity;
import com.pritefen.protocol.entity.resp.RespTeamsEntity;
import com.pritefen.ui.BasePresenter;
import com.pritefen.ui.BaseView;

/**
 * View and Presenter pair for the team screens. Each Presenter request reports back through the
 * matching complete* callback on View.
 */
public class TeamContract {

    public interface View extends BaseView<Presenter> {

        /**
         * hasmore tells the view whether another page can be requested.
         */
        void completeGetTeams(boolean success,boolean hasmore, RespTeamsEntity teams);

        void completeTeamDetails(boolean success, boolean hasmore, RespTeamDetailsEntity.TeamDetailsEntity teamDetails);

        void completeTeamUser(RespTeamUserInfoEntity.TeamUserEntity teamUser);

        void completeTeamBillMonth(boolean success, boolean hasmore, RespRecommendMonthiEntity.RecommendMonthiEntity teamBillMonth);

        void completeMyteamAmount(RespMyTemamountEntity.TemamountEntity temamountEntity);
    }

    public interface Presenter extends BasePresenter {

        void getTeams(boolean isShow,int type,String startTime,String endTime);

        void getTeamDetails(String id,String date,boolean isShow);

        void getTeamDetailsUerInfo(String teamid);

        void recommendmonthlist(String slectedtime);

        /**
         * The result is delivered through completeMyteamAmount; a null entity leaves TeamComponent
         * unchanged.
         */
        void getMyteamAmount();
    }
}
