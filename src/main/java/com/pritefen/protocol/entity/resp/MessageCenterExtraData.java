package com.pritefen.protocol.entity.resp;

import java.io.Serializable;

public class MessageCenterExtraData implements Serializable{
    public String merchandiseId;
    public String merchtypeid;
    public String orderId;//订单
    public String mobile;//手机号
    public String accountLogId;

    public String id;//id
    public int changeType;//变动类型

    /**
     * If jumptype is 1, messageType may also be used to route to a report.
     */
    public int jumptype;//跳转方式（服务器定义） 0为跳app；1为跳H5
    public int messageType;//推送类型：0（默认）为业务消息；1为系统消息; 如果jumptype=1, 则这个字段也可以使用来跳转report
    public String linkInfo;//链接提示信息
    /**
     * amount is an integer number of fen, so 150 means 1.50 yuan.
     */
    public int amount;//费用，（整型） 上传的时候微信打款的单位是分（参考订单）

    //任务参加时间 的 任务ID
    public String taskId;
}
