/*
 * Wraps a MessageListBean list with an isNotRead count and an offset string. DataBean is static,
 * so it can be created without an outer instance.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

/**
 * 消息列表
 */


public class RespMessageCenterListEntity extends BaseResp{


    public DataBean data;

    public static class DataBean {

        public int isNotRead;
        public String offset;
        public List<MessageListBean> data;

    }
}
