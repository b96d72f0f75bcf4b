/*
 * UI event message that carries an int action; the class names two values, ITEM_REMOVE as 1 and
 * ITEM_REFRESH as 2, but the constructor stores any int unchecked.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * 购物车商品状态消息*
 */

public class ShoppingCarStatusMsg extends EventHub.UI.Msg {
    // 商品删除
    public final static int ITEM_REMOVE = 1;
    // 商品刷新
    public final static int ITEM_REFRESH = 2;
    public int action;
    public ShoppingCarStatusMsg(int action) {
        this.action = action;
    }
}
