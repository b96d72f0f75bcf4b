/*
 * The data of this response holds a list of TaskTitleBean topics and a list of message strings.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespTaskTitleEntity extends BaseResp {
    public static class DataBean {
        public List<TaskTitleBean> topic;
        public List<String> msglist;
    }

    public DataBean data;
}
