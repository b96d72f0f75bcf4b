/*
 * Event message that snapshots a specification selection when it is created. The constructor
 * copies each non-null collection argument into a new collection, so later adds or removes in the
 * caller's collections do not reach the message, though the elements themselves are shared. The
 * current press entity is passed through PressEntity.builder. The two IntgMerchTypeListBean
 * arguments are kept by reference.
 */
package com.pritefen.common.event.msg;

import com.pritefen.common.event.EventHub;
import com.pritefen.protocol.entity.PressEntity;
import com.pritefen.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.ui.dialog.pressinfo.PressInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * PackageName ：com.pritefen.common.event.msg
 */
public class PushSelectMsg extends EventHub.UI.Msg {
    public RespProductSpecifyType.IntgMerchTypeListBean lastPressEntity;
    public HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList;
    public RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;
    public PressEntity mCurrentPressEntity;
    /**
     * These three start empty, so a null argument leaves an empty collection rather than null.
     */
    public List<PressEntity> selectItems = new ArrayList<>();
    /**
     * Declared as HashMap but built as LinkedHashMap, here and in the constructor's copy, so
     * iteration keeps the caller's insertion order.
     */
    public HashMap<String, PressInfo> pressMap = new LinkedHashMap<>();
    public HashSet<FiltrationListInfo> pressInfo = new HashSet<>();

    public PushSelectMsg(HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList, RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean, PressEntity mCurrentPressEntity, List<PressEntity> selectItems, HashMap<String, PressInfo> pressMap, HashSet<FiltrationListInfo> pressInfo, RespProductSpecifyType.IntgMerchTypeListBean lastPressEntity) {

        // This map has no initializer, so a null argument leaves the field null, unlike the other
        // collections.
        if (mIntgMerchTypeList != null) {
            this.mIntgMerchTypeList = new HashMap<>(mIntgMerchTypeList);

        }
        this.mIntgMerchTypeListBean = mIntgMerchTypeListBean;
        if (mCurrentPressEntity != null) {
            // Only done for a non-null entity; otherwise the field stays null.
            this.mCurrentPressEntity = PressEntity.builder(mCurrentPressEntity);
        }
        if (selectItems != null) {
            this.selectItems = new ArrayList<>(selectItems);
        }
        if (pressMap != null) {
            this.pressMap = new LinkedHashMap<>(pressMap);
        }
        if (pressInfo != null) {
            this.pressInfo = new HashSet<>(pressInfo);
        }
        this.lastPressEntity = lastPressEntity;

    }
}
