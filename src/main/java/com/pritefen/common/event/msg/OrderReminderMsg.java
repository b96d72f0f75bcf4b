/*
 * Event message with no data; its type alone is the signal.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

public class OrderReminderMsg extends EventHub.UI.Msg {
    public OrderReminderMsg() {

    }
}
