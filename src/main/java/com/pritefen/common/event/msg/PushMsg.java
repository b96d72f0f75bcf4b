/*
 * Event message with a single isNew flag, stored as given by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PushMsg extends EventHub.UI.Msg {
    public boolean isNew;

    public PushMsg(boolean isNew) {
        this.isNew = isNew;
    }
}
