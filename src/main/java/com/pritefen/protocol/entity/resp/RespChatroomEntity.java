package com.pritefen.protocol.entity.resp;

/**
 * Description：店铺首页评论
 */
public class RespChatroomEntity extends BaseResp{
}
