/*
 * Holds team figures under data: team size, order count and rebate total as strings, plus a list
 * of TeamEntity members.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 我的邀请数据
 */
public class RespMyTeamInfoEntity extends BaseResp {

    public MyTeamInfoEntity data;

    public class MyTeamInfoEntity {

     public String teamNum ;
        public String orderNum ; //我的团队订单数量
        public String teamRebate ; //我的团队返点总计
         public List<TeamEntity> teamList;

    }

    /**
     * Amounts and ratio are strings. diffTime is a long count of seconds left in the double-rebate
     * period, with the end date in doubleRebateDate.
     */
    public class TeamEntity {

        public String userId ;
        public String avatar ;
        public String nickname;
        public String salerAmount;
        public String teamVolume;
        public String ratio;
        public String rebateAmount;
        public int intern;
        /**
         * 双倍提成期剩余时间 秒
         */
        public long diffTime;
        /**
         * 双倍提成到期时间
         */
        public String doubleRebateDate;
        public int isFirst;
        public String initial;
    }

}
