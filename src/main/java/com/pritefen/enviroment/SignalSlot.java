/*
 * Declares the command names that identify kinds of events, such as address changes, favourites,
 * order results and login.
 */
package com.pritefen.enviroment;

/**
 * 信号槽
 */
public class SignalSlot {

    /**
     * The enum holds no fields or behaviour; each constant only names one event kind, described by
     * its own comment.
     */
    public enum Command {
        /**
         * 修改新的地址后EventBus执行响应方法的事件命令
         */
        AddressChangedEvent,

        /**
         * Poi搜索结果事件命令
         */
        PoiInfoEvent,


        /**
         * 扫码键盘输入结果事件命令
         */
        CaptureScannerResultEvent,

        /**
         * 商家自提点摇杆事件命令
         */
        ZitiItemEvent,

        /**
         * 收藏事件命令
         */
        AddFavEvent,

        /**
         * 取消收藏事件命令
         */
        CancelFavEvent,

        /**
         * 修改购物车的事件命令
         */
        ShoppingCartAddressEvent,

        /**
         * 历史订单退款申请事件命令
         */
        OrderHistoryChangedEvent,

        /**
         * DeliveredFragment 评价事件
         */
        OrderHistoryResultAppraisalEvent,

        /**
         * CanclledFragment 退款事件
         */
        OrderHistoryResultRefundEvent,

        /**
         * 投诉结果事件
         */
        ComplaintEvent,

        /**
         * 登录成功事件
         */
        LoginSuccessEvent
    }
}
