/*
 * Response whose data is a bare list of ChatMaterialInfoEntity records, not wrapped in an object.
 */
package com.pritefen.protocol.entity.resp;

import com.pritefen.protocol.entity.ChatMaterialInfoEntity;

import java.util.List;

/**
 * 发布界面获取聊天介绍信息
 */
public class RespChatMaterialiInfo extends BaseResp {
    public List<ChatMaterialInfoEntity> data;
}
