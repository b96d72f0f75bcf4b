/*
 * Event message reporting a payment result. isSucceed() treats a resultCode of 0 as success.
 * serverCode holds a status that can be compared with the ORDER_ constants. The four constructors
 * fill different sets of fields, and the two that take no resultCode set it to 1. The static fail
 * helpers build a message that is not a success and publish it at once.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespPayOrderCarEntity;

import java.util.List;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PayResultMsg extends EventHub.UI.Msg {

    public static final int ORDER_ = 310008;
    public static final int ORDER_FAIL = 3;
    public static final int ORDER_VALID = 310011;//有效
    public static final int ORDER_INVALID = 310013;//无效
    public static final int ORDER_EXIST = 310010;
    public static final int ORDER_PWD_ERROR = 1008;//支付密码错误
    public static final int ORDER_SKU = 210018;
    public static final int ORDER_IS_NEW_CAR = 200018;
    public static final int ORDER_CANCEL = -2;
    public static final int ORDER_IS_NEW = 500075;
    public static final int ORDER_ISNSTALL_FAIL = 3001;
    public static final int ORDER_PAY_BACK_NO_PAY = 200030; //订单返回未支付

    public int resultCode;
    public int serverCode;
    public String orderId;
    public String msg;
    public String from;
    public List<RespPayOrderCarEntity.Merchs> merchs;

    /**
     * Sets serverCode to 0; msg, orderId and merchs stay null.
     */
    public PayResultMsg(int resultCode, String from) {
        this.resultCode = resultCode;
        this.serverCode = 0;
        this.from = from;
    }

    /**
     * resultCode is forced to 1, so isSucceed() is false for this message whatever serverCode
     * holds.
     */
    public PayResultMsg(int serverCode, String from,List<RespPayOrderCarEntity.Merchs> merchs) {
        this.resultCode = 1;
        this.serverCode = serverCode;
        this.from = from;
        this.merchs = merchs;
    }

    public PayResultMsg(int resultCode, int serverCode, String msg, String from) {
        this.resultCode = resultCode;
        this.serverCode = serverCode;
        this.from = from;
        this.msg = msg;
    }

    /**
     * Like the merchs constructor, but it carries a text message; resultCode 1 means not
     * succeeded.
     */
    public PayResultMsg(int serverCode, String from, String msg) {
        this.resultCode = 1;
        this.serverCode = serverCode;
        this.from = from;
        this.msg = msg;
    }

    /**
     * Only resultCode 0 counts: 1 from the server constructors and -1 from fail(int, String,
     * String) both give false.
     */
    public boolean isSucceed() {
        return this.resultCode == 0;
    }

    /**
     * Passes -1 as resultCode, so receivers see isSucceed() false and can read serverCode and msg.
     */
    public static void fail(int serverCode, String msg, String from) {
        new PayResultMsg(-1, serverCode, msg, from).publish();
    }

    /**
     * Calls the (serverCode, from, msg) constructor, so -1 lands in serverCode and resultCode
     * becomes 1.
     */
    public static void fail(String from, String msg) {
        new PayResultMsg(-1, from, msg).publish();
    }
}
