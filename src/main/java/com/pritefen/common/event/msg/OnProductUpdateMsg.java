/*
 * Holds pending product-status messages keyed by merchandise type id until they are sent. put
 * stores one message per id and replaces any earlier one. publish(id) removes the message and
 * publishes it, so it goes out once per put.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.MerchandiseStatus;

import java.util.HashMap;
import java.util.Map;

public class OnProductUpdateMsg extends EventHub.UI.Msg {
    /**
     * Static and shared by every caller; a plain HashMap.
     */
    private static Map<String ,OnProductUpdateMsg> mMapping = new HashMap<>();
    public static void put(String merchtypeid ,MerchandiseStatus status) {
        mMapping.put(merchtypeid , new OnProductUpdateMsg(status));
    }

    public static void publish(String merchtypeid) {
        // Removing before publishing means a second publish for the same id finds null and does
        // nothing.
        OnProductUpdateMsg msg = mMapping.remove(merchtypeid);
        if(msg != null) {
            msg.publish();
        }
    }

    public MerchandiseStatus status;
    public OnProductUpdateMsg(MerchandiseStatus status) {
        this.status = status;
    }
}
