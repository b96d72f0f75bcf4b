/*
 * Holds a list of MessageCenterTitleEntity items as data.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 消息中心头部文字部分
 */


public class RespMessageCenterTitleEntity extends BaseResp{


    public List<MessageCenterTitleEntity> data;

}
