/*
 * The unread message count arrives directly as the integer data value, not wrapped in an object.
 */
package com.pritefen.protocol.entity.resp;

public class RespGetUnReadMessageCountEntity extends BaseResp{

    /*{"status":0,
    "message":"成功",
    "data":0（未读消息数量）
}*/

    public int data;
}
