/*
 * UI event message that carries two ints, curIndex and type, both set by its single constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 任务消息
 */

public class TaskMsg extends EventHub.UI.Msg {
    public int curIndex;
    public int type;
    public TaskMsg(int curIndex, int type) {
        this.curIndex = curIndex;
        this.type = type;

    }
}
