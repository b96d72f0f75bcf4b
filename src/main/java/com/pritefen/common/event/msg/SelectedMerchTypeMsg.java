/*
 * Event message pairing a current item with a list of IntgMerchTypeListBean options. Both are
 * stored by reference. The constructor checks neither that currentItem is in mIntgList nor that
 * either argument is non-null.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;

import java.util.List;

/**
 * Description ：弹出选择款式列表事件
 * PackageName ：com.pritefen.common.event.msg
 */
public class SelectedMerchTypeMsg extends EventHub.UI.Msg {
    public RespProductSpecifyType.IntgMerchTypeListBean currentItem;
    public List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList;

    public SelectedMerchTypeMsg(RespProductSpecifyType.IntgMerchTypeListBean currentItem, List<RespProductSpecifyType.IntgMerchTypeListBean> mIntgList) {
        this.currentItem = currentItem;
        this.mIntgList = mIntgList;
    }
}
