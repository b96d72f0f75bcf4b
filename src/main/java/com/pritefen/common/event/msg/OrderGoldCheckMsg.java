/*
 * Event message carrying one boolean selection state, stored unchanged by the constructor.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * @手机金币选择状态
 */
public class OrderGoldCheckMsg extends EventHub.UI.Msg{
    public boolean isGoldCheck;

    public OrderGoldCheckMsg(boolean isGoldCheck) {
        this.isGoldCheck = isGoldCheck;

    }
}
