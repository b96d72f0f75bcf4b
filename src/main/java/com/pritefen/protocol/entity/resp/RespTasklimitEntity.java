/*
 * Lists limited-time tasks, with data holding a total and TaskEntity rows. Each task carries its
 * awards as a list of the shared TaskAwardEntity type and its prize as a Prize object with money,
 * coupon and cash fields. Most times and amounts are strings, while taskType, rank, grantStatus
 * and similar codes are ints.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.TaskAwardEntity;

import java.util.List;

public class RespTasklimitEntity extends BaseResp {

    public class Prize{
        public String money;
        public int type;
        public String couponnumber;
        public String amount;
        public String couponid;
        public String cash;
    }

    public class TaskEntity{
        public String orderNumber;
        public String grades;
        public String endTime;
        public String expectTime;
        public String startTime;
        public String salerId;
        /**
         * TaskAwardEntity comes from com.pritefen.protocol.entity, so that package defines the
         * shape of each award.
         */
        public List<TaskAwardEntity> awardJson;
        public String id;
        public String taskId;
        public int taskType;
        public String title;
        public String createTime;
        public String creatorId;
        public String amounts;
        public String remark;
        public int rank;
        public int grantStatus;
        public int choiceSaler;
        /**
         * prizeText sits beside prizeJson as a separate string.
         */
        public Prize prizeJson;
        public String prizeText;
        public String grantTime;
        public int assess;
        public int actionStatus;
    }

    public class Entity{
        public List<TaskEntity> data;
        public int total;
    }

    public Entity data;
}
