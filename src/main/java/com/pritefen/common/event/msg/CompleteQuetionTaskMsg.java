/*
 * A payload-free message that extends EventHub.Msg rather than EventHub.UI.Msg.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class CompleteQuetionTaskMsg extends EventHub.Msg {

    public CompleteQuetionTaskMsg() {
        super();
    }
}
