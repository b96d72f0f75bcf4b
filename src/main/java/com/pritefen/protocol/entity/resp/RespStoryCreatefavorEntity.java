package com.pritefen.protocol.entity.resp;

/**
 * Declares no data field; only the fields BaseResp declares are available.
 */
public class RespStoryCreatefavorEntity extends BaseResp{

    /**
     * code : 0
     * msg : 点赞成功
     * data : OK
     */


}
