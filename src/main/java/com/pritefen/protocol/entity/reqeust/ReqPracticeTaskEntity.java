package com.pritefen.protocol.entity.reqeust;

//优选练习任务接口
public class ReqPracticeTaskEntity  extends BaseRequestEntity {
}
