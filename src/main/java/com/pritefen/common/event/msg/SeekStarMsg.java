/*
 * Event message with no fields; receivers react to its type alone.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：成为寻星者
 * PackageName ：com.pritefen.common.event.msg
 */
public class SeekStarMsg extends EventHub.UI.Msg {
    public SeekStarMsg() {

    }
}
