/*
 * Event message carrying one task id string, stored unchanged by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PushTaskInfoMsg extends EventHub.UI.Msg {
    public String taskId;

    public PushTaskInfoMsg(String taskId) {
        this.taskId = taskId;
    }
}
