/*
 * Monthly order stats. data holds order totals, a qualified value, a month difference, user info
 * and a list of MonthEntity rows with amount, order counts and a month label. Every value is a
 * String, so counts need parsing before any arithmetic.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespRecommendMonthiEntity extends BaseResp {

    public RecommendMonthiEntity data;
    public class RecommendMonthiEntity{

        public String orderamount;
        public String qualified;
        public String diffmonthnum;
        public String ordernum;
        public Userinfo userinfo;
        public List<MonthEntity> data;
    }

    public class MonthEntity{
        /**
         * amount : 15
         * firstmonth : 0
         * monthordernum : 17
         * ordermonth : 2015年03月
         * ordernum : 16
         */
        public String amount;
        public String firstmonth;
        public String monthordernum;
        public String ordermonth;
        public String ordernum;

    }

    public class Userinfo{
        public String avatar;
        public String mobile;
        public String nickname;

    }

}
