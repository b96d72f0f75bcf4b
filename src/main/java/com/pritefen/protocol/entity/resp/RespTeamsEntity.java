/*
 * Pages team members: data holds a total and TeamEntity rows.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespTeamsEntity extends BaseResp{


    public Team data;

    public class Team {

        public int total;
        public List<TeamEntity> data;
    }

    /**
     * Every field is a String, including numeric-looking ones such as amount, brokerage and
     * ordertotal.
     */
    public class TeamEntity implements Serializable {
        public String recommend_rank_ratio;
        public String amount;
        public String brokerage;
        public String avatar;
        public String nickname;
        public String closetime;
        public String dateline;
        public String recommend_bestir_day;
        public String userid;
        public String ordertotal;
    }
}
