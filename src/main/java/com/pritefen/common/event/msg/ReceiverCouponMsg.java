/*
 * Event message carrying one success flag. The field is private and read only through
 * getReceiverSuccess, so receivers cannot change it.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;

/**
 * Description ：优惠券领取事件数据
 * PackageName ：com.pritefen.common.event.msg
 */
public class ReceiverCouponMsg extends EventHub.UI.Msg {
    private boolean receiverSuccess;

    public ReceiverCouponMsg(boolean receiverSuccess) {
        this.receiverSuccess = receiverSuccess;
    }

    public boolean getReceiverSuccess(){
        return receiverSuccess;
    }
}
