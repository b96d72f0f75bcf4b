/*
 * Event message naming the identity to switch to, CHANGETOSEEKER (1) or CHANGETOSELLER (2), held
 * in changetTo; the constructor does not check the value.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：(车主身份切换)
 * PackageName ：com.pritefen.common.event.msg
 */
public class SalerAndSellerChangeMsg extends EventHub.UI.Msg {

    public static final int CHANGETOSELLER=2; //切换到车主
    public static final int CHANGETOSEEKER=1; //切换到寻找车

    public int changetTo;

    public SalerAndSellerChangeMsg(int changetTo){
        this.changetTo=changetTo;
    }
}
