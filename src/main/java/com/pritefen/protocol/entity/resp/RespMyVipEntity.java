/*
 * Holds a fan count string and a FanEntity list under data. Each fan has avatar, initial,
 * nickname, a long howLongBefore, order amount and date, and two int flags, intern and isFirst.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 我的粉丝数据
 */
public class RespMyVipEntity extends BaseResp {

    public MyVipEntity data;

    public class MyVipEntity {

        public String fansNum ;
        public List<FanEntity> fansList;

    }

    public class FanEntity {

        public String avatar ;
        public String initial ;
        public String nickname ;
        public long howLongBefore;
        public String orderAmount;
        public String lastOrderDate;
        public int intern;
        public int isFirst;
    }

}
