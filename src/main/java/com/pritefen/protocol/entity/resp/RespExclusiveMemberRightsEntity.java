/*
 * Describes a member-rights screen in two blocks. The Before block has price, rule text, savings,
 * privileges, calculator rows and a formula remark. The After block has expiry, svip fields,
 * privileges and invite entries. The showed and bought ints sit beside both blocks in
 * ExclusiveMemberRightsBean.
 */
package com.pritefen.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/** 专属会员-会员权益 */

public class RespExclusiveMemberRightsEntity extends BaseResp {

    public ExclusiveMemberRightsBean data;

    public class ExclusiveMemberRightsBean implements Serializable {
        public int showed;
        public int bought;

        public Before before;
        public After after;

        public class Before {
            public String price;    //原价

            public String rule;     //规则描述
            public String save;     //节省

            public List<Privilege> privilegeList;       //会员特权
            public List<Calculator> calculatorList;     //省钱金额
            public String calculatorRemark;             //计算公式描述

            /**
             * Before.Privilege and After.Privilege are separate inner classes with the same three
             * fields, so a list of one cannot be assigned to a field of the other.
             */
            public class Privilege {
                public String icon;         //图标
                public String title;        //标题
                public String description;  //描述
            }

            public class Calculator {
                public String amount;       //金额
                public String title;        //标题
                public String description;  //描述
            }
        }

        public class After {
            public String expire;
            public String price;
            public String save;

            public int svipType;
            public String svipText;
            public String banner;
            public int svipDayNum;
            /**
             * expireDate is held as a long, unlike the string expire field.
             */
            public long expireDate;

            public int overdueStatus;

            public List<Privilege> privilegeList;
            public List<Invite> inviteList;

            public class Privilege {
                public String icon;         //图标
                public String title;        //标题
                public String description;  //描述
            }

            /**
             * Each Invite pairs an integer type with an image URL string.
             */
            public class Invite {
                public int inviteType;
                public String inviteImgUrl;
            }
        }
    }
}
