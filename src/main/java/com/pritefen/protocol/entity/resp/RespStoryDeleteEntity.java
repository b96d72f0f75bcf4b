package com.pritefen.protocol.entity.resp;

/**
 * Declares no data field; only the fields BaseResp declares are available.
 */
public class RespStoryDeleteEntity extends BaseResp{
    /**
     * data : OK
     * code : 0
     */


}
