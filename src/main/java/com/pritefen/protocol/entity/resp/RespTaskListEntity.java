/*
 * data splits into a single rate entry and a task list, both of type TaskListBean.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

public class RespTaskListEntity extends BaseResp {
    public class DataBean{
        public TaskListBean rate;
        public List<TaskListBean> task;

    }
    public DataBean data;
}
