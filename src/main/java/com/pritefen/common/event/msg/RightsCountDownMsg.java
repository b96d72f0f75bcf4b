/*
 * Event message with one countdown flag; the constructor always overwrites the false initializer.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class RightsCountDownMsg extends EventHub.UI.Msg {
    public boolean isFinishCountDown = false;

    public RightsCountDownMsg(boolean isFinishCountDown){
        this.isFinishCountDown = isFinishCountDown;
    }
}
