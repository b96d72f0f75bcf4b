package com.pritefen.protocol.entity.reqeust;

/**
 * The meaning of sort depends on which level of member is listed, so 2 means personal item count
 * for one level and check-in count for the other.
 */
public class ReqTeamsEntity extends BaseRequestEntity {

    /**
     * 排序 ，二级队员（1团队件数，降序 2个人件数，降序 3注册时间，降序），一级队员（1团队件数，降序 2打卡次数，降序 3注册时间，降序）
     */
    public int sort;
    /**
     * 是否为余货队员 ，可宣传 直接传否
     */
    public String bestir;
    /**
     * 信息摘要 ，该字段可为空
     */
    public String status;
    /**
     * 查询页数
     */
    public int p;

    /**
     * bestir is a String, not a boolean, so pass the text value for "no". status may be empty.
     */
    public ReqTeamsEntity(int sort, String bestir, String status, int p) {
        this.sort = sort;
        this.bestir = bestir;
        this.status = status;
        this.p = p;
    }
}
