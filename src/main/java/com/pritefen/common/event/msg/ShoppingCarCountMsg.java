/*
 * UI event message that carries one int count, num; any int, including zero or a negative value,
 * is stored as given.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 购物车商品数量消息*
 */

public class ShoppingCarCountMsg extends EventHub.UI.Msg {

    public int num;
    public ShoppingCarCountMsg(int num) {
        this.num = num;
    }
}
